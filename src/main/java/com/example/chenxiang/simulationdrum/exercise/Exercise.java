/*
 * Runs a rhythm-practice round: a worker thread walks a list of notes and, using the break time in
 * each entry, posts messages to a handler that drops a spinning drum or cymbal icon into one of
 * three lanes, where each icon crosses the screen in 5 seconds. When an icon's animation starts it
 * is recorded with a hit window, and ClickToPlay checks that window when the player taps an
 * instrument, adding 10 points per hit to a stored running score. Five seconds after the last
 * note, the handler opens a score dialog. The dialog turns points into stars, keeps per-level
 * bests and offers replay, exit or a switch to Play's demo. All state is static and shared by
 * these steps; switching stops a round, and freed also clears the session bests and pending
 * messages.
 */
package com.example.chenxiang.simulationdrum.exercise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.diaLog.ScoreDialog;
import com.example.chenxiang.simulationdrum.drumkit.Cymbals;
import com.example.chenxiang.simulationdrum.drumkit.Drum;
import com.example.chenxiang.simulationdrum.play.AutoPlayEntity;
import com.example.chenxiang.simulationdrum.play.Play;
import com.example.chenxiang.simulationdrum.utils.ScreenUtil;
import com.example.chenxiang.simulationdrum.view.InstrumentView;
import com.lafonapps.common.preferences.Preferences;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tyrantgit.explosionfield.ExplosionField;

/**
 * Every method reads the static fields that exercisePlay last stored, so a new call replaces the
 * context and views used everywhere.
 */
public class Exercise {

    /**
     * Attached anew only when null or when the context changes. On a hit it explodes the lane's
     * hit image, and it is cleared when a round ends or restarts.
     */
    private static ExplosionField explosionField;
    /**
     * Notes whose animation has started, each with its hit window. Entries are appended on the
     * handler's thread in onAnimationStart and searched by ClickToPlay.
     */
    public static List<ExerciseEntity> exerciseEntityList = new ArrayList<>();
    /**
     * A nonzero value tells the worker thread to stop at its next entry and skip the final score
     * message; switching sets it to 1. It is volatile so the worker sees a write made on another
     * thread.
     */
    public static volatile int THREADLOCK = 0;
    /**
     * Stored score after the last tap: the points from that tap plus the value kept under "score".
     */
    public static int totalScore;
    /**
     * The entry the worker thread is handling, overwritten on each loop step.
     */
    public static AutoPlayEntity autoPlayEntity;
    /**
     * Animation sets still running, kept so switching can cancel them.
     */
    private static List<AnimationSet> animationSetList = new ArrayList<>();
    public static ScoreDialog dialog;
    private static Context mContext;
    /**
     * Holds 0 or 1 and is written only by the worker thread; 1 means the next zero-time entry
     * closes a burst.
     */
    private static int CONTINUOUS_RECORDING = 0;//连拍录音的状态
    private static int mCurrentPosition;//关卡数
    private static RelativeLayout mAnimation_view;//游戏界面
    private static List<RelativeLayout> mBallContainer;//瀑布流
    private static List<ImageView> mBoZhaYanSeList;//爆炸效果
    /**
     * Stars and points of every round finished since the last freed call; store compares the saved
     * bests against their maxima.
     */
    private static List<Float> xinshuList = new ArrayList<>();//心数集合
    private static List<Integer> fenshuList = new ArrayList<>();//分数集合
    //鼓乐时光节奏训练
    public static int[] scrollDiagramDrum = new int[]{
            R.drawable.ic_drum_one_one_little,//小鼓l
            R.drawable.floor_tom_tom_colour_little,
            R.drawable.ic_snare_drum_stand_colour_l,//军鼓l
            R.drawable.ic_tom_tom_colour_l,//手鼓l
            R.drawable.ic_tom_tom_m_colour_l,//低手鼓l
            R.drawable.ic_tom_tom_h_colour_l,//高手鼓l
            R.drawable.ic_tom_tom_l_l_colour_l,//落地手鼓l
            R.drawable.ic_tom_tom_l_colour_l};//落地大鼓l(没有)
    /**
     * Icon for each cymbal species, indexed by the message's obj when what is 0; scrollDiagramDrum
     * serves what 1, and any other what leaves the icon blank.
     */
    private static int[] scrollDiagramCymbals = new int[]{
            R.drawable.ic_hi_hat_cymbal_m_colour_l,//威空钹l
            R.drawable.ic_crash_cymbal_colour_l,//右撞钹l
            R.drawable.ic_ride_cymbal_colour_l,//右Ride钹l
            R.drawable.ic_hi_hat_cymbal_colour_l,//双击钹l
            R.drawable.ic_shuicha_colour_l};//左撞钹l(水镲)


    /**
     * Keeps autoList and the views so the dialog's replay and practise buttons can run the same
     * notes again, then shows the overlay and spawns the worker thread.
     */
    public static void exercisePlay(Context context, final ArrayList<AutoPlayEntity> autoList, InstrumentView drumKitView, List<RelativeLayout> ballContainer, RelativeLayout animation_view, List<ImageView> boZhaYanSeList, int currentPosition) {
        // attach2Window needs an Activity, so context must be one or the cast throws. Rounds on the
        // same screen reuse its overlay.
        if (explosionField == null || context != mContext) {
            explosionField = ExplosionField.attach2Window((Activity) context);
        }
        mContext = context;
        mBallContainer = ballContainer;
        mAnimation_view = animation_view;
        mBoZhaYanSeList = boZhaYanSeList;

        //存入静态内部类
        ExerciseEntity.exerciseEntity.setAutoList(autoList);
        ExerciseEntity.exerciseEntity.setInstrumentView(drumKitView);
        ExerciseEntity.exerciseEntity.setNumber(autoList);

        mAnimation_view.setVisibility(View.VISIBLE);
        drumKitView.drumsExercisePlay(0, 1, 1);
        // Selects the key pair that gameScoreStorage uses for this round's bests.
        mCurrentPosition = currentPosition;
        //开始自动演示
        if (autoList != null && autoList.size() != 0) {
            Log.d("TAG", "autoPlay: " + autoList.toString());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < autoList.size(); i++) {
                        autoPlayEntity = autoList.get(i);
                        // Checked before each entry, so switching stops the loop within one break
                        // time.
                        if (THREADLOCK != 0) {
                            break;
                        }
                        // A break time of 0 marks a burst note. Zero-time entries alternate
                        // between start (arg1 1) and stop (arg1 2), and CONTINUOUS_RECORDING
                        // remembers which one is next.
                        if (autoPlayEntity.getCurrentBreakTime() != 0) {
                            //非连拍
                            Message message = new Message();
                            message.obj = autoPlayEntity.getSpecies();//乐器的种类
                            message.arg1 = 0;//控制连拍的时候的开始中间结束(0代表非连拍)
                            message.arg2 = (int) autoPlayEntity.getCurrentBreakTime();
                            // what carries the instrument group, 0 for cymbal and 1 for drum, as
                            // read by playAnimation's switch.
                            message.what = autoPlayEntity.getType();
                            if (mHandler != null) {
                                mHandler.sendMessage(message);
                            }
                        } else if (autoPlayEntity.getCurrentBreakTime() == 0 && CONTINUOUS_RECORDING == 0) {
                            //连拍开始的定义
                            Message message = new Message();
                            message.obj = autoPlayEntity.getSpecies();
                            message.arg1 = 1;
                            message.arg2 = (int) autoPlayEntity.getCurrentBreakTime();
                            message.what = autoPlayEntity.getType();
                            if (mHandler != null) {
                                mHandler.sendMessage(message);
                            }
                            CONTINUOUS_RECORDING = 1;
                        } else if (autoPlayEntity.getCurrentBreakTime() == 0 && CONTINUOUS_RECORDING == 1) {
                            //连拍停止的定义
                            Message message = new Message();
                            message.obj = autoPlayEntity.getSpecies();
                            message.arg1 = 2;
                            message.arg2 = (int) autoPlayEntity.getCurrentBreakTime();
                            message.what = autoPlayEntity.getType();
                            if (mHandler != null) {
                                mHandler.sendMessage(message);
                            }
                            CONTINUOUS_RECORDING = 0;
                        }
                        try {
                            if (autoPlayEntity.getCurrentBreakTime() != 0) {
                                // Only timed entries pause the loop; zero-time entries are posted
                                // back to back. A timed entry also closes any open burst: for
                                // break times 0, 300, 0 the lanes are 1, 0, then 1 again.
                                Thread.sleep(autoPlayEntity.getCurrentBreakTime());
                                CONTINUOUS_RECORDING = 0;//当连拍完成后继续正常录
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // The 5000 ms delay matches the flight time set in panAndRotate, so the last
                    // note has crossed the screen before pingFen runs.
                    if (THREADLOCK == 0 && mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(100, 5000);
                    }
                }
            }).start();
        }

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that initialises this class, so
     * its messages and posts run there. A what of 100 opens scoring; any other what places a note,
     * with obj as species, arg1 as lane and arg2 as break time.
     */
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                pingFen();
            } else {
                playAnimation(msg.what, (Integer) msg.obj, msg.arg1, msg.arg2);
            }
        }
    };

    @SuppressLint("ResourceType")
    private static void playAnimation(int what, int pos, int lane, int timer) {
        ImageView img = new ImageView(mContext);
        switch (what) {
            //镲
            case 0:
                //加载图片资源
                Picasso.with(mContext).load(scrollDiagramCymbals[pos]).resize(40, 40).into(img);
                break;
            //鼓
            case 1:
                //加载图片资源
                Picasso.with(mContext).load(scrollDiagramDrum[pos]).resize(40, 40).into(img);
                break;
        }

        final RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // arg1 chooses the lane: 0 for a single note, 1 for a burst start, 2 for a burst stop. So
        // ballContainer and boZhaYanSeList need at least three entries.
        mBallContainer.get(lane).addView(img, lp1);
        panAndRotate(img, mContext, timer, mBallContainer.get(lane), what, pos, lane);
        // Each new note also sweeps the list and removes from their lanes the icons whose hit
        // window has closed; the entries themselves stay in the list.
        for (int t = 0; t < exerciseEntityList.size(); t++) {
            long time = System.currentTimeMillis();
            ExerciseEntity exercise = exerciseEntityList.get(t);
            if (exercise.getLatestStrikeTime() <= time) {
                exercise.getContainer().removeView(exercise.getScrollView());
                Log.d("TAG", "playAnimation:移除yyyyyyyy");
            }
        }

    }

    /**
     * Spins the icon two full turns backwards about (20, 20), the centre of the 40 by 40 icon,
     * while sliding it from 50 px left of its place to the screen width. Both motions are linear
     * over 5000 ms, and fillAfter holds the icon at the end point.
     */
    public static void panAndRotate(final ImageView view, Context context, final int timer, final RelativeLayout ballContainer, final int type, final int pos, final int explosionIndex) {

        Interpolator linearInterpolator = new LinearInterpolator();

        final RotateAnimation rotateAnim = new RotateAnimation(0, -720, 20, 20);
        rotateAnim.setInterpolator(linearInterpolator);
        final TranslateAnimation translateAnim = new TranslateAnimation(Animation.ABSOLUTE, -50, Animation.ABSOLUTE, ScreenUtil.getWidth(context), Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        translateAnim.setInterpolator(linearInterpolator);

        final AnimationSet set = new AnimationSet(false);
        set.addAnimation(rotateAnim);
        set.addAnimation(translateAnim);
        set.setFillAfter(true);
        set.setDuration(5000);
        set.setInterpolator(linearInterpolator);
        set.setAnimationListener(new Animation.AnimationListener() {
            // The note is recorded here, so its window is measured from when the animation really
            // starts. Worked: a start at t gives latestStrikeTime t + 4550 and earliestHitTime t +
            // 3750, an 800 ms window that ends 450 ms before the flight does.
            @Override
            public void onAnimationStart(Animation animation) {
                //记录动画开始列表
                animationSetList.add(set);
                //都是毫秒
                long time = System.currentTimeMillis();
                //动画结束时界面消失的时间
                long latestStrikeTime = System.currentTimeMillis() + 5000 - 450;
                //最早可以击中的时间
                long earliestHitTime = latestStrikeTime - 800;
                //记录动画关键参数
                ExerciseEntity exerciseEntity = new ExerciseEntity();
                exerciseEntity.setContainer(ballContainer);//对应的容器
                exerciseEntity.setScrollView(view);//画面
                exerciseEntity.setType(type);//乐器镲和鼓
                exerciseEntity.setSpecies(pos);//乐器的级别
                exerciseEntity.setStartTime(time);//开始时间
                exerciseEntity.setEarliestHitTime(earliestHitTime);//最早击中的时间
                exerciseEntity.setLatestStrikeTime(latestStrikeTime);//消失的时间
                exerciseEntity.setExplosionIndex(explosionIndex);//中爆效果显示的索引
                exerciseEntityList.add(exerciseEntity);


            }

            // Drops the set from the running list. The note entry and its view are left for
            // playAnimation's sweep, ClickToPlay or switching.
            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束时从动画列表移除
                animationSetList.remove(animation);
                Log.d("TAG", "onAnimationEnd: " + set.getStartTime());

                rotateAnim.cancel();
                translateAnim.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(set);
    }

    /**
     * type is the instrument group (0 cymbal, 1 drum) and pos the species index, matched against
     * each note's type and species.
     */
    public static void ClickToPlay(final int type, final int pos) {
        // Taps are handled one at a time on the UI thread, which also adds and clears the notes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                for (int i = 0; i < exerciseEntityList.size(); i++) {
                    final ExerciseEntity exerciseEntity = exerciseEntityList.get(i);
                    // Both time bounds are strict, and only the first matching note in list order
                    // is taken. A note of another instrument, or one outside its 800 ms window,
                    // scores nothing.
                    if (exerciseEntity.getEarliestHitTime() < time && time < exerciseEntity.getLatestStrikeTime() && type == exerciseEntity.getType() && pos == exerciseEntity.getSpecies()) {
                        ExerciseEntity.exerciseEntity.setScore(10);
                        Log.d("TAG", "ClickToPlay:100分 100");
                        // The note leaves the list at once, so a second tap cannot score it again.
                        exerciseEntityList.remove(i);
                        // Posted to the icon's own queue: the icon shrinks to nothing and stops,
                        // the lane's hit image is set to the instrument's picture and exploded,
                        // then the icon leaves its lane.
                        exerciseEntity.getScrollView().post(new Runnable() {
                            @Override
                            public void run() {
                                final ViewGroup.LayoutParams clp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                exerciseEntity.getScrollView().setLayoutParams(clp);
                                exerciseEntity.getScrollView().setScaleX(0);
                                exerciseEntity.getScrollView().setScaleY(0);
                                exerciseEntity.getScrollView().clearAnimation();
                                if (mBoZhaYanSeList != null) {
                                    if (exerciseEntity.getType() == 1) {
                                    // The hit image list is indexed by lane, the same index used
                                    // for mBallContainer.
                                    mBoZhaYanSeList.get(exerciseEntity.getExplosionIndex()).setImageResource(Drum.exerciseImageId[exerciseEntity.getSpecies()]);
                                } else {
                                    mBoZhaYanSeList.get(exerciseEntity.getExplosionIndex()).setImageResource(Cymbals.exerciseImageId[exerciseEntity.getSpecies()]);
                                }
                                explosionField.explode(mBoZhaYanSeList.get(exerciseEntity.getExplosionIndex()));
                            }
                                exerciseEntity.getContainer().removeView(exerciseEntity.getScrollView());

                            }
                        });
                        break;
                    }
                }
                // Runs after every tap, hit or miss, and a miss adds 0. Example: a stored 20 plus
                // a hit gives 30. The session score then goes back to 0, so the next tap cannot
                // add it twice.
                totalScore = ExerciseEntity.exerciseEntity.getScore() + (int) Preferences.getSharedPreference().getValue("score", 0);
                ExerciseEntity.exerciseEntity.setScore(0);
                Preferences.getSharedPreference().putValue("score", totalScore);
            }
        });
    }

    /**
     * Walks the view tree and sets scale and alpha of each leaf view back to 1; groups themselves
     * are left unchanged.
     */
    private static void reset(View root) {
        if (root instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) root;
            for (int i = 0; i < parent.getChildCount(); i++) {
                reset(parent.getChildAt(i));
            }
        } else {
            root.setScaleX(1f);
            root.setScaleY(1f);
            root.setAlpha(1f);
        }
    }

    /**
     * Makes each leaf view clickable so one click explodes it; the listener then removes itself,
     * so a view explodes only once.
     */
    private static void addListener(View root) {
        if (root instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) root;
            for (int i = 0; i < parent.getChildCount(); i++) {
                addListener(parent.getChildAt(i));
            }
        } else {
            root.setClickable(true);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    explosionField.explode(v);
                    v.setOnClickListener(null);
                }
            });
        }
    }

    /**
     * Runs on the handler's thread when message 100 arrives. Reads the round's points from "score"
     * and converts them to stars, where 10 points per note earns 5 stars.
     */
    @SuppressLint("NewApi")
    public static void pingFen() {
        dialog = new ScoreDialog(mContext);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        int points = (int) Preferences.getSharedPreference().getValue("score", 0);
        float score = points;
        dialog.setScore(points);
        // This is float division because score is a float: 10 notes and 60 points give 60 / 100 *
        // 5 = 3 stars. The divisor is the size of the list set by setNumber from autoList, which
        // is non-empty here because only a non-empty list starts the thread.
        dialog.setStar((score) / (ExerciseEntity.exerciseEntity.getNumber().size()*10) * 5);
        final float stars = (score) / (ExerciseEntity.exerciseEntity.getNumber().size()*10) * 5;
        //存储分数和心数
        fenshuList.add(points);
        xinshuList.add(stars);
        gameScoreStorage();
        // The dialog cannot be cancelled, so the round ends only through one of the three buttons.
        dialog.setCancelable(false);
        dialog.setOnClickAgainListener(new ScoreDialog.OnClickAgainListener() {
            @Override
            public void onClickAgain(DialogInterface dialog) {
                // Replays the same notes on the same views, then clears the running score.
                exercisePlay(mContext, ExerciseEntity.exerciseEntity.getAutoList(), ExerciseEntity.exerciseEntity.getInstrumentView(), mBallContainer, mAnimation_view, mBoZhaYanSeList, mCurrentPosition);
                Preferences.getSharedPreference().putValue("score", 0);
                if (explosionField != null) {
                    explosionField.clear();
                }
                dialog.dismiss();
            }
        });
        dialog.setOnClickCancelListener(new ScoreDialog.OnClickCancelListener() {
            @Override
            public void onClickCancel(DialogInterface dialog) {
                // Exit hides the overlay and restores the instrument images.
                mAnimation_view.setVisibility(View.GONE);
                ExerciseEntity.exerciseEntity.getInstrumentView().normalImageId();
                Preferences.getSharedPreference().putValue("score", 0);
                if (explosionField != null) {
                    explosionField.clear();
                }
                dialog.dismiss();
            }
        });
        dialog.setOnClickPractiseListener(new ScoreDialog.OnClickPractiseListener() {
            @Override
            public void onClickPractise(DialogInterface dialog) {
                // Clears Play's stop flag before handing the same notes to Play.autoPlay, so
                // practice runs them as Play's demo.
                Play.THREADLOCK = 0;
                Play.autoPlay(mContext, ExerciseEntity.exerciseEntity.getAutoList(), ExerciseEntity.exerciseEntity.getInstrumentView(), mBallContainer, mAnimation_view, mBoZhaYanSeList, mCurrentPosition);
                mAnimation_view.setVisibility(View.GONE);
                ExerciseEntity.exerciseEntity.getInstrumentView().normalImageId();
                Preferences.getSharedPreference().putValue("score", 0);
                if (explosionField != null) {
                    explosionField.clear();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Level indices 0 to 9 each map to a pair of stars and points keys; any other index saves no
     * bests.
     */
    private static void gameScoreStorage() {
        if (mCurrentPosition == 0) {
            store("mayilashu", "mayilafen");
        } else if (mCurrentPosition == 1) {
            store("sijifenshu", "shijifen");
        } else if (mCurrentPosition == 2) {
            store("luxiouzishu", "luxiouzifen");
        } else if (mCurrentPosition == 3) {
            store("shenrixinshu", "shenrifenshu");
        } else if (mCurrentPosition == 4) {
            store("xiaoxinxinshu", "xiaoxinxinfen");
        } else if (mCurrentPosition == 5) {
            store("xiaoguxinshu", "xiaogufen");
        } else if (mCurrentPosition == 6) {
            store("yangwawaxinshu", "yangwawafen");
        } else if (mCurrentPosition == 7) {
            store("tiebixinshu", "tiebifen");
        } else if (mCurrentPosition == 8) {
            store("guangnanxinshu", "guannanfen");
        } else if (mCurrentPosition == 9) {
            store("bubugaoshu", "bubugaofen");
        }

    }

    /**
     * Keeps the higher of the saved best and this session's best for both values, and a saved 0
     * counts as no best yet. Example: saved 3.0 stars against a list maximum of 4.5 writes 4.5;
     * saved 80 points against a maximum of 60 writes 80 back.
     */
    private static void store(String xinshuKey, String fenshuKey) {
        float xinshu = (float) Preferences.getSharedPreference().getValue(xinshuKey, 0.0f);
        if (xinshu == 0.0f || xinshu < Collections.max(xinshuList)) {
            Preferences.getSharedPreference().putValue(xinshuKey, Collections.max(xinshuList));
        } else {
            Preferences.getSharedPreference().putValue(xinshuKey, xinshu);
        }
        int fenshu = (int) Preferences.getSharedPreference().getValue(fenshuKey, 0);
        if (fenshu == 0 || fenshu < Collections.max(fenshuList)) {
            fenshu = Collections.max(fenshuList);
            Preferences.getSharedPreference().putValue(fenshuKey, fenshu);
        } else {
            Preferences.getSharedPreference().putValue(fenshuKey, fenshu);
        }
    }

    /**
     * Stops the round in progress: clears explosions, stops the worker, restores the instrument
     * images, cancels each running flight, removes every recorded note icon and empties the note
     * list.
     */
    public static void switching() {
        if (explosionField != null) {
            explosionField.clear();
        }
        // Set before the note views are removed, so the worker posts no new note or score message
        // after its current entry.
        THREADLOCK = 1;
        if (ExerciseEntity.exerciseEntity.getInstrumentView() != null)
            ExerciseEntity.exerciseEntity.getInstrumentView().normalImageId();
        if (animationSetList != null && animationSetList.size() != 0)
            for (int f = 0; f < animationSetList.size(); f++) {
                if (animationSetList.get(f) != null) {
                    animationSetList.get(f).cancel();
                }
            }
        if (exerciseEntityList != null && exerciseEntityList.size() != 0) {
            for (int t = 0; t < exerciseEntityList.size(); t++) {
                ExerciseEntity exercise = exerciseEntityList.get(t);
                exercise.getContainer().removeView(exercise.getScrollView());
                Log.d("TAG", "playAnimation:移除xxxxxxxx");
            }
        }
        if (exerciseEntityList != null) {
            exerciseEntityList.clear();
        }
    }

    /**
     * Tears everything down: the session bests, the round via switching, an open dialog and every
     * pending message, including a delayed score message 100.
     */
    public static void freed() {
        if (xinshuList != null) {
            xinshuList.clear();
        }
        if (fenshuList != null) {
            fenshuList.clear();
        }
        switching();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (exerciseEntityList != null) {
            exerciseEntityList.clear();
        }
    }
}
