package com.lafonapps.common.feedback.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Replacement for the maker's questionnaire entry: it opens the questionnaire's address in a
 * browser and remembers that this app version's questionnaire was opened. The site is not rebuilt.
 */
public class WenJuanActivity {

    private static String versionKey(Context context) throws Exception {
        return "questionnaire_" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    public static boolean isCurrentVersionQuestionnaire(Context context) {
        try {
            return context.getSharedPreferences("questionnaire", Context.MODE_PRIVATE).getBoolean(versionKey(context), false);
        } catch (Exception e) {
            return false;
        }
    }

    public static void present(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        try {
            activity.getSharedPreferences("questionnaire", Context.MODE_PRIVATE).edit().putBoolean(versionKey(activity), true).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
