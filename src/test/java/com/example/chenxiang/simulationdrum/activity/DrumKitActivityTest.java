/*
 * Drives the start screen end to end: tapping kit pieces, switching and unlocking kits, playing
 * and practising tracks picked from the real track list, and the daily sign-in. Helpers start
 * activities and keep their controllers so tearDown destroys them, which takes them off EventBus.
 * chooseTrack and chooseInList carry the track list's result back into the start screen by hand.
 * Playback and practice advance in real time, so tests poll with waitFor. The product flag is
 * cleared in tearDown, and Exercise.dialog is cleared by the test that waits for it.
 */
package com.example.chenxiang.simulationdrum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.diaLog.DrumTypeDialog;
import com.example.chenxiang.simulationdrum.diaLog.PlayDialog;
import com.example.chenxiang.simulationdrum.drumkit.DrumKit;
import com.example.chenxiang.simulationdrum.exercise.Exercise;
import com.example.chenxiang.simulationdrum.exercise.ExerciseEntity;
import com.example.chenxiang.simulationdrum.play.AutoPlayEntity;
import com.example.chenxiang.simulationdrum.utils.SharedPreferencesUtils;
import com.example.chenxiang.simulationdrum.view.Drum5Cymbals3DrumKitView;
import com.example.chenxiang.simulationdrum.view.Drum6Cymbals2DrumKitView;
import com.example.chenxiang.simulationdrum.view.Drum6Cymbals4DrumKitView;
import com.example.chenxiang.simulationdrum.view.Drum8Cymbals3DrumKitView;
import com.example.chenxiang.simulationdrum.view.InstrumentView;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.common.preferences.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DrumKitActivityTest {
    /**
     * Indexed by a note's species, from DRUMS when its type is 1 and from CYMBALS otherwise; a
     * type 1, species 1 note maps to gu2.
     */
    private static final int[] DRUMS = {R.id.gu1, R.id.gu2, R.id.gu3, R.id.gu4, R.id.gu5, R.id.gu6, R.id.gu7, R.id.gu8};
    private static final int[] CYMBALS = {R.id.c1, R.id.c2, R.id.c3, R.id.c4, R.id.c5};

    //screens that subscribe to events are destroyed after each test, as the app would
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        // The product flag is a static on the shared config and outlives a test, so it is cleared
        // before the next one.
        AliPayCommonConfig.sharedCommonConfig.productIsValid = false;
        for (ActivityController<?> controller : started) {
            // Destroying runs onDestroy, so each start screen leaves EventBus and unloads its kit
            // instead of lingering into later tests.
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start, resume and visible in one call.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        started.add(controller);
        return controller.get();
    }

    private DrumKitActivity start() {
        return start(DrumKitActivity.class);
    }

    private static SoundPool pool(DrumKit kit) {
        // Reads the kit's private SoundPool by field name so its shadow can report which raw
        // resources played; renaming that field breaks these tests.
        return ReflectionHelpers.getField(kit, "soundPoolPlayer");
    }

    //runs the main looper in small steps until the condition holds, at most 20 s real time
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            // Each pass advances the main looper by 20 ms, then sleeps 5 ms so work on other
            // threads can move on.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    //opens the track list, taps a row's play or practice button and hands the result back
    private DrumScoreActivity chooseTrack(DrumKitActivity kit, int row, int button) {
        // The click stops any running track and records the started-for-result intent that
        // chooseInList reads.
        kit.findViewById(R.id.bt_score).performClick();
        return chooseInList(kit, row, button);
    }

    //taps a row's button in the track list the start screen has opened and hands the result back
    private DrumScoreActivity chooseInList(DrumKitActivity kit, int row, int button) {
        // receiveResult looks up the request code by this same intent, so it is handed back
        // unchanged.
        Intent request = shadowOf(kit).getNextStartedActivityForResult().intent;
        ActivityController<DrumScoreActivity> controller = Robolectric.buildActivity(DrumScoreActivity.class, request).setup();
        started.add(controller);
        DrumScoreActivity score = controller.get();
        ListView list = score.findViewById(R.id.lvListView);
        // A row built with no convertView is clicked as if tapped on screen; idling then lets the
        // list finish with its result.
        list.getAdapter().getView(row, null, list).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Passes the list's result code and sheet intent into the start screen's onActivityResult.
        shadowOf(kit).receiveResult(request, shadowOf(score).getResultCode(), shadowOf(score).getResultIntent());
        return score;
    }

    private void chooseKit(DrumKitActivity kit, int which) {
        kit.findViewById(R.id.bt_kit).performClick();
        // which is a kit index: 3 picks drum6_cymbals2, whose view is Drum6Cymbals2DrumKitView.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    @Test
    public void startShowsTheSavedKit() {
        // Preferences needs init before the screen exists; a saved 5 selects the last layout,
        // drum8_cymbals3.
        Preferences.init(RuntimeEnvironment.getApplication());
        Preferences.getSharedPreference().putValue("isOnRecordClick", 5);
        assertEquals(Drum8Cymbals3DrumKitView.class, start().findViewById(R.id.zong_beiji).getClass());
    }

    @Test
    public void tappingADrumPlaysItShakesItAndScoresANoteInTime() throws Exception {
        DrumKitActivity kit = start();
        RelativeLayout lane = kit.findViewById(R.id.lane_1);
        ImageView noteView = new ImageView(kit);
        lane.addView(noteView);
        // A type 1, species 1 note maps to gu2; its hit window opened a second ago and closes ten
        // seconds from now, so the tap lands in time.
        ExerciseEntity note = new ExerciseEntity();
        note.setType(1);
        note.setSpecies(1);
        note.setContainer(lane);
        note.setScrollView(noteView);
        note.setEarliestHitTime(System.currentTimeMillis() - 1000);
        note.setLatestStrikeTime(System.currentTimeMillis() + 10000);
        Exercise.exerciseEntityList.add(note);
        // Reset so the expected 10 comes from this tap alone.
        Preferences.getSharedPreference().putValue("score", 0);

        View drum = kit.findViewById(R.id.gu2);
        drum.performClick();
        // In the default kit gu2 sounds R.raw.floor, and the view gets an animation, the shake.
        assertTrue(shadowOf(pool(DrumKit.DRUM6_CYMBALS4)).wasResourcePlayed(R.raw.floor));
        assertNotNull(drum.getAnimation());
        //a second tap before the first one's note has left scores nothing more
        drum.performClick();
        waitFor(() -> !Exercise.exerciseEntityList.contains(note));
        // The note has left its lane and the score is 10, one note's worth, although the drum was
        // tapped twice.
        assertEquals(0, lane.getChildCount());
        assertEquals(10, Preferences.getSharedPreference().getValue("score", 0));
    }

    @Test
    public void kitChoiceSwitchesWithAProductAndOtherwiseUnlocksWithGold() {
        DrumKitActivity kit = start();
        // Without a product, kit 1 opens the unlock screen and the default kit stays.
        chooseKit(kit, 1);
        Intent unlock = shadowOf(kit).getNextStartedActivity();
        assertEquals(VipTypeDialogActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals(Drum6Cymbals4DrumKitView.class, kit.findViewById(R.id.zong_beiji).getClass());

        // The extra is changed to 2 and 30 gold is stored; spending 20 of it switches the live
        // start screen to kit 2 and saves 2 as the kit to restore.
        unlock.putExtra("count", 2);
        SharedPreferencesUtils.put(kit, "gold", 30);
        VipTypeDialogActivity dialog = Robolectric.buildActivity(VipTypeDialogActivity.class, unlock).setup().get();
        dialog.findViewById(R.id.fbt_consumption_gold).performClick();
        assertEquals(10, SharedPreferencesUtils.get(kit, "gold", 0));
        assertEquals(Drum5Cymbals3DrumKitView.class, kit.findViewById(R.id.zong_beiji).getClass());
        assertEquals(2, Preferences.getSharedPreference().getValue("isOnRecordClick", 0));

        // With a valid product any index switches at once; in kit 3 gu1 sounds R.raw.kick, and
        // performClick returns true because a click listener ran.
        AliPayCommonConfig.sharedCommonConfig.productIsValid = true;
        chooseKit(kit, 3);
        assertEquals(Drum6Cymbals2DrumKitView.class, kit.findViewById(R.id.zong_beiji).getClass());
        assertEquals(3, Preferences.getSharedPreference().getValue("isOnRecordClick", 0));
        assertTrue(kit.findViewById(R.id.gu1).performClick());
        assertTrue(shadowOf(pool(DrumKit.DRUM6_CYMBALS2)).wasResourcePlayed(R.raw.kick));
    }

    @Test
    public void playingATrackSoundsItsBeatsOnTheKitAndThenShowsThePlayDialog() throws Exception {
        DrumKitActivity kit = start();
        // Cleared so the dialog awaited below can only come from this run.
        ShadowDialog.reset();
        chooseTrack(kit, 0, R.id.rlPlay);
        // The play dialog appears once track 1 has finished.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PlayDialog);
        //track 1 strikes the kick four times, the snare four times and the hi-hat eight times
        assertEquals(4, shadowOf(pool(DrumKit.DRUM6_CYMBALS4)).getResourcePlaybacks(R.raw.kick).size());
        assertEquals(8, shadowOf(pool(DrumKit.DRUM6_CYMBALS4)).getResourcePlaybacks(R.raw.closehh).size());
        // Playing stores the chosen sheet, 0, as currentPosition.
        assertEquals(0, SharedPreferencesUtils.get(kit, "currentPosition", -1));

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void openingTheTrackListStopsTheRunningTrack() throws Exception {
        DrumKitActivity kit = start();
        ShadowDialog.reset();
        chooseTrack(kit, 0, R.id.rlPlay);
        SoundPool pool = pool(DrumKit.DRUM6_CYMBALS4);
        // The first hi-hat shows track 1 is sounding before the list is opened again.
        waitFor(() -> shadowOf(pool).getResourcePlaybacks(R.raw.closehh).size() > 0);
        kit.findViewById(R.id.bt_score).performClick();
        // Counted right after the stop; any later hi-hat could only come from track 1 still
        // running.
        int hiHats = shadowOf(pool).getResourcePlaybacks(R.raw.closehh).size();
        //the user takes longer than a beat to choose track 2
        Thread.sleep(500);
        chooseInList(kit, 1, R.id.rlPlay);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PlayDialog);
        //track 2 has no hi-hat and ends with its second floor tom
        assertEquals(hiHats, shadowOf(pool).getResourcePlaybacks(R.raw.closehh).size());
        // A single play dialog means only track 2 reached its end.
        assertEquals(2, shadowOf(pool).getResourcePlaybacks(R.raw.floor).size());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PlayDialog).count());
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void practiceScoresTapsInTimeStoresTheBestAndUnlocksTheNextTrack() throws Exception {
        AliPayCommonConfig.sharedCommonConfig.productIsValid = true;
        DrumKitActivity kit = start();
        // position starts at 8; the practice run below must raise it to 9.
        SharedPreferencesUtils.put(kit, "position", 8);
        // Cleared so the wait ends only on this run's result dialog.
        Exercise.dialog = null;
        chooseTrack(kit, 8, R.id.rlPractice);
        assertEquals(View.VISIBLE, kit.findViewById(R.id.animation_view).getVisibility());

        Set<ExerciseEntity> tapped = new HashSet<>();
        // Taps each note once while its window is open, choosing the view from DRUMS or CYMBALS by
        // type and species; a copy is iterated because practice adds and removes notes meanwhile.
        waitFor(() -> {
            long now = System.currentTimeMillis();
            for (ExerciseEntity note : new ArrayList<>(Exercise.exerciseEntityList)) {
                if (note.getEarliestHitTime() < now && now < note.getLatestStrikeTime() && tapped.add(note)) {
                    kit.findViewById((note.getType() == 1 ? DRUMS : CYMBALS)[note.getSpecies()]).performClick();
                }
            }
            return Exercise.dialog != null;
        });
        // "guannanfen" holds the practice score that the result dialog shows; taps that all land
        // in time are expected to reach 80 or more.
        int score = (int) Preferences.getSharedPreference().getValue("guannanfen", 0);
        assertTrue(score >= 80);
        assertEquals(String.valueOf(score), ((TextView) Exercise.dialog.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(9, SharedPreferencesUtils.get(kit, "position", 0));

        // Closing the result dialog hides the lanes overlay again.
        Exercise.dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(View.GONE, kit.findViewById(R.id.animation_view).getVisibility());
        //the track list shows track 9's best on its own row, not on track 10's
        DrumScoreActivity list = start(DrumScoreActivity.class);
        ListView rows = list.findViewById(R.id.lvListView);
        View row = rows.getAdapter().getView(8, null, rows);
        assertEquals("(" + score + " 分)", ((TextView) row.findViewById(R.id.fenshu)).getText());
        float stars = (float) Preferences.getSharedPreference().getValue("guangnanxinshu", 0f);
        assertTrue(stars > 0);
        assertEquals(stars, ((RatingBar) row.findViewById(R.id.score_rb)).getRating(), 0.5f);
        assertEquals("(0 分)", ((TextView) rows.getAdapter().getView(9, null, rows).findViewById(R.id.fenshu)).getText());
    }

    @Test
    public void aNoteBeforeALongRestCanStillBeHit() throws Exception {
        DrumKitActivity kit = start();
        Preferences.getSharedPreference().putValue("score", 0);
        //one floor tom, then a one-second rest
        ArrayList<AutoPlayEntity> track = new ArrayList<>();
        // A one-entry track runs through exercisePlay directly, with THREADLOCK cleared first as
        // onActivityResult does.
        track.add(new AutoPlayEntity(1, 1, 1000));
        Exercise.THREADLOCK = 0;
        Exercise.exercisePlay(kit, track, (InstrumentView) kit.findViewById(R.id.zong_beiji),
                Arrays.asList((RelativeLayout) kit.findViewById(R.id.lane_1), kit.findViewById(R.id.lane_2), kit.findViewById(R.id.lane_3)),
                kit.findViewById(R.id.animation_view),
                Arrays.asList((ImageView) kit.findViewById(R.id.bz_1), kit.findViewById(R.id.bz_2), kit.findViewById(R.id.bz_3)), 0);
        // Taps gu2 whenever a note's window is open; the test passes once one hit brings the score
        // to 10.
        waitFor(() -> {
            long now = System.currentTimeMillis();
            for (ExerciseEntity note : new ArrayList<>(Exercise.exerciseEntityList)) {
                if (note.getEarliestHitTime() < now && now < note.getLatestStrikeTime()) {
                    kit.findViewById(R.id.gu2).performClick();
                }
            }
            return (int) Preferences.getSharedPreference().getValue("score", 0) == 10;
        });
    }

    @Test
    public void aTrackThatNeedsAnotherKitSaysSoAndOffersTheKitChoice() {
        DrumKitActivity kit = start();
        // Row 9 needs another kit, so the start screen shows the kit-mismatch dialog stored in
        // DrumScoreActivity.dialog.
        chooseTrack(kit, 9, R.id.rlPlay);
        DrumTypeDialog dialog = DrumScoreActivity.dialog;
        assertTrue(dialog.isShowing());
        // "again" closes it and opens the kit choice with all six kits; the second round shows
        // that cancel only closes it.
        dialog.findViewById(R.id.tv_again).performClick();
        assertFalse(dialog.isShowing());
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(choice.isShowing());
        assertEquals(6, shadowOf(choice).getItems().length);

        chooseTrack(kit, 9, R.id.rlPlay);
        Dialog again = DrumScoreActivity.dialog;
        again.findViewById(R.id.tv_cancel).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void dailySignInIsOfferedOnceADay() {
        // The first start of the day sets is_sign_in, so the gold screen offers sign-in; signing
        // in gives 20 gold and hides the offer.
        start();
        MyGoldActivity gold = start(MyGoldActivity.class);
        View signIn = gold.findViewById(R.id.rl_no_sign_in);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        signIn.performClick();
        assertEquals("20", ((TextView) gold.findViewById(R.id.tv_gold)).getText().toString());
        assertEquals(View.GONE, signIn.getVisibility());

        // A second start the same day finds the stored day unchanged and does not offer sign-in
        // again; gold stays 20.
        start();
        gold = start(MyGoldActivity.class);
        assertEquals(View.GONE, gold.findViewById(R.id.rl_no_sign_in).getVisibility());
        assertEquals("20", ((TextView) gold.findViewById(R.id.tv_gold)).getText().toString());
    }
}
