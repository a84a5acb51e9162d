package com.lafonapps.common.rate;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * Replacement for the maker's rating button: a click asks AppRater to rate the app.
 */
public class AppRateButton extends Button {

    public AppRateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAttachedActivity(final Activity activity) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppRater().goRating(activity);
            }
        });
    }
}
