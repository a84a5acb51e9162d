/*
 * Connects eight image buttons, five drums and three cymbals, to the DRUM5_CYMBALS3 kit, so each
 * plays a sound and an animation when tapped or when asked to in code. init must run before the
 * other methods. It prepares the kit's player, looks up the buttons by id, keeps them in
 * index-ordered lists and in a button-to-instrument map, and attaches the click listeners. A tap
 * plays the matching instrument, animates its button and reports the hit to Exercise as a type
 * flag (1 for drums, 0 for cymbals) plus an index. drumsPlay and cymbalsPlay do the same for
 * automatic playback but do not report to Exercise. normalImageId and drumsExercisePlay switch
 * every button between its normal image and its exercise image.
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

public class Drum5Cymbals3DrumKitView extends InstrumentView{
    /**
     * Assigned by id in init and null until then, so ModifyBackground must not be called before
     * init. The view found under that id must be of this class's type, or the generic cast in
     * findViewById fails.
     */
    private Drum5Cymbals3DrumKitView backgroundView;
    private ImageView drum1ImageView;
    private ImageView drum2ImageView;
    private ImageView drum3ImageView;
    private ImageView drum4ImageView;
    private ImageView drum5ImageView;
    private ImageView cymbals1ImageView;
    private ImageView cymbals2ImageView;
    private ImageView cymbals3ImageView;
    /**
     * Provides the instruments through its drums and cymbals arrays. Only drums 0 to 4 and cymbals
     * 0 to 2 are used here, one for each button.
     */
    private DrumKit drumKit  = DrumKit.DRUM5_CYMBALS3;
    /**
     * Buttons are stored in index order so drumsPlay(pos) and cymbalsPlay(pos) can find a button
     * from an instrument index. init appends to these lists and nothing clears them, so each call
     * to init adds entries.
     */
    private List<ImageView> drumButtonlist = new ArrayList<>();
    private List<ImageView> cymbalsButtonlist = new ArrayList<>();
    /**
     * Maps each button to the instrument it plays. View does not override equals, so keys are
     * matched by object identity.
     */
    public HashMap<ImageView,MusicalInstruments> musicalInstrumentsHashMap = new HashMap<>();
    /**
     * Used by every AnimaUtils call in the listeners and in the playback methods.
     */
    private Context mContext;

    public Drum5Cymbals3DrumKitView(Context context) {
        super(context);
        this.mContext = context;
    }

    public Drum5Cymbals3DrumKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public Drum5Cymbals3DrumKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }
    /**
     * The four-argument View constructor exists only from API 21, which is why it carries this
     * target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Drum5Cymbals3DrumKitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
    }

    /**
     * 设置替换背景图片
     * @param tuPianId 图片资源id
     */
    public void ModifyBackground(int tuPianId){
        backgroundView.setBackgroundResource(tuPianId);
    }
    /**
     * 鼓组各乐器按钮初始化，保存到容器中
     */
    public void init(){
        // The player is prepared before any listener below is attached and can call play.
        drumKit.InitializePlayer();
        backgroundView = findViewById(R.id.zong_beiji);
        drum1ImageView = findViewById(R.id.gu1);
        drum2ImageView = findViewById(R.id.gu2);
        drum3ImageView = findViewById(R.id.gu3);
        drum4ImageView = findViewById(R.id.gu4);
        drum5ImageView = findViewById(R.id.gu5);
        cymbals1ImageView = findViewById(R.id.c1);
        cymbals2ImageView = findViewById(R.id.c2);
        cymbals3ImageView = findViewById(R.id.c3);
        // The order of these calls sets each button's index: drum1 is 0 and drum5 is 4, and
        // cymbals1 to cymbals3 are 0 to 2.
        drumButtonlist.add(drum1ImageView);
        drumButtonlist.add(drum2ImageView);
        drumButtonlist.add(drum3ImageView);
        drumButtonlist.add(drum4ImageView);
        drumButtonlist.add(drum5ImageView);
        cymbalsButtonlist.add(cymbals1ImageView);
        cymbalsButtonlist.add(cymbals2ImageView);
        cymbalsButtonlist.add(cymbals3ImageView);
        // These entries use the same pairing as the listeners: drumN goes with drums[N-1] and
        // cymbalsN with cymbals[N-1].
        musicalInstrumentsHashMap.put(drum1ImageView, drumKit.drums[0]);
        musicalInstrumentsHashMap.put(drum2ImageView,drumKit.drums[1]);
        musicalInstrumentsHashMap.put(drum3ImageView,drumKit.drums[2]);
        musicalInstrumentsHashMap.put(drum4ImageView,drumKit.drums[3]);
        musicalInstrumentsHashMap.put(drum5ImageView,drumKit.drums[4]);
        musicalInstrumentsHashMap.put(cymbals1ImageView,drumKit.cymbals[0]);
        musicalInstrumentsHashMap.put(cymbals2ImageView,drumKit.cymbals[1]);
        musicalInstrumentsHashMap.put(cymbals3ImageView,drumKit.cymbals[2]);
        // Each drum listener plays the sound, scales the tapped button and reports to Exercise
        // with type 1 and its index. Tapping drum3, for example, reports (1, 2).
        drum1ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.drums[0]);
                AnimaUtils.onClickAnimationScale(mContext,drum1ImageView);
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
        drum5ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.drums[4]);
                AnimaUtils.onClickAnimationScale(mContext,drum5ImageView);
                Exercise.ClickToPlay(1,4);
            }
        });
        // Cymbals use onClickAnimation, while drums use the scale animation.
        cymbals1ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.cymbals[0]);
                AnimaUtils.onClickAnimation(mContext,cymbals1ImageView);
                // Cymbals report type 0, so a tap on the second cymbal reports (0, 1).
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
    /**
     * 自动播放单个鼓动画加声音
     * @param pos 鼓的位置
     */
    @Override
    public void drumsPlay(final int pos){
        // Only the upper bound is checked, so pos must be 0 to 4; a negative pos fails on the
        // array. For example, pos 2 plays drums[2] and animates drum3ImageView.
        if(pos < 5) {
            drumKit.play(drumKit.drums[pos]);
            // play has already run by this point, so if init has not filled the list, the sound is
            // still requested and only the animation is skipped.
            if(drumButtonlist == null || drumButtonlist.size() == 0)
                return;
            // post puts the animation on the button's UI message queue. drumsPlay can therefore be
            // called from a non-UI thread and the animation still runs on the main thread.
            drumButtonlist.get(pos).post(new Runnable() {
                @Override
                public void run() {
                    AnimaUtils.onClickAnimationScale(mContext,drumButtonlist.get(pos));
                }
            });

        }
    }
    /**
     * 自动播放单个镲片动画加声音
     * @param pos 镲的位置
     */
    @Override
    public void cymbalsPlay(final int pos){
        // Uses the same scheme as drumsPlay for cymbal indices 0 to 2, with the plain click
        // animation in place of the scale one. For example, pos 1 plays cymbals[1] and animates
        // cymbals2ImageView.
        if(pos < 3) {
            drumKit.play(drumKit.cymbals[pos]);
            if(cymbalsButtonlist == null || cymbalsButtonlist.size() == 0 )
                return;
            cymbalsButtonlist.get(pos).post(new Runnable() {
                @Override
                public void run() {
                    AnimaUtils.onClickAnimation(mContext,cymbalsButtonlist.get(pos));
                }
            });

        }
    }

    /**
     * 所有乐器普通状态图片
     */
    @Override
    public void normalImageId(){
        // Puts back the normal images that drumsExercisePlay replaced, and needs init to have
        // found the buttons first. Entry i of each static image array goes to button i+1.
        drum1ImageView.setImageResource(Drum.normalImageId[0]);
        drum2ImageView.setImageResource(Drum.normalImageId[1]);
        drum3ImageView.setImageResource(Drum.normalImageId[2]);
        drum4ImageView.setImageResource(Drum.normalImageId[3]);
        drum5ImageView.setImageResource(Drum.normalImageId[4]);
        cymbals1ImageView.setImageResource(Cymbals.normalImageId[0]);
        cymbals2ImageView.setImageResource(Cymbals.normalImageId[1]);
        cymbals3ImageView.setImageResource(Cymbals.normalImageId[2]);
    }

    /**
     * 节奏演示，所有乐器换成练习状态图片
     * @param pos 打击鼓的位置
     */
    @Override
    public void drumsExercisePlay(int pos, long timer, int n) {
        // pos only decides whether the swap happens. Every pos below 5 gives the same eight
        // exercise images, and timer and n do not change them.
        if(pos < 5) {
            drum1ImageView.setImageResource(Drum.exerciseImageId[0]);
            drum2ImageView.setImageResource(Drum.exerciseImageId[1]);
            drum3ImageView.setImageResource(Drum.exerciseImageId[2]);
            drum4ImageView.setImageResource(Drum.exerciseImageId[3]);
            drum5ImageView.setImageResource(Drum.exerciseImageId[4]);
            cymbals1ImageView.setImageResource(Cymbals.exerciseImageId[0]);
            cymbals2ImageView.setImageResource(Cymbals.exerciseImageId[1]);
            cymbals3ImageView.setImageResource(Cymbals.exerciseImageId[2]);
        }
    }

    @Override
    public void cymbalsExercisePlay(int pos, long timer, int n) {

    }
    /**
     * Returns the kit instance that the buttons play, so callers work on the same kit as this
     * view.
     */
    public DrumKit getDrumKit(){
        return drumKit;
    }
}
