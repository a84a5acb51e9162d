/*
 * Drives a kit screen of eight drum images and three cymbal images, each bound to the matching
 * sound of the DrumKit.DRUM8_CYMBALS3 object. init must run first. It prepares the player, looks
 * up the child views, and fills the index lists and the view-to-instrument map. It also wires
 * click handlers that play, animate and report each hit to Exercise. drumsPlay and cymbalsPlay let
 * other code trigger the same sound and animation by index. normalImageId and drumsExercisePlay
 * swap every image between its normal and exercise resource.
 */
package com.example.chenxiang.simulationdrum.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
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

public class Drum8Cymbals3DrumKitView extends InstrumentView{

    /**
     * Kept from whichever constructor ran, because every animation call passes it to AnimaUtils.
     */
    private Context mContext;//上下文
    /**
     * One kit object is shared by the click handlers, drumsPlay, cymbalsPlay and getDrumKit, so
     * they all play through the player set up in init.
     */
    private DrumKit drumKit = DrumKit.DRUM8_CYMBALS3;//鼓组
    /**
     * Despite its type, this holds the child found as R.id.zong_beiji, not this view itself. It
     * stays null until init, so ModifyBackground must not be called before then.
     */
    private Drum8Cymbals3DrumKitView drum8Cymbals3DrumKitView;//鼓视图
    private ImageView drum1ImageView;//鼓1
    private ImageView drum2ImageView;//鼓2
    private ImageView drum3ImageView;//鼓3
    private ImageView drum4ImageView;//鼓4
    private ImageView drum5ImageView;//鼓5
    private ImageView drum6ImageView;//鼓6
    private ImageView drum7ImageView;//鼓7
    private ImageView drum8ImageView;//鼓8
    private ImageView cymbals1ImageView;//镲1
    private ImageView cymbals2ImageView;//镲2
    private ImageView cymbals3ImageView;//镲3
    /**
     * Index i here is the drum view for drums[i] and for ClickToPlay(1, i). drumsPlay reads it by
     * position, so the add order in init matters.
     */
    private List<ImageView> drumButtonlist = new ArrayList<>();
    /**
     * The same index rule applies to the three cymbal views, matching cymbals[i] and
     * ClickToPlay(0, i).
     */
    private List<ImageView> cymbalsButtonlist = new ArrayList<>();
    /**
     * Filled in init and keyed by view, so code holding a tapped ImageView can find its instrument
     * object. The field is public, so code outside this class may read it.
     */
    public HashMap<ImageView, MusicalInstruments> musicalInstrumentsHashMap = new HashMap<>();
    //构造函数
    public Drum8Cymbals3DrumKitView(Context context) {
        super(context);
        mContext = context;
    }
    public Drum8Cymbals3DrumKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }
    public Drum8Cymbals3DrumKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Drum8Cymbals3DrumKitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    /**
     * Sets the background of the inner zong_beiji view, not of this view. tuPianId is a drawable
     * resource id, and init must already have run.
     */
    public void ModifyBackground(int tuPianId){
        drum8Cymbals3DrumKitView.setBackgroundResource(tuPianId);
    }
    /**初始化、设置view**/
    public void init(){
        // Runs before any listener below is attached, so the kit is initialized before a tap can
        // call play.
        drumKit.InitializePlayer();
        drum8Cymbals3DrumKitView = findViewById(R.id.zong_beiji);
        drum1ImageView = findViewById(R.id.gu1);
        drum2ImageView = findViewById(R.id.gu2);
        drum3ImageView = findViewById(R.id.gu3);
        drum4ImageView = findViewById(R.id.gu4);
        drum5ImageView = findViewById(R.id.gu5);
        drum6ImageView = findViewById(R.id.gu6);
        drum7ImageView = findViewById(R.id.gu7);
        drum8ImageView = findViewById(R.id.gu8);
        cymbals1ImageView = findViewById(R.id.c1);
        cymbals2ImageView = findViewById(R.id.c2);
        cymbals3ImageView = findViewById(R.id.c3);
        // Drums 1 to 8 take list positions 0 to 7, the same indices that drumsPlay and drums[]
        // use.
        drumButtonlist.add(drum1ImageView);
        drumButtonlist.add(drum2ImageView);
        drumButtonlist.add(drum3ImageView);
        drumButtonlist.add(drum4ImageView);
        drumButtonlist.add(drum5ImageView);
        drumButtonlist.add(drum6ImageView);
        drumButtonlist.add(drum7ImageView);
        drumButtonlist.add(drum8ImageView);
        cymbalsButtonlist.add(cymbals1ImageView);
        cymbalsButtonlist.add(cymbals2ImageView);
        cymbalsButtonlist.add(cymbals3ImageView);

        // Each view maps to the instrument at the same index its click handler plays.
        musicalInstrumentsHashMap.put(drum1ImageView, drumKit.drums[0]);
        musicalInstrumentsHashMap.put(drum2ImageView, drumKit.drums[1]);
        musicalInstrumentsHashMap.put(drum3ImageView, drumKit.drums[2]);
        musicalInstrumentsHashMap.put(drum4ImageView, drumKit.drums[3]);
        musicalInstrumentsHashMap.put(drum5ImageView, drumKit.drums[4]);
        musicalInstrumentsHashMap.put(drum6ImageView, drumKit.drums[5]);
        musicalInstrumentsHashMap.put(drum7ImageView, drumKit.drums[6]);
        musicalInstrumentsHashMap.put(drum8ImageView, drumKit.drums[7]);

        musicalInstrumentsHashMap.put(cymbals1ImageView, drumKit.cymbals[0]);
        musicalInstrumentsHashMap.put(cymbals2ImageView, drumKit.cymbals[1]);
        musicalInstrumentsHashMap.put(cymbals3ImageView, drumKit.cymbals[2]);
        // Each drum handler plays drums[k], runs the scale animation on its own view and reports
        // ClickToPlay(1, k). For drum1, k is 0.
        drum1ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[0]);
                AnimaUtils.onClickAnimationScale(mContext, drum1ImageView);
                Exercise.ClickToPlay(1, 0);
            }
        });
        drum2ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[1]);
                AnimaUtils.onClickAnimationScale(mContext, drum2ImageView);
                Exercise.ClickToPlay(1, 1);
            }
        });
        drum3ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[2]);
                AnimaUtils.onClickAnimationScale(mContext, drum3ImageView);
                Exercise.ClickToPlay(1, 2);
            }
        });
        drum4ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[3]);
                AnimaUtils.onClickAnimationScale(mContext, drum4ImageView);
                Exercise.ClickToPlay(1, 3);
            }
        });
        drum5ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[4]);
                AnimaUtils.onClickAnimationScale(mContext, drum5ImageView);
                Exercise.ClickToPlay(1, 4);
            }
        });
        drum6ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[5]);
                AnimaUtils.onClickAnimationScale(mContext, drum6ImageView);
                Exercise.ClickToPlay(1, 5);
            }
        });
        drum7ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[6]);
                AnimaUtils.onClickAnimationScale(mContext, drum7ImageView);
                Exercise.ClickToPlay(1, 6);
            }
        });
        drum8ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.drums[7]);
                AnimaUtils.onClickAnimationScale(mContext, drum8ImageView);
                Exercise.ClickToPlay(1, 7);
            }
        });
        // Cymbals use onClickAnimation instead of the scale animation, and they report 0 as the
        // first argument.
        cymbals1ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.cymbals[0]);
                AnimaUtils.onClickAnimation(mContext, cymbals1ImageView);
                Exercise.ClickToPlay(0, 0);
            }
        });
        cymbals2ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.cymbals[1]);
                AnimaUtils.onClickAnimation(mContext, cymbals2ImageView);
                Exercise.ClickToPlay(0, 1);
            }
        });
        cymbals3ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drumKit.play(drumKit.cymbals[2]);
                AnimaUtils.onClickAnimation(mContext, cymbals3ImageView);
                Exercise.ClickToPlay(0, 2);
            }
        });
    }

    @Override
    public void drumsPlay(final int pos) {
        // Only indices 0 to 7 act, and 8 or more does nothing. Example: drumsPlay(3) plays
        // drums[3] and scales drum4ImageView.
        if (pos < 8) {
            drumKit.play(drumKit.drums[pos]);
            // The list is empty until init, so before then the sound still plays but no animation
            // is posted. post queues the animation on the view's UI thread, which lets callers on
            // other threads trigger a hit.
            if (drumButtonlist != null && drumButtonlist.size() != 0) {
                drumButtonlist.get(pos).post(new Runnable() {
                    @Override
                    public void run() {
                        AnimaUtils.onClickAnimationScale(mContext, drumButtonlist.get(pos));
                    }
                });
            }
        }
    }

    @Override
    public void cymbalsPlay(final int pos) {
        // Follows the same flow as drumsPlay for the three cymbals. Only pos 0 to 2 act, and the
        // cymbal runs onClickAnimation instead of the scale animation.
        if (pos < 3) {
            drumKit.play(drumKit.cymbals[pos]);
            if (cymbalsButtonlist != null && cymbalsButtonlist.size() != 0) {
                cymbalsButtonlist.get(pos).post(new Runnable() {
                    @Override
                    public void run() {
                        AnimaUtils.onClickAnimation(mContext, cymbalsButtonlist.get(pos));
                    }
                });
            }
        }
    }

    @Override
    public void normalImageId() {
        // Restores each view from the same index in the static normal image arrays, so init must
        // already have found the views.
        drum1ImageView.setImageResource(Drum.normalImageId[0]);
        drum2ImageView.setImageResource(Drum.normalImageId[1]);
        drum3ImageView.setImageResource(Drum.normalImageId[2]);
        drum4ImageView.setImageResource(Drum.normalImageId[3]);
        drum5ImageView.setImageResource(Drum.normalImageId[4]);
        drum6ImageView.setImageResource(Drum.normalImageId[5]);
        drum7ImageView.setImageResource(Drum.normalImageId[6]);
        drum8ImageView.setImageResource(Drum.normalImageId[7]);
        cymbals1ImageView.setImageResource(Cymbals.normalImageId[0]);
        cymbals2ImageView.setImageResource(Cymbals.normalImageId[1]);
        cymbals3ImageView.setImageResource(Cymbals.normalImageId[2]);
    }

    @Override
    public void drumsExercisePlay(int pos,long timer,int i) {
        // Any pos below 8 switches all eleven views, not just the one at pos, to their exercise
        // images. pos is read only for this check, and normalImageId turns the images back.
        if (pos < 8) {
            drum1ImageView.setImageResource(Drum.exerciseImageId[0]);
            drum2ImageView.setImageResource(Drum.exerciseImageId[1]);
            drum3ImageView.setImageResource(Drum.exerciseImageId[2]);
            drum4ImageView.setImageResource(Drum.exerciseImageId[3]);
            drum5ImageView.setImageResource(Drum.exerciseImageId[4]);
            drum6ImageView.setImageResource(Drum.exerciseImageId[5]);
            drum7ImageView.setImageResource(Drum.exerciseImageId[6]);
            drum8ImageView.setImageResource(Drum.exerciseImageId[7]);
            cymbals1ImageView.setImageResource(Cymbals.exerciseImageId[0]);
            cymbals2ImageView.setImageResource(Cymbals.exerciseImageId[1]);
            cymbals3ImageView.setImageResource(Cymbals.exerciseImageId[2]);
        }
    }
    @Override
    public void cymbalsExercisePlay(int pos,long timer,int i) {
    }
    public DrumKit getDrumKit() {
        // Returns the field itself, so callers drive the same player that the taps use.
        return drumKit;
    }
}
