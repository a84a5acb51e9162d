/*
 * Lists ten drum tracks with stored per-track numbers, and answers a tap on play or practice by
 * checking whether the track's notes fit the kit layout saved in preferences. initData builds the
 * rows from preferences and membership status, then setAdapter attaches the row-click callback.
 * play and exercise both go through JudgmentType, which sorts the track's notes into per-layout
 * lists and ends the activity with a result code and a "sheet" extra. EventBus delivers two events
 * between register in onCreate and unregister in onDestroy: one relabels an unlocked row, and the
 * other starts practice for a position.
 */
package com.example.chenxiang.simulationdrum.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.adapter.DrumScoreAdapter;
import com.example.chenxiang.simulationdrum.diaLog.DrumTypeDialog;
import com.example.chenxiang.simulationdrum.drumkit.DrumScore;
import com.example.chenxiang.simulationdrum.event.ListChageEvent;
import com.example.chenxiang.simulationdrum.event.StartExerciseEvent;
import com.example.chenxiang.simulationdrum.play.AutoPlayEntity;
import com.example.chenxiang.simulationdrum.view.VideoAdDialog;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.common.base.BaseActivity;
import com.lafonapps.common.preferences.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrumScoreActivity extends BaseActivity {

    private ListView mListView;
    private DrumScoreAdapter mScoreAdapter;
    private ImageButton local_music_back;
    /**
     * Backing data for the adapter. Row index equals track position, and that position is the
     * value sent back in the "sheet" extra and used to index DrumKitActivity.mList.
     */
    private ArrayList<DrumScore> mScoreList = new ArrayList<>();
    private VideoAdDialog videoAdDialog;
    //乐谱和练习
    private static final int PLAY_MARK = 88;
    /**
     * Result codes: PLAY_MARK (88) and EXERCISE (99) mean the track can run on the current kit, and
     * JUDGMENT_TYPE (66) means it cannot.
     */
    private static final int JUDGMENT_TYPE = 66;
    private static final int EXERCISE = 99;

    /**
     * Holds the mark, PLAY_MARK or EXERCISE, of the latest check. It is written at the start of
     * JudgmentType, before the outcome is known.
     */
    public  static int JUDGMENT;
    public  static DrumTypeDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_drum_score);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * Builds exactly ten rows. Each track has two stored values: a float passed as the DrumScore
     * number and an int shown as a "(N points)" label. For example, a stored mayilafen of 120
     * gives music_1 the label "(120 " + points + ")". Missing keys default to 0 and 0.0f.
     */
    private void initData() {
        //读取相关数据
        float shenrixinshu = (float) Preferences.getSharedPreference().getValue("shenrixinshu",0.0f);
        int shenrifenshu = (int) Preferences.getSharedPreference().getValue("shenrifenshu",0);
        float xiaoxinxinshu = (float) Preferences.getSharedPreference().getValue("xiaoxinxinshu",0.0f);
        int xiaoxinxinfen = (int) Preferences.getSharedPreference().getValue("xiaoxinxinfen",0);
        float xiaoguxinshu = (float) Preferences.getSharedPreference().getValue("xiaoguxinshu",0.0f);
        int xiaogufen = (int) Preferences.getSharedPreference().getValue("xiaogufen",0);
        float yangwawaxinshu = (float) Preferences.getSharedPreference().getValue("yangwawaxinshu",0.0f);
        int yangwawafen = (int) Preferences.getSharedPreference().getValue("yangwawafen", 0);
        float tiebixinshu = (float) Preferences.getSharedPreference().getValue("tiebixinshu", 0.0f);
        int tiebifen = (int) Preferences.getSharedPreference().getValue("tiebifen", 0);
        float guangnanxinshu = (float) Preferences.getSharedPreference().getValue("guangnanxinshu", 0.0f);
        int guannanfen = (int) Preferences.getSharedPreference().getValue("guannanfen", 0);
        float bubugaoshu = (float) Preferences.getSharedPreference().getValue("bubugaoshu", 0.0f);
        int bubugaofen = (int) Preferences.getSharedPreference().getValue("bubugaofen", 0);
        float luxiouzishu = (float) Preferences.getSharedPreference().getValue("luxiouzishu", 0.0f);
        int luxiouzifen = (int) Preferences.getSharedPreference().getValue("luxiouzifen", 0);
        float sijifenshu = (float) Preferences.getSharedPreference().getValue("sijifenshu", 0.0f);
        int shijifen = (int) Preferences.getSharedPreference().getValue("shijifen", 0);
        float mayilashu = (float) Preferences.getSharedPreference().getValue("mayilashu", 0.0f);
        int mayilafen = (int) Preferences.getSharedPreference().getValue("mayilafen", 0);



        // Members get the practice label on every row. Non-members get it only on row 0, and rows
        // 1 to 9 show try_out. The click handler in setAdapter applies the same split. Difficulty
        // is simple for tracks 1 to 5, medium for 6 to 9 and difficult for 10.
        if (AliPayCommonConfig.sharedCommonConfig.getProductIsValid(this)) {
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_1), "",
                    mayilashu, getString(R.string.playing), getString(R.string.practice), false, getString(R.string.simple), "(" + mayilafen + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_2), "",
                    sijifenshu, getString(R.string.playing), getString(R.string.practice), false, getString(R.string.simple), "(" + shijifen + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_3), "",
                    luxiouzishu, getString(R.string.playing), getString(R.string.practice), false, getString(R.string.simple), "(" + luxiouzifen + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_4), "",
                    shenrixinshu, getString(R.string.playing), getString(R.string.practice), false, getString(R.string.simple), "(" + shenrifenshu  + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_5), "",
                    xiaoxinxinshu, getString(R.string.playing), getString(R.string.practice), false, getString(R.string.simple), "(" + xiaoxinxinfen  + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_6), "",
                    xiaoguxinshu, getString(R.string.playing), getString(R.string.practice), false, getString(R.string.medium), "(" + xiaogufen  + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_7), "",
                    yangwawaxinshu, getString(R.string.playing), getString(R.string.practice), false, getString(R.string.medium), "(" + yangwawafen  + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_8), "",
                    tiebixinshu, getString(R.string.playing), getString(R.string.practice), false, getString(R.string.medium), "(" + tiebifen  + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_9), "",
                    guangnanxinshu, getString(R.string.playing), getString(R.string.practice), false, getString(R.string.medium), "(" +guannanfen  + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_10), "",
                    bubugaoshu, getString(R.string.playing), getString(R.string.practice), false, getString(R.string.difficult), "(" + bubugaofen  + " " + getString(R.string.points) + ")"));

        } else {
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_1), "",
                    mayilashu, getString(R.string.playing), getString(R.string.practice), false, getString(R.string.simple), "(" + mayilafen + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_2), "",
                   sijifenshu, getString(R.string.playing), getString(R.string.try_out), false, getString(R.string.simple), "(" +  shijifen + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_3), "",
                    luxiouzishu, getString(R.string.playing), getString(R.string.try_out), false, getString(R.string.simple), "(" + luxiouzifen + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_4), "",
                    shenrixinshu, getString(R.string.playing), getString(R.string.try_out), false, getString(R.string.simple), "(" + shenrifenshu  + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_5), "",
                    xiaoxinxinshu, getString(R.string.playing), getString(R.string.try_out), false, getString(R.string.simple), "(" + xiaoxinxinfen  + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_6), "",
                    xiaoguxinshu, getString(R.string.playing), getString(R.string.try_out), false, getString(R.string.medium), "(" + xiaogufen  + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_7), "",
                    yangwawaxinshu, getString(R.string.playing), getString(R.string.try_out), false, getString(R.string.medium), "(" + yangwawafen  + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_8), "",
                    tiebixinshu, getString(R.string.playing), getString(R.string.try_out), false, getString(R.string.medium), "(" + tiebifen  + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_9), "",
                    guangnanxinshu, getString(R.string.playing), getString(R.string.try_out), false, getString(R.string.medium), "(" +guannanfen  + " " + getString(R.string.points) + ")"));
            mScoreList.add(new DrumScore(R.drawable.ic_qumu, getString(R.string.music_10), "",
                    bubugaoshu, getString(R.string.playing), getString(R.string.try_out), false, getString(R.string.difficult), "(" + bubugaofen  + " " + getString(R.string.points) + ")"));
        }
        setAdapter();
    }

    private void fenshu() {

    }

    /**
     * Needs initView to have run first, because it returns early while mListView is null. It
     * builds a new adapter each time it runs.
     */
    private void setAdapter() {
        if (mListView == null) {
            return;
        }
        mListView.setDivider(new ColorDrawable(Color.BLACK));
        mListView.setDividerHeight(1);
        // mScoreList always holds ten entries after initData, so this branch runs whenever the
        // view exists.
        if (mScoreList.size() > 0) {
            mScoreAdapter = new DrumScoreAdapter(this, mScoreList);
            mListView.setAdapter(mScoreAdapter);
            // mark tells which button on the row was tapped: 0 means play and 1 means practice.
            // Any other value does nothing.
            mScoreAdapter.setOnChatSwipeListener(new DrumScoreAdapter.onChatSwipeListener() {
                @Override
                public void onClick(int position, int mark) {
                    if (mark == 0) {
                        play(position);
                    }
                    if (mark == 1) {
                        // Non-members can practice only track 0. For any other row they are sent
                        // to VipDialogActivity with the row index in "currentPosition", and no
                        // result is set here.
                        if (AliPayCommonConfig.sharedCommonConfig.getProductIsValid(DrumScoreActivity.this)){
                            exercise(position);
                        }else {
                            if (position == 0){
                                exercise(0);
                            }else {
                                Intent intent = new Intent(DrumScoreActivity.this, VipDialogActivity.class);
                                intent.putExtra("currentPosition", position);
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Switches one row's label to "practice" after it is unlocked. count must be a valid index
     * into mScoreList, and mScoreAdapter must already be set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListChageEvent event) {
        int count = event.getCount();
        mScoreList.get(count).setPracticeMode(getString(R.string.practice));
        mScoreAdapter.notifyDataSetChanged();
    }

    /**
     * Builds and shows a reward dialog for one track, passing a fixed 1 and four labels. The
     * dialog is kept in videoAdDialog, so each call replaces the earlier reference.
     */
    public void showVideoAdDialog(int reward, String sheet) {
        videoAdDialog = new VideoAdDialog(DrumScoreActivity.this, reward, 1, sheet,getString(R.string.watch_the_video),
                getString(R.string.just_once), getString(R.string.unlock_the_track),getString(R.string.vip_tequan_1));
        Log.i("jier", "DrumKitActivity" + sheet);
        videoAdDialog.show();
    }

    /**
     * Starts the same check as tapping practice on the event's position. It skips the membership
     * test that the row click applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StartExerciseEvent event) {
        exercise(event.getCurrentPosition());
    }


    /**
     * The row click already arrives on the UI thread, where runOnUiThread runs the Runnable at
     * once. From any other thread it posts the Runnable instead.
     */
    private void play(final int currentPosition) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JudgmentType(currentPosition,PLAY_MARK);
            }
        });
    }

    /**
     * Six layouts, each with a drum list and a cymbal list, chosen by the preference index
     * recordClick from 0 to 5. The digits in each name give the drum and cymbal count. A list
     * collects the note species of the current track that the layout's threshold rejects.
     */
    private List<Integer> drum6Cymbals4DrumKitViewDrumList = new ArrayList<>();
    private List<Integer> drum4Cymbals3DrumKitViewDrumList = new ArrayList<>();
    private List<Integer> drum5Cymbals3DrumKitViewDrumList = new ArrayList<>();
    private List<Integer> drum6Cymbals2DrumKitViewDrumList = new ArrayList<>();
    private List<Integer> drum6Cymbals5DrumKitViewDrumList = new ArrayList<>();
    private List<Integer> drum8Cymbals3DrumKitViewDrumList = new ArrayList<>();

    private List<Integer> drum6Cymbals4DrumKitViewCymbalsList = new ArrayList<>();
    private List<Integer> drum4Cymbals3DrumKitViewCymbalsList = new ArrayList<>();
    private List<Integer> drum5Cymbals3DrumKitViewCymbalsList = new ArrayList<>();
    private List<Integer> drum6Cymbals2DrumKitViewCymbalsList = new ArrayList<>();
    private List<Integer> drum6Cymbals5DrumKitViewCymbalsList = new ArrayList<>();
    private List<Integer> drum8Cymbals3DrumKitViewCymbalsList = new ArrayList<>();


    /**
     * Read fresh on every check from the "isOnRecordClick" preference, so a layout change made
     * elsewhere takes effect on the next tap.
     */
    private int recordClick;
    /**
     * The result code is MARK only when every list is still empty after the scan. Otherwise it is
     * JUDGMENT_TYPE. Either way the activity finishes with the track position in "sheet".
     */
    private void  JudgmentType(int currentPosition,int MARK){
        JUDGMENT = MARK;
        // Clearing is required because these fields outlive one call. Without it, rejected notes
        // from an earlier check would make every later track fail.
        if (drum6Cymbals4DrumKitViewDrumList != null) {
            drum6Cymbals4DrumKitViewDrumList.clear();
        }
        if (drum4Cymbals3DrumKitViewDrumList != null) {
            drum4Cymbals3DrumKitViewDrumList.clear();
        }
        if (drum5Cymbals3DrumKitViewDrumList != null) {
            drum5Cymbals3DrumKitViewDrumList.clear();
        }
        if (drum6Cymbals2DrumKitViewDrumList != null) {
            drum6Cymbals2DrumKitViewDrumList.clear();
        }
        if (drum6Cymbals5DrumKitViewDrumList != null) {
            drum6Cymbals5DrumKitViewDrumList.clear();
        }
        if (drum8Cymbals3DrumKitViewDrumList != null) {
            drum8Cymbals3DrumKitViewDrumList.clear();
        }
        if (drum6Cymbals4DrumKitViewCymbalsList != null) {
            drum6Cymbals4DrumKitViewCymbalsList.clear();
        }
        if (drum4Cymbals3DrumKitViewCymbalsList != null) {
            drum4Cymbals3DrumKitViewCymbalsList.clear();
        }
        if (drum5Cymbals3DrumKitViewCymbalsList != null) {
            drum5Cymbals3DrumKitViewCymbalsList.clear();
        }
        if (drum6Cymbals2DrumKitViewCymbalsList != null) {
            drum6Cymbals2DrumKitViewCymbalsList.clear();
        }
        if (drum6Cymbals5DrumKitViewCymbalsList != null) {
            drum6Cymbals5DrumKitViewCymbalsList.clear();
        }
        if (drum8Cymbals3DrumKitViewCymbalsList != null) {
            drum8Cymbals3DrumKitViewCymbalsList.clear();
        }
        recordClick = (int) Preferences.getSharedPreference().getValue("isOnRecordClick", 0);
        // When no track data is loaded, the lists stay empty and the caller receives MARK without
        // any fit check.
        if (DrumKitActivity.mList == null || DrumKitActivity.mList.size() == 0) {

        } else {
            // currentPosition must be a valid index into DrumKitActivity.mList, or get throws.
            ArrayList<AutoPlayEntity> autoList = DrumKitActivity.mList.get(currentPosition);
            for (int i = 0; i < autoList.size(); i++) {
                // For type 1 notes, a species at or above the layout's drum threshold counts as
                // not playable. For example, with recordClick 1 the threshold is 4, so species 4
                // is collected and the result becomes JUDGMENT_TYPE, while species 3 passes.
                if (autoList.get(i).getType() ==1){
                    if (recordClick == 0) {
                        if (autoList.get(i).getSpecies() >= 6) {
                            drum6Cymbals4DrumKitViewDrumList.add(autoList.get(i).getSpecies());
                        }
                    } else if (recordClick == 1) {
                        if (autoList.get(i).getSpecies() >= 4) {
                            drum4Cymbals3DrumKitViewDrumList.add(autoList.get(i).getSpecies());
                        }
                    } else if (recordClick == 2) {
                        if (autoList.get(i).getSpecies() >= 5) {
                            drum5Cymbals3DrumKitViewDrumList.add(autoList.get(i).getSpecies());
                        }
                    } else if (recordClick == 3) {
                        if (autoList.get(i).getSpecies() >= 6) {
                            drum6Cymbals2DrumKitViewDrumList.add(autoList.get(i).getSpecies());
                        }
                    } else if (recordClick == 4) {
                        if (autoList.get(i).getSpecies() >= 6) {
                            drum6Cymbals5DrumKitViewDrumList.add(autoList.get(i).getSpecies());
                        }
                    } else if (recordClick == 5) {
                        if (autoList.get(i).getSpecies() >= 8) {
                            drum8Cymbals3DrumKitViewDrumList.add(autoList.get(i).getSpecies());
                        }
                    }
                }
                // For type 0 notes the cymbal thresholds are 4, 3, 3, 2, 5 and 3 for layouts 0 to
                // 5. A recordClick outside 0 to 5 collects nothing, so the check always succeeds.
                if (autoList.get(i).getType() ==0){
                    if (recordClick == 0) {
                        if (autoList.get(i).getSpecies() >= 4) {
                            drum6Cymbals4DrumKitViewCymbalsList.add(autoList.get(i).getSpecies());
                        }
                    } else if (recordClick == 1) {
                        if (autoList.get(i).getSpecies() >= 3) {
                            drum4Cymbals3DrumKitViewCymbalsList.add(autoList.get(i).getSpecies());
                        }
                    } else if (recordClick == 2) {
                        if (autoList.get(i).getSpecies() >= 3) {
                            drum5Cymbals3DrumKitViewCymbalsList.add(autoList.get(i).getSpecies());
                        }
                    } else if (recordClick == 3) {
                        if (autoList.get(i).getSpecies() >= 2) {
                            drum6Cymbals2DrumKitViewCymbalsList.add(autoList.get(i).getSpecies());
                        }
                    } else if (recordClick == 4) {
                        if (autoList.get(i).getSpecies() >= 5) {
                            drum6Cymbals5DrumKitViewCymbalsList.add(autoList.get(i).getSpecies());
                        }
                    } else if (recordClick == 5) {
                        if (autoList.get(i).getSpecies() >= 3) {
                            drum8Cymbals3DrumKitViewCymbalsList.add(autoList.get(i).getSpecies());
                        }
                    }
                }
            }


        }

        // Each nested level checks one layout. Only one layout's lists can be filled in a call, so
        // any non-empty list leads to finishWithJudgmentType.
        if (drum6Cymbals4DrumKitViewDrumList.size() == 0 && drum6Cymbals4DrumKitViewCymbalsList.size() == 0){
            if (drum4Cymbals3DrumKitViewDrumList.size() == 0 &&drum4Cymbals3DrumKitViewCymbalsList.size() == 0  ){
                if (drum5Cymbals3DrumKitViewDrumList.size() == 0 &&drum5Cymbals3DrumKitViewCymbalsList.size() == 0 ){
                    if (drum6Cymbals2DrumKitViewDrumList.size() == 0 &&drum6Cymbals2DrumKitViewCymbalsList.size() == 0  ){
                        if (drum6Cymbals5DrumKitViewDrumList.size() == 0 &&drum6Cymbals5DrumKitViewCymbalsList.size() == 0 ){
                            if (drum8Cymbals3DrumKitViewDrumList.size() == 0 &&drum8Cymbals3DrumKitViewCymbalsList.size() == 0 ){
                                Intent intent = new Intent();
                                intent.putExtra("sheet",currentPosition );
                                setResult(MARK,intent);
                                finish();
                            }else {
                                finishWithJudgmentType(currentPosition);
                            }
                        }else {
                            finishWithJudgmentType(currentPosition);
                        }
                    }else {
                        finishWithJudgmentType(currentPosition);
                    }
                }else {
                    finishWithJudgmentType(currentPosition);
                }
            }else {
                finishWithJudgmentType(currentPosition);
            }
        }else {
            finishWithJudgmentType(currentPosition);
        }
    }

    /**
     * Returns JUDGMENT_TYPE with the track position so the caller can tell the track apart from a
     * successful play or practice result.
     */
    @SuppressLint("NewApi")
    public void finishWithJudgmentType(int currentPosition) {
        Intent intent = new Intent();
        intent.putExtra("sheet",currentPosition);
        setResult(JUDGMENT_TYPE,intent);
        finish();
    }

    /**
     * Same as play but with EXERCISE (99). It is also reached from StartExerciseEvent.
     */
    private void exercise(final int currentPosition) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JudgmentType(currentPosition,EXERCISE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate. Without it, EventBus would keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mListView = findViewById(R.id.lvListView);
        local_music_back = findViewById(R.id.local_music_back);
        // The back button finishes the activity without calling setResult, so the caller gets the
        // default canceled result rather than 88, 99 or 66.
        local_music_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
