package com.example.chenxiang.simulationdrum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.utils.SharedPreferencesUtils;
import com.soulgame.sgsdk.tgsdklib.TGSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyGoldActivityTest {

    @Test
    public void aWatchedVideoAddsTenGoldAndMyGoldShowsIt() {
        ActivityController<MyGoldActivity> controller = Robolectric.buildActivity(MyGoldActivity.class).setup();
        MyGoldActivity gold = controller.get();
        // The balance is seeded after setup, so the expected 45 is this 35 plus the ten-gold
        // reward.
        SharedPreferencesUtils.put(gold, "gold", 35);
        gold.findViewById(R.id.ll_watch_video).performClick();
        Intent watch = shadowOf(gold).getNextStartedActivity();
        assertEquals(VideoAdActivity.class.getName(), watch.getComponent().getClassName());

        VideoAdActivity video = Robolectric.buildActivity(VideoAdActivity.class, watch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(45, SharedPreferencesUtils.get(gold, "gold", 0));
        assertTrue(video.isFinishing());
        assertEquals("45", ((TextView) gold.findViewById(R.id.tv_gold)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void aFailedPreloadOffersARetry() {
        ActivityController<VideoAdActivity> controller = Robolectric.buildActivity(VideoAdActivity.class).create();
        //the ad network answers the preload with no ad
        TGSDK.setDebugModel(false);
        VideoAdActivity video = controller.start().resume().visible().get();
        View retry = video.findViewById(R.id.bt_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.avl_load).getVisibility());
        assertFalse(video.isFinishing());
        assertEquals(0, SharedPreferencesUtils.get(video, "gold", 0));

        // Retry hides itself and brings the spinner back; the test stops there without checking a
        // second preload.
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.avl_load).getVisibility());
    }
}
