/*
 * Checks the track list: its ten rows and labels, the result code each button returns to the start
 * screen, unlocking by gold or video, and relabelling a row on ListChageEvent. Each test first
 * builds a start screen, whose loaded tracks the list checks against the kit, then opens a fresh
 * list; tearDown destroys both and clears the product flag. A result is checked by idling the main
 * looper and reading the finishing list's code and its "sheet" extra.
 */
package com.example.chenxiang.simulationdrum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.activity.Subscription.SubscriptionActivity;
import com.example.chenxiang.simulationdrum.event.ListChageEvent;
import com.example.chenxiang.simulationdrum.utils.SharedPreferencesUtils;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrumScoreActivityTest {
    /**
     * Kept so tearDown can destroy it and take it off EventBus.
     */
    private ActivityController<DrumKitActivity> start;
    private ActivityController<DrumScoreActivity> controller;
    private DrumScoreActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        //the start screen loads the tracks that the list checks against the kit
        start = Robolectric.buildActivity(DrumKitActivity.class).setup();
        open();
    }

    private void open() {
        // Each open builds the rows from the current state; tests reopen after changing the
        // product flag.
        controller = Robolectric.buildActivity(DrumScoreActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.lvListView);
    }

    @After
    public void tearDown() {
        AliPayCommonConfig.sharedCommonConfig.productIsValid = false;
        // Destroyed in reverse order of creation, the list before the start screen.
        controller.pause().stop().destroy();
        start.pause().stop().destroy();
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void assertResult(int code, int sheet) {
        // Idling lets the click's posted work finish; a missing "sheet" extra reads as -1, never
        // mistaken for sheet 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(code, shadowOf(activity).getResultCode());
        assertEquals(sheet, shadowOf(activity).getResultIntent().getIntExtra("sheet", -1));
    }

    @Test
    public void listsTenTracksWithOnlyTheFirstFreeToPractise() {
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("告白气球", text(row(0), R.id.tvScoreName));
        assertEquals("虫儿飞", text(row(9), R.id.tvScoreName));
        assertEquals("困难", text(row(9), R.id.nandu));
        assertEquals("演奏", text(row(5), R.id.tvPlay));
        assertEquals("练习", text(row(0), R.id.tvPractice));
        assertEquals("试玩", text(row(1), R.id.tvPractice));

        // Without a product only row 0 offers practice and row 1 a trial; once the list is rebuilt
        // with a valid product, row 1 offers practice too.
        AliPayCommonConfig.sharedCommonConfig.productIsValid = true;
        controller.pause().stop().destroy();
        open();
        assertEquals("练习", text(row(1), R.id.tvPractice));
    }

    @Test
    public void playReturns88WithTheSheet() {
        // Play returns 88, practice 99, and row 9 returns 66 because its track needs another kit
        // than the default one.
        row(3).findViewById(R.id.rlPlay).performClick();
        assertResult(88, 3);
    }

    @Test
    public void practiseReturns99WithTheSheet() {
        row(0).findViewById(R.id.rlPractice).performClick();
        assertResult(99, 0);
    }

    @Test
    public void aTrackBeyondTheKitReturns66() {
        row(9).findViewById(R.id.rlPlay).performClick();
        assertResult(66, 9);
    }

    @Test
    public void backReturnsNoSheet() {
        // Back finishes with RESULT_CANCELED and no intent, which onActivityResult ignores.
        activity.findViewById(R.id.local_music_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void aLockedTrackIsPractisedForTenGold() {
        // Practice on locked row 4 opens the unlock dialog, which carries the row; spending ten of
        // 25 gold leaves 15 and the list returns 99 with sheet 4.
        row(4).findViewById(R.id.rlPractice).performClick();
        Intent vip = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipDialogActivity.class.getName(), vip.getComponent().getClassName());

        SharedPreferencesUtils.put(activity, "gold", 25);
        VipDialogActivity dialog = Robolectric.buildActivity(VipDialogActivity.class, vip).setup().get();
        dialog.findViewById(R.id.fbt_consumption_gold).performClick();
        assertEquals(15, SharedPreferencesUtils.get(activity, "gold", 0));
        assertTrue(dialog.isFinishing());
        assertResult(99, 4);
    }

    @Test
    public void tooLittleGoldLeadsToMyGold() {
        // 5 gold is below the cost of ten: nothing is spent, the list stays open, and the shortage
        // screen shows the balance and leads to MyGoldActivity.
        SharedPreferencesUtils.put(activity, "gold", 5);
        VipDialogActivity dialog = Robolectric.buildActivity(VipDialogActivity.class).setup().get();
        dialog.findViewById(R.id.fbt_consumption_gold).performClick();
        assertEquals(5, SharedPreferencesUtils.get(activity, "gold", 0));
        assertFalse(activity.isFinishing());
        Intent inadequate = shadowOf(dialog).getNextStartedActivity();
        assertEquals(GoldnadequateIDialogActivity.class.getName(), inadequate.getComponent().getClassName());

        GoldnadequateIDialogActivity short_ = Robolectric.buildActivity(GoldnadequateIDialogActivity.class, inadequate).setup().get();
        assertEquals("(剩余5金币)", ((TextView) short_.findViewById(R.id.tv_dialog)).getText().toString());
        short_.findViewById(R.id.fbt_earn_gold).performClick();
        assertEquals(MyGoldActivity.class.getName(), shadowOf(short_).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoAdDialogWatchesSubscribesOrCancels() {
        // Watching opens VideoAdActivity with the given count 3, the fast-unlock button opens the
        // subscription screen, and cancel dismisses and starts nothing.
        activity.showVideoAdDialog(3, "sheet");
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_watch_video).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoAdActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(3, video.getIntExtra("count", 0));

        activity.showVideoAdDialog(3, "sheet");
        assertEquals("观看视频", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_1)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_fastunclick).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.showVideoAdDialog(3, "sheet");
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnlockedRowIsRelabelledPractice() {
        // Only the row named by the event is relabelled; its neighbour keeps the trial label.
        EventBus.getDefault().post(new ListChageEvent(3));
        assertEquals("练习", text(row(3), R.id.tvPractice));
        assertEquals("试玩", text(row(4), R.id.tvPractice));
    }
}
