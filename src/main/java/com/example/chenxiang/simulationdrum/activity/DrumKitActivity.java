/*
 * Start screen that hosts one kit view in fl_kit, swaps kits, and plays or practises a track
 * picked in the track list. onCreate registers on EventBus, loads the tracks into the static mList
 * once, marks the day's sign-in, then restores the kit index saved under "isOnRecordClick". A
 * chosen kit switches at once when it is index 0 or the product is valid; otherwise the unlock
 * screen opens and a later SelectUiEvent does the switch. The track list is opened for a result,
 * and onActivityResult turns its code into autoplay, practice or a kit-mismatch dialog; stop runs
 * before each kit switch and on destroy.
 */
package com.example.chenxiang.simulationdrum.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.bean.Sheet;
import com.example.chenxiang.simulationdrum.diaLog.DrumTypeDialog;
import com.example.chenxiang.simulationdrum.event.SelectUiEvent;
import com.example.chenxiang.simulationdrum.exercise.Exercise;
import com.example.chenxiang.simulationdrum.play.AutoPlayEntity;
import com.example.chenxiang.simulationdrum.play.Play;
import com.example.chenxiang.simulationdrum.utils.SharedPreferencesUtils;
import com.example.chenxiang.simulationdrum.view.InstrumentView;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.common.base.BaseActivity;
import com.lafonapps.common.preferences.Preferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 启动页：显示当前鼓组，可以换鼓组、打开曲谱列表和设置，曲谱的演奏和练习也在这里进行
 */
public class DrumKitActivity extends BaseActivity implements View.OnClickListener {

    //十首曲谱，只加载一次
    public static ArrayList<ArrayList<AutoPlayEntity>> mList;
    /**
     * Request code for the track list; onActivityResult drops results carrying any other code.
     */
    private static final int SCORE_REQUEST = 1;
    /**
     * Result codes the track list sends back: PLAY_MARK starts autoplay, EXERCISE starts practice,
     * JUDGMENT_TYPE means the track needs another kit.
     */
    private static final int PLAY_MARK = 88;
    private static final int EXERCISE = 99;
    private static final int JUDGMENT_TYPE = 66;
    //鼓组布局，顺序与DrumScoreActivity.JudgmentType里的鼓组编号一致
    private static final int[] KIT_LAYOUTS = {R.layout.drum6_cymbals4, R.layout.drum4_cymbals3, R.layout.drum5_cymbals3,
            R.layout.drum6_cymbals2, R.layout.drum6_cymbals5, R.layout.drum8_cymbals3};

    /**
     * Holds one kit view at a time; showKit empties it before adding the next.
     */
    private FrameLayout fl_kit;
    /**
     * Null until the first showKit; stop unloads its sounds before it is replaced.
     */
    private InstrumentView kitView;
    private RelativeLayout animation_view;
    /**
     * Lanes in order lane_1 to lane_3, handed to Play and Exercise together with boZhaYanSeList,
     * whose images follow the same order.
     */
    private List<RelativeLayout> ballContainer;
    private List<ImageView> boZhaYanSeList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drum_kit);
        // Registered before the first showKit and unregistered in onDestroy, so SelectUiEvent
        // reaches this screen only while it exists.
        EventBus.getDefault().register(this);
        // mList is static, so the tracks are parsed once per process and reused by later starts;
        // an empty list is loaded again.
        if (mList == null || mList.size() == 0) {
            mList = Sheet.initSheet(this);
        }
        //每天第一次启动时可以签到
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The stored day differs only on the first start of a day; that start writes the new day
        // and sets is_sign_in to true, while later starts that day leave is_sign_in as it was.
        if (!today.equals(SharedPreferencesUtils.get(this, "sign_in_day", ""))) {
            SharedPreferencesUtils.put(this, "sign_in_day", today);
            SharedPreferencesUtils.put(this, "is_sign_in", true);
        }
        // initView must run first, because showKit calls stopTrack, which uses animation_view; a
        // saved 5 inflates KIT_LAYOUTS[5], drum8_cymbals3, and nothing saved gives kit 0.
        initView();
        showKit((int) Preferences.getSharedPreference().getValue("isOnRecordClick", 0));
    }

    private void initView() {
        fl_kit = findViewById(R.id.fl_kit);
        animation_view = findViewById(R.id.animation_view);
        ballContainer = Arrays.asList((RelativeLayout) findViewById(R.id.lane_1),
                (RelativeLayout) findViewById(R.id.lane_2), (RelativeLayout) findViewById(R.id.lane_3));
        boZhaYanSeList = Arrays.asList((ImageView) findViewById(R.id.bz_1),
                (ImageView) findViewById(R.id.bz_2), (ImageView) findViewById(R.id.bz_3));
        findViewById(R.id.bt_kit).setOnClickListener(this);
        findViewById(R.id.bt_score).setOnClickListener(this);
        findViewById(R.id.bt_setting).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The track list and settings buttons stop the running track so it does not keep sounding
        // behind the next screen; the kit button leaves it, since showKit stops it only when a kit
        // actually switches.
        switch (v.getId()) {
            case R.id.bt_kit:
                showKitChoice();
                break;
            case R.id.bt_score:
                stopTrack();
                startActivityForResult(new Intent(this, DrumScoreActivity.class), SCORE_REQUEST);
                break;
            case R.id.bt_setting:
                stopTrack();
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    private void showKitChoice() {
        // Item positions match KIT_LAYOUTS indices, so which goes straight to showKit.
        new AlertDialog.Builder(this).setItems(R.array.kits, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //有效订阅或默认鼓组直接切换，否则先解锁
                if (which == 0 || AliPayCommonConfig.sharedCommonConfig.getProductIsValid(DrumKitActivity.this)) {
                    showKit(which);
                } else {
                    // The unlock screen gets the chosen index as "count"; the current kit stays
                    // until a SelectUiEvent arrives.
                    Intent intent = new Intent(DrumKitActivity.this, VipTypeDialogActivity.class);
                    intent.putExtra("count", which);
                    startActivity(intent);
                }
            }
        }).show();
    }

    //金币解锁鼓组后切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectUiEvent event) {
        // Runs on the main thread, as showKit changes views.
        showKit(event.getCount());
    }

    private void showKit(int count) {
        // The old kit's sounds are unloaded before its view is removed; the new view is inflated
        // against fl_kit for its layout params but attached by addView, and is initialised before
        // its sounds load. count must lie in 0..5, the range of KIT_LAYOUTS.
        stop();
        fl_kit.removeAllViews();
        kitView = (InstrumentView) getLayoutInflater().inflate(KIT_LAYOUTS[count], fl_kit, false);
        fl_kit.addView(kitView);
        kitView.init();
        kitView.getDrumKit().load(this);
        Preferences.getSharedPreference().putValue("isOnRecordClick", count);
    }

    //停止演奏和练习，释放当前鼓组
    private void stop() {
        stopTrack();
        if (kitView != null) {
            kitView.getDrumKit().unload();
        }
    }

    //离开页面时停止演奏和练习，鼓组的声音保留
    private void stopTrack() {
        // THREADLOCK goes to 1 here and back to 0 in onActivityResult just before a new autoplay
        // starts.
        Play.THREADLOCK = 1;
        Play.freed();
        Exercise.freed();
        animation_view.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, and a back press that returns no intent, change nothing.
        if (requestCode != SCORE_REQUEST || data == null) {
            return;
        }
        int sheet = data.getIntExtra("sheet", 0);
        // Play and practice both remember the sheet and reset the score to 0, so each run starts
        // from zero; the kit-mismatch code touches neither.
        if (resultCode == PLAY_MARK || resultCode == EXERCISE) {
            SharedPreferencesUtils.put(this, "currentPosition", sheet);
            Preferences.getSharedPreference().putValue("score", 0);
        }
        if (resultCode == PLAY_MARK) {
            Play.THREADLOCK = 0;
            Play.autoPlay(this, mList.get(sheet), kitView, ballContainer, animation_view, boZhaYanSeList, sheet);
        } else if (resultCode == EXERCISE) {
            Exercise.THREADLOCK = 0;
            Exercise.exercisePlay(this, mList.get(sheet), kitView, ballContainer, animation_view, boZhaYanSeList, sheet);
        } else if (resultCode == JUDGMENT_TYPE) {
            // Kept in DrumScoreActivity's static dialog field; "again" closes it and reopens the
            // kit choice, cancel only closes it.
            DrumScoreActivity.dialog = new DrumTypeDialog(this);
            DrumScoreActivity.dialog.setOnClickAgainListener(new DrumTypeDialog.OnClickAgainListener() {
                @Override
                public void onClickAgain(DialogInterface dialog) {
                    dialog.dismiss();
                    showKitChoice();
                }
            });
            DrumScoreActivity.dialog.setOnClickCancelListener(new DrumTypeDialog.OnClickCancelListener() {
                @Override
                public void onClickCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            DrumScoreActivity.dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops any track and releases the kit's sounds once the screen is gone; animation_view is
        // still set at this point.
        stop();
    }
}
