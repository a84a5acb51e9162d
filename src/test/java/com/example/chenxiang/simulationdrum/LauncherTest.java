/*
 * Launches the app as a home screen would and checks that the first screen shows the default kit,
 * then prints its texts and saves a picture of it. Native graphics mode makes the drawn bitmap
 * hold real pixels.
 */
package com.example.chenxiang.simulationdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.chenxiang.simulationdrum.view.Drum6Cymbals4DrumKitView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a launcher would: the manifest's MAIN/LAUNCHER activity, resolved through the
 * package manager. It prints the texts on the screen and writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void startScreenShowsTheDefaultKit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when no activity declares MAIN and LAUNCHER, which the assertion reports.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        // The class comes from the intent's component, so the test follows the manifest; visible()
        // attaches the window so the root gets a size.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .create().start().resume().visible();
        Activity activity = controller.get();

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // With nothing saved under "isOnRecordClick", the start screen shows kit 0, whose view
        // class is Drum6Cymbals4DrumKitView.
        assertEquals(Drum6Cymbals4DrumKitView.class, activity.findViewById(R.id.zong_beiji).getClass());

        // Width and height come from the layout done by visible(); a zero size would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // The path is relative to the working directory, and try-with-resources closes the stream.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Destroying lets the start screen leave EventBus and release its kit.
        controller.pause().stop().destroy();
    }

    /**
     * Walks depth first; TextViews hidden themselves or through an ancestor are skipped, and
     * button labels print too because buttons are TextViews.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
