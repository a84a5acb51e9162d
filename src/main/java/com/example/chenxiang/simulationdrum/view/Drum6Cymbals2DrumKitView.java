/*
 * Connects eight image buttons, six drums and two cymbals, to the DRUM6_CYMBALS2 kit, so each
 * gives a sound and an animation when tapped or when triggered in code. Call init before the other
 * methods. It prepares the kit's player, finds the buttons by id, stores them in lists ordered by
 * instrument index and in a button-to-instrument map, and sets the click listeners. On a tap, the
 * matching instrument plays, its button animates, and Exercise gets a type flag (1 for a drum, 0
 * for a cymbal) and the index. drumsPlay and cymbalsPlay play and animate by index without telling
 * Exercise. normalImageId and drumsExercisePlay switch all eight buttons between their normal and
 * exercise images.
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

public class Drum6Cymbals2DrumKitView extends InstrumentView{
    /**
     * Null until init looks it up by id, so ModifyBackground needs init to have run. The view with
     * that id has to be of this class's type, or the generic cast in findViewById fails.
     */
    private Drum6Cymbals2DrumKitView backgroundView;
    private ImageView drum1ImageView;
    private ImageView drum2ImageView;
    private ImageView drum3ImageView;
    private ImageView drum4ImageView;
    private ImageView drum5ImageView;
    private ImageView drum6ImageView;
    private ImageView cymbals1ImageView;
    private ImageView cymbals2ImageView;

    /**
     * Supplies the instruments through its drums and cymbals arrays. Only drums 0 to 5 and cymbals
     * 0 to 1 are used, one for each button.
     */
    private DrumKit drumKit  = DrumKit.DRUM6_CYMBALS2;
    /**
     * These lists hold the buttons by index so drumsPlay and cymbalsPlay can turn pos into a
     * button. init only appends to them, so calling init again adds more entries.
     */
    private List<ImageView> drumButtonlist = new ArrayList<>();
    private List<ImageView> cymbalsButtonlist = new ArrayList<>();
    /**
     * Gives the instrument each button plays. Keys are compared by identity, because View does not
     * override equals.
     */
    public HashMap<ImageView,MusicalInstruments> musicalInstrumentsHashMap = new HashMap<>();
    /**
     * Passed to every AnimaUtils call in the listeners and in the playback methods.
     */
    private Context mContext;
    public Drum6Cymbals2DrumKitView(Context context) {
        super(context);
        this.mContext = context;
    }

    public Drum6Cymbals2DrumKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public Drum6Cymbals2DrumKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }
    /**
     * This constructor form of View exists only from API 21, which is why it carries this target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Drum6Cymbals2DrumKitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // The player is set up before any listener that calls play is attached.
        drumKit.InitializePlayer();
        backgroundView = findViewById(R.id.zong_beiji);
        drum1ImageView = findViewById(R.id.gu1);
        drum2ImageView = findViewById(R.id.gu2);
        drum3ImageView = findViewById(R.id.gu3);
        drum4ImageView = findViewById(R.id.gu4);
        drum5ImageView = findViewById(R.id.gu5);
        drum6ImageView = findViewById(R.id.gu6);
        cymbals1ImageView = findViewById(R.id.c1);
        cymbals2ImageView = findViewById(R.id.c2);

        // The order of these calls fixes the indices: drum1 is 0, drum6 is 5, cymbals1 is 0 and
        // cymbals2 is 1.
        drumButtonlist.add(drum1ImageView);
        drumButtonlist.add(drum2ImageView);
        drumButtonlist.add(drum3ImageView);
        drumButtonlist.add(drum4ImageView);
        drumButtonlist.add(drum5ImageView);
        drumButtonlist.add(drum6ImageView);
        cymbalsButtonlist.add(cymbals1ImageView);
        cymbalsButtonlist.add(cymbals2ImageView);
        // These entries pair drumN with drums[N-1] and cymbalsN with cymbals[N-1], the same
        // pairing the listeners use.
        musicalInstrumentsHashMap.put(drum1ImageView, drumKit.drums[0]);
        musicalInstrumentsHashMap.put(drum2ImageView,drumKit.drums[1]);
        musicalInstrumentsHashMap.put(drum3ImageView,drumKit.drums[2]);
        musicalInstrumentsHashMap.put(drum4ImageView,drumKit.drums[3]);
        musicalInstrumentsHashMap.put(drum5ImageView,drumKit.drums[4]);
        musicalInstrumentsHashMap.put(drum6ImageView,drumKit.drums[5]);
        musicalInstrumentsHashMap.put(cymbals1ImageView,drumKit.cymbals[0]);
        musicalInstrumentsHashMap.put(cymbals2ImageView,drumKit.cymbals[1]);
        // Each drum listener plays the sound, scales the button and reports to Exercise with type
        // 1 and its index. Tapping drum6, for example, reports (1, 5).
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
        drum6ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.drums[5]);
                AnimaUtils.onClickAnimationScale(mContext,drum6ImageView);
                Exercise.ClickToPlay(1,5);
            }
        });
        // Cymbal buttons use onClickAnimation, while drum buttons use the scale animation.
        cymbals1ImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drumKit.play(drumKit.cymbals[0]);
                AnimaUtils.onClickAnimation(mContext,cymbals1ImageView);
                // Cymbal taps report type 0, so the first cymbal reports (0, 0) and the second
                // reports (0, 1).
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

    }
    /**
     * 自动播放单个鼓动画加声音
     * @param pos 鼓的位置
     */
    @Override
    public void drumsPlay(final int pos){
        // Only pos below 6 is checked, so pos must also be non-negative or the array access fails.
        // For example, pos 5 plays drums[5] and animates drum6ImageView.
        if(pos < 6) {
            drumKit.play(drumKit.drums[pos]);
            // The sound has already been requested at this point, so if init has not filled the
            // list, only the animation is skipped.
            if(drumButtonlist == null || drumButtonlist.size() == 0)
                return;
            // The animation is posted to the button's UI message queue, so this method can be
            // called off the main thread and the animation still runs on it.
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
        // Follows drumsPlay for cymbal indices 0 and 1, using the plain click animation. For
        // example, pos 0 plays cymbals[0] and animates cymbals1ImageView.
        if(pos < 2) {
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
        // Puts back the normal images after drumsExercisePlay and needs the buttons found by init.
        // Entry i of each static image array goes to button i+1.
        drum1ImageView.setImageResource(Drum.normalImageId[0]);
        drum2ImageView.setImageResource(Drum.normalImageId[1]);
        drum3ImageView.setImageResource(Drum.normalImageId[2]);
        drum4ImageView.setImageResource(Drum.normalImageId[3]);
        drum5ImageView.setImageResource(Drum.normalImageId[4]);
        drum6ImageView.setImageResource(Drum.normalImageId[5]);
        cymbals1ImageView.setImageResource(Cymbals.normalImageId[0]);
        cymbals2ImageView.setImageResource(Cymbals.normalImageId[1]);

    }

    /**
     * 节奏演示，所有乐器换成练习状态图片
     * @param pos 打击鼓的位置
     */
    @Override
    public void drumsExercisePlay(int pos, long timer, int n) {
        // The struck position only gates the change. All eight buttons get their exercise image
        // for any pos below 6, whatever timer and n are.
        if(pos < 6) {
            drum1ImageView.setImageResource(Drum.exerciseImageId[0]);
            drum2ImageView.setImageResource(Drum.exerciseImageId[1]);
            drum3ImageView.setImageResource(Drum.exerciseImageId[2]);
            drum4ImageView.setImageResource(Drum.exerciseImageId[3]);
            drum5ImageView.setImageResource(Drum.exerciseImageId[4]);
            drum6ImageView.setImageResource(Drum.exerciseImageId[5]);
            cymbals1ImageView.setImageResource(Cymbals.exerciseImageId[0]);
            cymbals2ImageView.setImageResource(Cymbals.exerciseImageId[1]);
        }
    }

    @Override
    public void cymbalsExercisePlay(int pos, long timer, int n) {

    }

    /**
     * Returns the kit instance the buttons play, so callers share the kit this view uses.
     */
    public DrumKit getDrumKit(){
        return drumKit;
    }
}
