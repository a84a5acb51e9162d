/*
 * Shows the stored coin total and a sign-in entry, both read from SharedPreferences in onCreate.
 * Tapping the unsigned entry adds 20 coins and clears the stored sign-in flag, while the video
 * entry opens VideoAdActivity, which saves its own reward. The activity stays registered on
 * EventBus from onCreate to onDestroy, so a ChangeGoldEvent posted from there makes it reread the
 * total.
 */
package com.example.chenxiang.simulationdrum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.event.ChangeGoldEvent;
import com.example.chenxiang.simulationdrum.utils.SharedPreferencesUtils;
import com.lafonapps.common.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGoldActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_gold;
    private RelativeLayout rl_sign_in;
    private LinearLayout rl_no_sign_in,ll_watch_video;
    /**
     * In-memory copy of the stored total that signIn adds to, so setGoldCount must have loaded it
     * first, either in onCreate or on a ChangeGoldEvent.
     */
    private int gold;
    private boolean is_sign_in;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gold);
        EventBus.getDefault().register(this);  //订阅事件

        initView();
        // Runs after initView, since it sets listeners on the views found there.
        initClick();
        setGoldCount();
        changeSignInView();
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_gold = findViewById(R.id.tv_gold);
        rl_sign_in = findViewById(R.id.rl_sign_in);
        rl_no_sign_in = findViewById(R.id.rl_no_sign_in);
        ll_watch_video = findViewById(R.id.ll_watch_video);
    }

    private void initClick() {
        iv_back.setOnClickListener(this);
        rl_no_sign_in.setOnClickListener(this);
        ll_watch_video.setOnClickListener(this);
    }

    //当前金币
    private void setGoldCount() {
        // The cast needs the value stored under gold to be an Integer; with nothing stored, the
        // default 0 is shown.
        gold = (Integer) SharedPreferencesUtils.get(this, "gold", 0);
        tv_gold.setText(gold + "");
    }

    //签到
    private void changeSignInView() {
        // A missing key reads as true, which shows the tappable entry; once signIn stores false,
        // this shows the signed-in layout instead.
        is_sign_in = (Boolean) SharedPreferencesUtils.get(this, "is_sign_in", true);
        if (is_sign_in) {
            rl_sign_in.setVisibility(View.GONE);
            rl_no_sign_in.setVisibility(View.VISIBLE);
        } else {
            rl_sign_in.setVisibility(View.VISIBLE);
            rl_no_sign_in.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.rl_no_sign_in: //签到
                signIn();
                break;
            case R.id.ll_watch_video: //看视频
                startActivity(new Intent(MyGoldActivity.this, VideoAdActivity.class));
                break;
        }
    }

    private void signIn() {
        rl_sign_in.setVisibility(View.VISIBLE);
        rl_no_sign_in.setVisibility(View.GONE);
        // Example: a total of 35 becomes 55, and it is shown and saved before the flag is cleared.
        gold = gold + 20;
        tv_gold.setText(gold + "");
        SharedPreferencesUtils.put(this, "gold", gold);  //保存金币
        SharedPreferencesUtils.put(this, "is_sign_in", false);  //签到
    }

    /**
     * MAIN delivery keeps the TextView update on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeGoldEvent event) {
        //更新金币
        setGoldCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
