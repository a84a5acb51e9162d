/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.example.chenxiang.simulationdrum.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具类
 */
public class ScreenUtil {

    //屏幕宽度(像素)
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
