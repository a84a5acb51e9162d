/*
 * Starts view animations for the drum kit: a shake for cymbals, a vertical shake for drums, and an
 * endless blinking fade that runs until stopFlick clears it.
 */
package com.example.chenxiang.simulationdrum.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.example.chenxiang.simulationdrum.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画工具类
 */
public class AnimaUtils {

    //给镲专用
    public static void onClickAnimation(Context context,ImageView imageView){
        //摇晃动画
        Animation shakeAnim = AnimationUtils.loadAnimation(context,R.anim.shake);
        // The animation is loaded from resources on every call, so each tap gets a new Animation
        // object.
        imageView.startAnimation(shakeAnim);
    }
    //给鼓专用
    public static void onClickAnimationScale(Context context,ImageView imageView){
        //摇晃动画
        Animation shakeAnim = AnimationUtils.loadAnimation(context,R.anim.shake_y);
        imageView.startAnimation(shakeAnim);
    }

    private static List<ImageView> imageViews = new ArrayList<>();
    private static int id = 0;

    public static void startFlick(View view){
        if (null == view){
            return;
        }
        // Alpha goes from 1 to 0.4 in 300 ms and back again, repeating forever, so one
        // dim-and-bright cycle takes 600 ms until stopFlick calls clearAnimation.
        Animation alphaAnimation = new AlphaAnimation(1,0.4f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(alphaAnimation);

    }


    public static void stopFlick(View view){
        if (null == view){
            return;
        }
        view.clearAnimation();
    }
}
