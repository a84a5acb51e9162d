package com.example.chenxiang.simulationdrum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.activity.Subscription.SubscriptionActivity;
import com.example.chenxiang.simulationdrum.activity.Subscription.instructionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Pops the next started intent (Robolectric removes it from its queue, so each call sees a new
     * one) and names it by target class, or as action plus data for implicit intents; an intent
     * must have been started, since a null one would throw here.
     */
    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void settingsOpenVipGoldShareQuestionnaireAndRating() {
        ActivityController<DrumKitActivity> start = Robolectric.buildActivity(DrumKitActivity.class).setup();
        start.get().findViewById(R.id.bt_setting).performClick();
        // The settings screen is built from the intent the start screen sent, which also proves
        // the setting button targets it; the start screen is torn down right after.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(start.get()).getNextStartedActivity()).setup().get();
        start.pause().stop().destroy();

        setting.findViewById(R.id.subVIP).performClick();
        assertEquals(SubscriptionActivity.class.getName(), next(setting));
        setting.findViewById(R.id.rl_get_gold).performClick();
        assertEquals(MyGoldActivity.class.getName(), next(setting));

        // Layout-bound click handlers are called directly with a null view, so these handlers are
        // expected to ignore the view they are given.
        setting.onClickFeiXiangButton(null);
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared store link sits in the intent wrapped as the chooser's EXTRA_INTENT, not on
        // the chooser itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("market://details?id=com.example.chenxiang.simulationdrum", share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(View.VISIBLE, setting.findViewById(R.id.hong_dian).getVisibility());
        // The red dot checked just above is shown only while this version's questionnaire has not
        // been opened.
        setting.onClickSetYiJianButton(null);
        assertEquals("android.intent.action.VIEW https://www.wenjuan.in/s/AZr6Nf/", next(setting));
        //the questionnaire is offered once per version: the red dot goes and a second tap opens nothing
        setting.onClickSetYiJianButton(null);
        // Null means the repeat tap started no activity at all.
        assertNull(shadowOf(setting).getNextStartedActivity());
        // A new instance reads the stored flag when it is created, so the dot stays hidden across
        // screens, not only on the one that was tapped.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, reopened.findViewById(R.id.hong_dian).getVisibility());

        String store = "android.intent.action.VIEW market://details?id=com.example.chenxiang.simulationdrum";
        // The rating image and the feedback entry both lead to the app's own store page.
        setting.findViewById(R.id.rate_iv).performClick();
        assertEquals(store, next(setting));
        setting.onClickYiJianFanKui(null);
        assertEquals(store, next(setting));

        setting.onClickSetBackButton(null);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void subscriptionPlansFailThroughTheBillingStandInAndExplainTheTerms() {
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        assertEquals("VIP限时降价:订阅提供以下时间段", ((TextView) subscription.findViewById(R.id.dingyueTime)).getText().toString());
        subscription.findViewById(R.id.oneYear).performClick();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(subscription.isFinishing());

        subscription.findViewById(R.id.dingyueshuoming).performClick();
        Intent terms = shadowOf(subscription).getNextStartedActivity();
        assertEquals(instructionsActivity.class.getName(), terms.getComponent().getClassName());
        // The terms screen is built from the captured intent and closes itself from its finish
        // button.
        instructionsActivity instructions = Robolectric.buildActivity(instructionsActivity.class, terms).setup().get();
        instructions.findViewById(R.id.finishbtn).performClick();
        assertTrue(instructions.isFinishing());

        subscription.findViewById(R.id.sub_close).performClick();
        assertTrue(subscription.isFinishing());
    }
}
