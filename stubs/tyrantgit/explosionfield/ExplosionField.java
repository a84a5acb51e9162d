package tyrantgit.explosionfield;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the explosion effect library: a view bursts by growing and fading out over a
 * short time.
 */
public class ExplosionField {
    private final List<View> exploding = new ArrayList<>();

    public static ExplosionField attach2Window(Activity activity) {
        return new ExplosionField();
    }

    public void explode(View view) {
        view.animate().cancel();
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);
        view.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(300).start();
        exploding.add(view);
    }

    public void clear() {
        for (View view : exploding) {
            view.animate().cancel();
        }
        exploding.clear();
    }
}
