/*
 * Shows a kit of four drums and three cymbals and plays them either from taps or from score
 * playback. init must run once the layout children exist: it prepares the kit's player, finds the
 * seven image views, fills the drum and cymbal lists in index order and attaches tap listeners. A
 * tap plays the sound, shakes the image and reports the hit to Exercise.ClickToPlay, while
 * drumsPlay and cymbalsPlay give the same sound and shake for a beat number without reporting it.
 * normalImageId and drumsExercisePlay switch all seven images between the normal and exercise
 * resource sets.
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
 * 4鼓3镲模拟鼓
 */
public class Drum4Cymbals3DrumKitView extends InstrumentView {
    private DrumKit drumKit = DrumKit.DRUM4_CYMBALS3;
    private List<ImageView> drumButtonlist = new ArrayList<>();
    private List<ImageView> cymbalsButtonlist = new ArrayList<>();
    public HashMap<ImageView, MusicalInstruments> musicalInstrumentsHashMap = new HashMap<>();
    private Drum4Cymbals3DrumKitView drum4Cymbals3DrumKitView;
    //鼓的ImageView
    private ImageView drum1ImageView;
    private ImageView drum2ImageView;
    private ImageView drum3ImageView;
    private ImageView drum4ImageView;
    //镲ImageView
    private ImageView cymbals1ImageView;
    private ImageView cymbals2ImageView;
    private ImageView cymbals3ImageView;


    private  Context  mContext;
    public Drum4Cymbals3DrumKitView(Context context) {
        // Each constructor keeps the context for AnimaUtils, which loads the shake animations from
        // it.
        super(context);
        mContext = context;
    }

    public Drum4Cymbals3DrumKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public Drum4Cymbals3DrumKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Drum4Cymbals3DrumKitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    /**
     * Uses the view found in init, so init must have run first.
     */
    public void ModifyBackground(int tuPianId) {
        drum4Cymbals3DrumKitView.setBackgroundResource(tuPianId);

    }

    public void init() {
        // The player is prepared before any listener is attached, so a tap can play at once.
        drumKit.InitializePlayer();
        drum4Cymbals3DrumKitView = findViewById(R.id.zong_beiji);
        drum1ImageView = findViewById(R.id.gu1);
        drum2ImageView = findViewById(R.id.gu2);
        drum3ImageView = findViewById(R.id.gu3);
        drum4ImageView = findViewById(R.id.gu4);

        cymbals1ImageView = findViewById(R.id.c1);
        cymbals2ImageView = findViewById(R.id.c2);
        cymbals3ImageView = findViewById(R.id.c3);

        // List order sets the beat numbers: drumButtonlist index 0 to 3 and cymbalsButtonlist
        // index 0 to 2 match the drums and cymbals array indexes used by drumsPlay and
        // cymbalsPlay.
        drumButtonlist.add(drum1ImageView);
        drumButtonlist.add(drum2ImageView);
        drumButtonlist.add(drum3ImageView);
        drumButtonlist.add(drum4ImageView);

        cymbalsButtonlist.add(cymbals1ImageView);
        cymbalsButtonlist.add(cymbals2ImageView);
        cymbalsButtonlist.add(cymbals3ImageView);

        musicalInstrumentsHashMap.put(drum1ImageView, drumKit.drums[0]);
        musicalInstrumentsHashMap.put(drum2ImageView, drumKit.drums[1]);
        musicalInstrumentsHashMap.put(drum3ImageView, drumKit.drums[2]);
        musicalInstrumentsHashMap.put(drum4ImageView, drumKit.drums[3]);
        musicalInstrumentsHashMap.put(cymbals1ImageView, drumKit.cymbals[0]);
        musicalInstrumentsHashMap.put(cymbals2ImageView, drumKit.cymbals[1]);
        musicalInstrumentsHashMap.put(cymbals3ImageView, drumKit.cymbals[2]);

        // Each listener is bound to one fixed view and index, so changing an index here must keep
        // it matching the drums or cymbals array position.
        drum1ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.drums[0]);
                AnimaUtils.onClickAnimationScale(mContext,drum1ImageView);
                // The first argument is 1 for a drum and 0 for a cymbal, the same codes
                // AutoPlayEntity uses, and the second is the 0-based index; the drum taps pass 1
                // with 0 to 3 and the cymbal taps pass 0 with 0 to 2.
                Exercise.ClickToPlay(1,0);
            }
        });
        drum2ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.drums[1]);
                AnimaUtils.onClickAnimationScale(mContext,drum2ImageView);
                Exercise.ClickToPlay(1,1);
            }
        });
        drum3ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.drums[2]);
                AnimaUtils.onClickAnimationScale(mContext,drum3ImageView);
                Exercise.ClickToPlay(1,2);
            }
        });
        drum4ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.drums[3]);
                AnimaUtils.onClickAnimationScale(mContext,drum4ImageView);
                Exercise.ClickToPlay(1,3);
            }
        });

        cymbals1ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.cymbals[0]);
                AnimaUtils.onClickAnimation(mContext,cymbals1ImageView);
                Exercise.ClickToPlay(0,0);
            }
        });
        cymbals2ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.cymbals[1]);
                AnimaUtils.onClickAnimation(mContext,cymbals2ImageView);
                Exercise.ClickToPlay(0,1);
            }
        });
        cymbals3ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.cymbals[2]);
                AnimaUtils.onClickAnimation(mContext,cymbals3ImageView);
                Exercise.ClickToPlay(0,2);
            }
        });
    }

    //曲谱鼓播放 和动画同步
    @Override
    public void drumsPlay(final int pos) {

        // Beat numbers 4 and up are ignored. The sound plays before the list check, so before init
        // fills the list a beat is heard but not animated.
        if (pos<4){
            drumKit.play(drumKit.drums[pos]);
            if (null == drumButtonlist || drumButtonlist.size() == 0){
                return;
            }
            //异步动画
            drumButtonlist.get(pos).post(new Runnable() {
                @Override
                public void run() {
                    AnimaUtils.onClickAnimationScale(mContext,drumButtonlist.get(pos));
                }
            });
        }
    }

    //曲谱镲播放 和动画同步
    @Override
    public void cymbalsPlay(final int pos) {
        // Same pattern as drumsPlay for three cymbals: beat numbers 3 and up are ignored and the
        // shake is posted to the UI thread.
        if (pos<3){
            drumKit.play(drumKit.cymbals[pos]);
            if (null == cymbalsButtonlist || cymbalsButtonlist.size() == 0){
                return;
            }
            //异步动画
            cymbalsButtonlist.get(pos).post(new Runnable() {
                @Override
                public void run() {
                    AnimaUtils.onClickAnimation(mContext,cymbalsButtonlist.get(pos));
                }
            });
        }

    }


    //恢复正常的图片
    @Override
    public void normalImageId() {
        // Drum.normalImageId and Cymbals.normalImageId are indexed in the same order as the views,
        // so each image returns to its own resource.
        drum1ImageView.setImageResource(Drum.normalImageId[0]);
        drum2ImageView.setImageResource(Drum.normalImageId[1]);
        drum3ImageView.setImageResource(Drum.normalImageId[2]);
        drum4ImageView.setImageResource(Drum.normalImageId[3]);

        cymbals1ImageView.setImageResource(Cymbals.normalImageId[0]);
        cymbals2ImageView.setImageResource(Cymbals.normalImageId[1]);
        cymbals3ImageView.setImageResource(Cymbals.normalImageId[2]);
    }






    //练习鼓播放-切换为练习的图片
    @Override
    public void drumsExercisePlay(final int pos, final long timer, int i) {
        // Any pos below 4 switches all seven images to the exercise set, not just the one at pos.
        // timer and i are not read here.
        if (pos<4){
            drum1ImageView.setImageResource(Drum.exerciseImageId[0]);
            drum2ImageView.setImageResource(Drum.exerciseImageId[1]);
            drum3ImageView.setImageResource(Drum.exerciseImageId[2]);
            drum4ImageView.setImageResource(Drum.exerciseImageId[3]);

            cymbals1ImageView.setImageResource(Cymbals.exerciseImageId[0]);
            cymbals2ImageView.setImageResource(Cymbals.exerciseImageId[1]);
            cymbals3ImageView.setImageResource(Cymbals.exerciseImageId[2]);
        }

    }

    //镲的练习播放
    @Override
    public void cymbalsExercisePlay(final int pos, final long timer, int i) {
    }


    /**
     * Returns the DrumKit.DRUM4_CYMBALS3 value this view plays through, the same one init
     * prepared.
     */
    public DrumKit getDrumKit() {
        return drumKit;
    }
}
