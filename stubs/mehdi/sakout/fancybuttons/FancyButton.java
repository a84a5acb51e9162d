package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Replacement for the styled button widget: a plain button showing its android:text.
 */
public class FancyButton extends Button {

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
