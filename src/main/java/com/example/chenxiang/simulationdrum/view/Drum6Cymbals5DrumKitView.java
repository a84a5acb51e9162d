/*
 * Builds an on-screen kit of six drum pads and five cymbal pads, with each pad bound to one sound
 * in the shared DrumKit.DRUM6_CYMBALS5 kit. init() must run after the child views exist; it looks
 * them up, fills the ordered drum and cymbal lists and the pad-to-instrument map, and attaches
 * click handlers. Each click plays a sound, animates the pad and reports the hit to Exercise. For
 * scripted playback, drumsPlay and cymbalsPlay use those same lists by index. normalImageId and
 * drumsExercisePlay switch every pad between its normal and practice images.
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

/**
 * 功能 6个鼓，5个镲片
 */

public class Drum6Cymbals5DrumKitView extends InstrumentView {

    //大鼓偏移量，练习大鼓时设为5
    public static int BASS_DIFFERENCE = 0;

    //引用定义键
    private ImageView drum1ImageView, drum2ImageView, drum3ImageView, drum4ImageView, drum5ImageView, drum6ImageView,
            cymbals1ImageView, cymbals2ImageView, cymbals3ImageView, cymbals4ImageView, cymbals5ImageView;

    //架子鼓类
    private DrumKit drumKit = DrumKit.DRUM6_CYMBALS5;

    /**
     * Holds the view found by id zong_beiji, which ModifyBackground repaints. It is only assigned
     * in init(), so ModifyBackground must not be called before init().
     */
    private Drum6Cymbals5DrumKitView drum6Cymbals5DrumKitView;

    //建立两个存放图片用的ArrayList
    private List<ImageView> drumButtonlist = new ArrayList<ImageView>();
    /**
     * Both lists are filled in pad order, so list index n matches the instrument index used by
     * drumsPlay and cymbalsPlay. Drum index 5 is the sixth pad.
     */
    private List<ImageView> cymbalsButtonlist = new ArrayList<ImageView>();

    //建立一个从按钮到鼓的映射关系，方便播放HashMap
    public HashMap<ImageView, MusicalInstruments> musicalInstrumentsHashMap = new HashMap<>();

    /**
     * Kept so the click and playback handlers can pass a Context to AnimaUtils.
     */
    private Context mContext;

    /**
     * Each constructor calls the matching View super constructor and stores the context. It does
     * no view lookup, because the child pads are only bound in init().
     */
    public Drum6Cymbals5DrumKitView(Context context) {
        super(context);
        mContext = context;
    }

    public Drum6Cymbals5DrumKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public Drum6Cymbals5DrumKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * The four-argument super constructor needs API 21, so only that level and above use this
     * overload.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Drum6Cymbals5DrumKitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    /**
     * Sets the background of the zong_beiji view from a drawable resource id.
     */
    public void ModifyBackground(int tuPianId) {
        drum6Cymbals5DrumKitView.setBackgroundResource(tuPianId);
    }

    /**
     * init() appends to the lists and the map rather than replacing them. A second call would add
     * duplicate list entries, although get(pos) would still return the first set of pads.
     */
    public void init() {

        //初始化播放器
        drumKit.InitializePlayer();

        // These lookups search this view's own children, so the pads must already be inflated
        // inside it.
        drum6Cymbals5DrumKitView = findViewById(R.id.zong_beiji);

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
        cymbals5ImageView = findViewById(R.id.c5);

        //按顺序存放两个buttonlist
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
        cymbalsButtonlist.add(cymbals5ImageView);

        //建立一个从按钮到鼓的映射关系，方便播放HashMap
        musicalInstrumentsHashMap.put(drum1ImageView, drumKit.drums[0]);
        musicalInstrumentsHashMap.put(drum2ImageView, drumKit.drums[1]);
        musicalInstrumentsHashMap.put(drum3ImageView, drumKit.drums[2]);
        musicalInstrumentsHashMap.put(drum4ImageView, drumKit.drums[3]);
        musicalInstrumentsHashMap.put(drum5ImageView, drumKit.drums[4]);
        musicalInstrumentsHashMap.put(drum6ImageView, drumKit.drums[0]);

        musicalInstrumentsHashMap.put(cymbals1ImageView, drumKit.cymbals[0]);
        musicalInstrumentsHashMap.put(cymbals2ImageView, drumKit.cymbals[1]);
        musicalInstrumentsHashMap.put(cymbals3ImageView, drumKit.cymbals[2]);
        musicalInstrumentsHashMap.put(cymbals4ImageView, drumKit.cymbals[3]);
        musicalInstrumentsHashMap.put(cymbals5ImageView, drumKit.cymbals[4]);

        //设置点击事件,播放当前常量对应的声音，播放并播放动画
        drum1ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.drums[0]);
                AnimaUtils.onClickAnimationScale(mContext, drum1ImageView);
                // The first argument is 1 for drums and 0 for cymbals, and the second is the pad's
                // position. The sixth drum reports position 5 even though it plays drums[0].
                Exercise.ClickToPlay(1, 0);
            }
        });

        drum2ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.drums[1]);
                AnimaUtils.onClickAnimationScale(mContext, drum2ImageView);
                Exercise.ClickToPlay(1, 1);
            }
        });

        drum3ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.drums[2]);
                AnimaUtils.onClickAnimationScale(mContext, drum3ImageView);
                Exercise.ClickToPlay(1, 2);
            }
        });

        drum4ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.drums[3]);
                AnimaUtils.onClickAnimationScale(mContext, drum4ImageView);
                Exercise.ClickToPlay(1, 3);
            }
        });

        drum5ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.drums[4]);
                AnimaUtils.onClickAnimationScale(mContext, drum5ImageView);
                Exercise.ClickToPlay(1, 4);
            }
        });
       // The sixth pad plays the same sound as the first but keeps its own animation target and
       // reports its own position.
       drum6ImageView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               drumKit.play(drumKit.drums[0]);
               AnimaUtils.onClickAnimationScale(mContext, drum6ImageView);
               Exercise.ClickToPlay(1, 5);
           }
       });
        // Cymbals use onClickAnimation, while drums use the scale animation.
        cymbals1ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.cymbals[0]);
                AnimaUtils.onClickAnimation(mContext, cymbals1ImageView);
                Exercise.ClickToPlay(0, 0);
            }
        });

        cymbals2ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.cymbals[1]);
                AnimaUtils.onClickAnimation(mContext, cymbals2ImageView);
                Exercise.ClickToPlay(0, 1);
            }
        });
        cymbals3ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.cymbals[2]);
                AnimaUtils.onClickAnimation(mContext, cymbals3ImageView);
                Exercise.ClickToPlay(0, 2);
            }
        });
        cymbals4ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.cymbals[3]);
                AnimaUtils.onClickAnimation(mContext, cymbals4ImageView);
                Exercise.ClickToPlay(0, 3);
            }
        });
        cymbals5ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.cymbals[4]);
                AnimaUtils.onClickAnimation(mContext, cymbals5ImageView);
                Exercise.ClickToPlay(0, 4);
            }
        });
    }

    //依次播放鼓的声音，点亮
    @Override
    public void drumsPlay(final int pos) {

        // Only positions 0 to 4 do anything here. The sixth pad is never addressed directly,
        // because it is driven through position 0.
        if (pos < 5) {
            drumKit.play(drumKit.drums[pos]);
            //播放六个鼓时，第一个和第六个是同时
            if(pos == 0){
                // For position 0 the drums[0] sound is played a second time, standing in for the
                // sixth pad, which shares that instrument.
                drumKit.play(drumKit.drums[pos]);
            }
            //播放图片的动画
            if (drumButtonlist != null && drumButtonlist.size() != 0) {
                // post() queues the animation on the pad's UI message queue, so drumsPlay can be
                // called from a playback thread without touching views directly. pos is final so
                // the Runnable can capture it.
                drumButtonlist.get(pos).post(new Runnable() {
                    @Override
                    public void run() {
                        AnimaUtils.onClickAnimationScale(mContext, drumButtonlist.get(pos));
                        if(pos == 0){
                            // The sixth pad (list index 5) is animated together with the first, so
                            // both pads of drums[0] light up at once.
                            AnimaUtils.onClickAnimationScale(mContext, drumButtonlist.get(5));
                        }
                    }
                });
            }
        }
    }



    //播放镲片声音，播放动画
    @Override
    public void cymbalsPlay(final int pos) {

        // Like drumsPlay, this accepts positions 0 to 4, which cover all five cymbals. A negative
        // position would still reach cymbals[pos] and throw.
        if (pos < 5) {
            drumKit.play(drumKit.cymbals[pos]);
            //播放图片的动画
            if (cymbalsButtonlist != null && cymbalsButtonlist.size() != 0) {
                // The animation is posted to the pad's UI thread, while the sound itself plays
                // directly on the calling thread.
                cymbalsButtonlist.get(pos).post(new Runnable() {
                    @Override
                    public void run() {
                        AnimaUtils.onClickAnimation(mContext, cymbalsButtonlist.get(pos));
                    }
                });
            }
        }

    }

    //设置图片为原来的
    @Override
    public void normalImageId() {
        // Resets every pad to its normal artwork. The sixth drum reuses image 0, matching its
        // shared instrument.
        drum1ImageView.setImageResource(Drum.normalImageId[0]);
        drum2ImageView.setImageResource(Drum.normalImageId[1]);
        drum3ImageView.setImageResource(Drum.normalImageId[2]);
        drum4ImageView.setImageResource(Drum.normalImageId[3]);
        drum5ImageView.setImageResource(Drum.normalImageId[4]);
        drum6ImageView.setImageResource(Drum.normalImageId[0]);

        cymbals1ImageView.setImageResource(Cymbals.normalImageId[0]);
        cymbals2ImageView.setImageResource(Cymbals.normalImageId[1]);
        cymbals3ImageView.setImageResource(Cymbals.normalImageId[2]);
        cymbals4ImageView.setImageResource(Cymbals.normalImageId[3]);
        cymbals5ImageView.setImageResource(Cymbals.normalImageId[4]);
    }

    //设置图片为练习图片
    @Override
    public void drumsExercisePlay(final int pos, long timer, int i) {

        // For any position from 0 to 4 the whole kit switches to practice images, not just the pad
        // at pos. Position 0 also sets the static bass offset.
        if (pos < 5) {

            if (pos == 0) {
                // BASS_DIFFERENCE is static, so the value 5 is seen by every instance and by any
                // other class that reads it. Nothing in this method resets it to 0.
                BASS_DIFFERENCE = 5;
            }

            drum1ImageView.setImageResource(Drum.exerciseImageId[0]);
            drum2ImageView.setImageResource(Drum.exerciseImageId[1]);
            drum3ImageView.setImageResource(Drum.exerciseImageId[2]);
            drum4ImageView.setImageResource(Drum.exerciseImageId[3]);
            drum5ImageView.setImageResource(Drum.exerciseImageId[4]);
            drum6ImageView.setImageResource(Drum.exerciseImageId[0]);

            cymbals1ImageView.setImageResource(Cymbals.exerciseImageId[0]);
            cymbals2ImageView.setImageResource(Cymbals.exerciseImageId[1]);
            cymbals3ImageView.setImageResource(Cymbals.exerciseImageId[2]);
            cymbals4ImageView.setImageResource(Cymbals.exerciseImageId[3]);
            cymbals5ImageView.setImageResource(Cymbals.exerciseImageId[4]);
        }
    }

    @Override
    public void cymbalsExercisePlay(int pos, long timer, int i) {

    }

    /**
     * Returns the kit instance this view plays through, which is the object assigned from
     * DrumKit.DRUM6_CYMBALS5 at construction.
     */
    public DrumKit getDrumKit() {
        return drumKit;
    }


}
