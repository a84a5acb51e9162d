/*
 * Base layout for kit views, with default bodies that subclasses such as Drum8Cymbals3DrumKitView
 * override, so callers can hold any kit as an InstrumentView.
 */
package com.example.chenxiang.simulationdrum.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.example.chenxiang.simulationdrum.drumkit.DrumKit;

public class InstrumentView  extends RelativeLayout{
    public InstrumentView(Context context) {
        super(context);
    }

    public InstrumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstrumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calls the RelativeLayout constructor that exists from API 21.
     */
    @SuppressLint("NewApi")
    public InstrumentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The default only logs, while the kit view plays the sound instead.
     */
    public void drumsPlay(int pos){
        Log.d("TAG", "drumsPlay: 父类方法方法反反复复");
    }
    public void cymbalsPlay(int pos){
        Log.d("TAG", "drumsPlay: 父类方法方法反反复复");
    }
    public void drumsExercisePlay(int pos,long timer,int i){
    }
    public void cymbalsExercisePlay(int pos,long timer,int i){
    }
    public void normalImageId(){
    }
    public void init(){
    }
    /**
     * Returns null unless overridden, so callers of the base type must check the result.
     */
    public DrumKit getDrumKit(){
        return null;
    }

}
