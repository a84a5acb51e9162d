package com.lafonapps.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Replacement for the maker's preference store: typed values over one SharedPreferences file,
 * typed by the class of the value. BaseActivity hands it the application context.
 */
public class Preferences {
    private static final Preferences sharedPreference = new Preferences();
    private SharedPreferences preferences;

    public static void init(Context context) {
        sharedPreference.preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static Preferences getSharedPreference() {
        return sharedPreference;
    }

    public Object getValue(String key, Object defaultValue) {
        Object value = preferences.getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
