/*
 * Checks under Robolectric the drum data and drum-kit view that the start screen sets up. Building
 * the start screen fills the static DrumKitActivity.mList with ten beat lists, and the first test
 * checks their first entries and contents. The second test drives the kit view embedded in that
 * screen: it swaps the background and drum images, then starts and stops a flicker animation.
 * Image checks compare the resource id that each drawable was created from.
 */
package com.example.chenxiang.simulationdrum.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.activity.DrumKitActivity;
import com.example.chenxiang.simulationdrum.play.AutoPlayEntity;
import com.example.chenxiang.simulationdrum.utils.AnimaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KitViewTest {

    /**
     * Returns the resource id the view's current drawable was inflated from, read through
     * Robolectric's drawable shadow; the view must have a drawable set.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theStartScreenReadsTheTenSheetFiles() {
        ActivityController<DrumKitActivity> start = Robolectric.buildActivity(DrumKitActivity.class).setup();
        // mList is a static field filled during setup, so it is read from the class rather than
        // from the activity instance.
        assertEquals(10, DrumKitActivity.mList.size());
        List<AutoPlayEntity> first = DrumKitActivity.mList.get(0);
        assertEquals(16, first.size());
        assertEquals("AutoPlayEntity{type=1, species=0, currentBreakTime=400}", first.get(0).toString());
        assertEquals("AutoPlayEntity{type=0, species=0, currentBreakTime=400}", first.get(1).toString());
        boolean eightDrums = false;
        // The loop ORs over every beat of the tenth list, so the check passes if any single beat
        // has type 1 and species 7.
        for (AutoPlayEntity beat : DrumKitActivity.mList.get(9)) {
            eightDrums |= beat.getType() == 1 && beat.getSpecies() == 7;
        }
        assertEquals(true, eightDrums);
        start.pause().stop().destroy();
    }

    @Test
    public void aKitViewChangesItsBackgroundAndImagesAndFlicks() {
        ActivityController<DrumKitActivity> start = Robolectric.buildActivity(DrumKitActivity.class).setup();
        Drum6Cymbals4DrumKitView kit = start.get().findViewById(R.id.zong_beiji);
        kit.ModifyBackground(R.drawable.ic_qumu);
        assertEquals(R.drawable.ic_qumu, shadowOf(kit.getBackground()).getCreatedFromResId());

        ImageView tom = kit.findViewById(R.id.gu2);
        ImageView crash = kit.findViewById(R.id.c2);
        // A first argument of 6 leaves the floor tom gu2 on its plain image, while 0 switches both
        // it and crash c2 to their colour images; normalImageId then restores both plain images.
        kit.drumsExercisePlay(6, 0, 0);
        assertEquals(R.drawable.ic_floor_tom_tom, imageOf(tom));
        kit.drumsExercisePlay(0, 0, 0);
        assertEquals(R.drawable.floor_tom_tom_colour, imageOf(tom));
        assertEquals(R.drawable.ic_crash_cymbal_colour, imageOf(crash));
        kit.normalImageId();
        assertEquals(R.drawable.ic_floor_tom_tom, imageOf(tom));
        assertEquals(R.drawable.ic_crash_cymbal, imageOf(crash));

        // startFlick attaches an endlessly repeating animation and stopFlick removes it; both
        // accept null without throwing.
        AnimaUtils.startFlick(tom);
        assertEquals(Animation.INFINITE, tom.getAnimation().getRepeatCount());
        AnimaUtils.stopFlick(tom);
        assertNull(tom.getAnimation());
        AnimaUtils.startFlick(null);
        AnimaUtils.stopFlick(null);
        start.pause().stop().destroy();
    }
}
