/*
 * Lays out a kit of six drums and four cymbals as tappable image views. A tap plays the matching
 * sound from the DRUM6_CYMBALS4 kit and animates the tapped view. init has to run before anything
 * else touches the views: it starts the kit's player, looks up the views by id, fills the drum and
 * cymbal lists in kit order and wires the click listeners. Taps also report a kind code and an
 * index to Exercise, while the overridden drumsPlay and cymbalsPlay let other code trigger the
 * same sound and animation by index. normalImageId and drumsExercisePlay swap every view between
 * its normal and exercise images.
 */
package com.example.chenxiang.simulationdrum.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.drumkit.Cymbals;
import com.example.chenxiang.simulationdrum.drumkit.Drum;
import com.example.chenxiang.simulationdrum.drumkit.DrumKit;
import com.example.chenxiang.simulationdrum.drumkit.MusicalInstruments;
import com.example.chenxiang.simulationdrum.exercise.Exercise;
import com.example.chenxiang.simulationdrum.utils.AnimaUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Drum6Cymbals4DrumKitView extends InstrumentView  {
    /**
     * Context stored by every constructor; the AnimaUtils calls use it to run the click
     * animations.
     */
    private Context mContext;
    /**
     * Set in init from the R.id.zong_beiji lookup and used by ModifyBackground, so it stays null
     * until init runs.
     */
    private Drum6Cymbals4DrumKitView drum6Cymbals4DrumKitView;
    private ImageView drum1ImageView; //鼓1
    private ImageView drum2ImageView; //鼓2
    private ImageView drum3ImageView; //鼓3
    private ImageView drum4ImageView; //鼓4
    private ImageView drum5ImageView; //鼓5
    private ImageView drum6ImageView; //鼓6
    private ImageView cymbals1ImageView;
    private ImageView cymbals2ImageView;
    private ImageView cymbals3ImageView;
    private ImageView cymbals4ImageView;

    /**
     * The single kit used for both sound and mapping; throughout this class its drums array is
     * indexed 0 to 5 and its cymbals array 0 to 3.
     */
    private DrumKit drumKit = DrumKit.DRUM6_CYMBALS4;


    public DrumKit getDrumKit() {
        return drumKit;
    }
    /**
     * Filled by init in the order drum1 to drum6, so a list index equals the drums array index
     * that drumsPlay takes as pos.
     */
    private List<ImageView> drumButtonlist = new ArrayList<>();
    /**
     * Filled by init in the order cymbals1 to cymbals4, so indices 0 to 3 match the pos taken by
     * cymbalsPlay.
     */
    private List<ImageView> cymbalsButtonlist = new ArrayList<>();
    /**
     * Public lookup from each view to the instrument it plays; it is empty until init adds all ten
     * entries.
     */
    public HashMap<ImageView, MusicalInstruments> musicalInstrumentsHashMap = new HashMap<ImageView, MusicalInstruments>();


    /**
     * Every constructor only stores the context; no view lookup happens here, which leaves that to
     * init.
     */
    public Drum6Cymbals4DrumKitView(Context context) {
        super(context);
        mContext = context;
    }

    public Drum6Cymbals4DrumKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public Drum6Cymbals4DrumKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Drum6Cymbals4DrumKitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    /**
     * Sets the background of the view found under R.id.zong_beiji to the given resource; this only
     * works after init has assigned that view.
     */
    public void ModifyBackground(int tuPianId){
        drum6Cymbals4DrumKitView.setBackgroundResource(tuPianId);
    }

    public void init(){

        // Starts the kit's player before any listener is attached, so the first tap already has a
        // player to use.
        drumKit.InitializePlayer();

        // findViewById on this view searches the view itself and its children, so the layout
        // holding these ids must already sit inside this view when init runs.
        drum6Cymbals4DrumKitView = findViewById(R.id.zong_beiji);
        drum1ImageView = findViewById(R.id.gu1);
        drum2ImageView = findViewById(R.id.gu2);
        drum3ImageView = findViewById(R.id.gu3);
        drum4ImageView = findViewById(R.id.gu4);
        drum5ImageView = findViewById(R.id.gu5);
        drum6ImageView = findViewById(R.id.gu6);
        cymbals1ImageView = findViewById(R.id.c1);
        cymbals2ImageView = findViewById(R.id.c2);
        cymbals3ImageView = findViewById(R.id.c3);
        cymbals4ImageView = findViewById(R.id.c4);

        // Order matters here: a position in this list is the pos value that drumsPlay accepts for
        // the same drum.
        drumButtonlist.add(drum1ImageView);
        drumButtonlist.add(drum2ImageView);
        drumButtonlist.add(drum3ImageView);
        drumButtonlist.add(drum4ImageView);
        drumButtonlist.add(drum5ImageView);
        drumButtonlist.add(drum6ImageView);

        cymbalsButtonlist.add(cymbals1ImageView);
        cymbalsButtonlist.add(cymbals2ImageView);
        cymbalsButtonlist.add(cymbals3ImageView);
        cymbalsButtonlist.add(cymbals4ImageView);

        // Views are keyed by object identity, so the map ends up with ten entries as long as the
        // ten views are distinct.
        musicalInstrumentsHashMap.put(drum1ImageView,drumKit.drums[0]);
        musicalInstrumentsHashMap.put(drum2ImageView,drumKit.drums[1]);
        musicalInstrumentsHashMap.put(drum3ImageView,drumKit.drums[2]);
        musicalInstrumentsHashMap.put(drum4ImageView,drumKit.drums[3]);
        musicalInstrumentsHashMap.put(drum5ImageView,drumKit.drums[4]);
        musicalInstrumentsHashMap.put(drum6ImageView,drumKit.drums[5]);
        musicalInstrumentsHashMap.put(cymbals1ImageView,drumKit.cymbals[0]);
        musicalInstrumentsHashMap.put(cymbals2ImageView,drumKit.cymbals[1]);
        musicalInstrumentsHashMap.put(cymbals3ImageView,drumKit.cymbals[2]);
        musicalInstrumentsHashMap.put(cymbals4ImageView,drumKit.cymbals[3]);

        // Each drum listener plays the sound, runs the scale animation on the tapped view and
        // reports to Exercise with kind 1 and the zero-based drum index, so drum1 reports (1, 0)
        // and drum6 reports (1, 5).
        drum1ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[0]);
                AnimaUtils.onClickAnimationScale(mContext,drum1ImageView);
                Exercise.ClickToPlay(1,0);
            }
        });

        drum2ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[1]);
                AnimaUtils.onClickAnimationScale(mContext,drum2ImageView);
                Exercise.ClickToPlay(1,1);
            }
        });
        drum3ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[2]);
                AnimaUtils.onClickAnimationScale(mContext,drum3ImageView);
                Exercise.ClickToPlay(1,2);
            }
        });
        drum4ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[3]);
                AnimaUtils.onClickAnimationScale(mContext,drum4ImageView);
                Exercise.ClickToPlay(1,3);
            }
        });
        drum5ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[4]);
                AnimaUtils.onClickAnimationScale(mContext,drum5ImageView);
                Exercise.ClickToPlay(1,4);
            }
        });
        drum6ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[5]);
                AnimaUtils.onClickAnimationScale(mContext,drum6ImageView);
                Exercise.ClickToPlay(1,5);
            }
        });
        // Cymbal listeners report kind 0 instead of 1, with indices 0 to 3 matching the cymbals
        // array.
        cymbals1ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.cymbals[0]);
                // Cymbals use onClickAnimation, while drums use onClickAnimationScale.
                AnimaUtils.onClickAnimation(mContext,cymbals1ImageView);
                Exercise.ClickToPlay(0,0);
            }
        });
        cymbals2ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.cymbals[1]);
                AnimaUtils.onClickAnimation(mContext,cymbals2ImageView);
                Exercise.ClickToPlay(0,1);
            }
        });
        cymbals3ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.cymbals[2]);
                AnimaUtils.onClickAnimation(mContext,cymbals3ImageView);
                Exercise.ClickToPlay(0,2);
            }
        });
        cymbals4ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.cymbals[3]);
                AnimaUtils.onClickAnimation(mContext,cymbals4ImageView);
                Exercise.ClickToPlay(0,3);
            }
        });

    }

    /**
     * Plays a drum by index, for example pos 2 plays drums[2] and animates drum3ImageView; any pos
     * of 6 or more is ignored.
     */
    @Override
    public void drumsPlay(int pos) {
        Log.d("TAG", "drumsPlay: 子类方法方法反反复复");
        if(pos<6){
            drumKit.play(drumKit.drums[pos]);
            // If init hasn't filled the list yet, the sound still plays but no animation is
            // started.
            if(drumButtonlist != null && drumButtonlist.size()!=0  ){
                // The animation is posted to the view's queue so it runs on the UI thread even
                // when drumsPlay is called from another thread, while the sound plays on the
                // caller's thread.
                drumButtonlist.get(pos).post(new Runnable() {
                    @Override
                    public void run() {
                        AnimaUtils.onClickAnimationScale(mContext,drumButtonlist.get(pos));
                    }
                });
            }
        }
    }

    /**
     * Cymbal counterpart of drumsPlay: pos 0 to 3 plays cymbals[pos] and posts onClickAnimation on
     * the matching view, and pos 4 or more does nothing.
     */
    @Override
    public void cymbalsPlay(int pos) {

        Log.d("TAG", "drumsPlay: 子类方法方法反反复复");
        if(pos<4){
            drumKit.play(drumKit.cymbals[pos]);
            if(cymbalsButtonlist != null && cymbalsButtonlist.size()!=0  ){
                // Posted like the drum animation, so it runs on the UI thread; the pos captured by
                // the Runnable is the same one that chose the sound.
                cymbalsButtonlist.get(pos).post(new Runnable() {
                    @Override
                    public void run() {
                        AnimaUtils.onClickAnimation(mContext,cymbalsButtonlist.get(pos));
                    }
                });
            }
        }
    }


    //乐器还原初始状态
    @Override
    public void normalImageId(){
        // Image ids are taken by position, so Drum.normalImageId needs at least six entries and
        // Cymbals.normalImageId at least four.
        drum1ImageView.setImageResource(Drum.normalImageId[0]);
        drum2ImageView.setImageResource(Drum.normalImageId[1]);
        drum3ImageView.setImageResource(Drum.normalImageId[2]);
        drum4ImageView.setImageResource(Drum.normalImageId[3]);
        drum5ImageView.setImageResource(Drum.normalImageId[4]);
        drum6ImageView.setImageResource(Drum.normalImageId[5]);

        cymbals1ImageView.setImageResource(Cymbals.normalImageId[0]);
        cymbals2ImageView.setImageResource(Cymbals.normalImageId[1]);
        cymbals3ImageView.setImageResource(Cymbals.normalImageId[2]);
        cymbals4ImageView.setImageResource(Cymbals.normalImageId[3]);
    }


    //所有乐器进入提示状态
    @Override
    public void drumsExercisePlay(int pos,long timer,int i){
        // pos only gates the change: any value below 6 switches all ten views to their exercise
        // images, so pos 0 and pos 5 give the same result.
        if(pos<6){
            drum1ImageView.setImageResource(Drum.exerciseImageId[0]);
            drum2ImageView.setImageResource(Drum.exerciseImageId[1]);
            drum3ImageView.setImageResource(Drum.exerciseImageId[2]);
            drum4ImageView.setImageResource(Drum.exerciseImageId[3]);
            drum5ImageView.setImageResource(Drum.exerciseImageId[4]);
            drum6ImageView.setImageResource(Drum.exerciseImageId[5]);

            // The cymbal views switch to their exercise images here too, even though this is the
            // drum entry point.
            cymbals1ImageView.setImageResource(Cymbals.exerciseImageId[0]);
            cymbals2ImageView.setImageResource(Cymbals.exerciseImageId[1]);
            cymbals3ImageView.setImageResource(Cymbals.exerciseImageId[2]);
            cymbals4ImageView.setImageResource(Cymbals.exerciseImageId[3]);
        }

    }

    @Override
    public void cymbalsExercisePlay(int pos,long timer,int i){
    }

}
