/*
 * Dialog-style screen that shows the coin balance stored under "gold" and offers two buttons:
 * cancel, or open MyGoldActivity to earn more. Both buttons finish the screen, and a tap outside
 * also closes it. getBannerViewContainer hands the ad area to the base class, hiding it for
 * members.
 */
package com.example.chenxiang.simulationdrum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.utils.SharedPreferencesUtils;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.common.base.BaseActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class GoldnadequateIDialogActivity extends BaseActivity implements View.OnClickListener {
    private FancyButton fbt_cancel;
    private FancyButton fbt_earn_gold;
    private LinearLayout mContainerBannerView;
    private TextView tv_dialog;
    private int gold;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_inadequate);
        setFinishOnTouchOutside(true);
        initView();
        initClick();
    }

    private void initView() {
        fbt_cancel = findViewById(R.id.fbt_cancel);
        fbt_earn_gold = findViewById(R.id.fbt_earn_gold);
        tv_dialog = findViewById(R.id.tv_dialog);
        // The balance is read once here, so the text is not refreshed if "gold" changes while the
        // dialog is open. It defaults to 0 when the key is missing.
        gold = (int) SharedPreferencesUtils.get(this, "gold", 0);
        tv_dialog.setText("(剩余"+gold+"金币)");
    }

    private void initClick() {
        fbt_cancel.setOnClickListener(this);
        fbt_earn_gold.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fbt_cancel:
                finish();
                break;
            case R.id.fbt_earn_gold:
                // Opens the earning screen first and then finishes, so going back from
                // MyGoldActivity skips this dialog.
                startActivity(new Intent(this, MyGoldActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected ViewGroup getBannerViewContainer() {
        if (!AliPayCommonConfig.sharedCommonConfig.getProductIsValid(this)){
            if (mContainerBannerView == null) {
                mContainerBannerView = findViewById(R.id.ll_banne_ad);
            }
            return mContainerBannerView;
        }else {
            if (mContainerBannerView == null) {
                mContainerBannerView = findViewById(R.id.ll_banne_ad);
                mContainerBannerView.setVisibility(View.GONE);
                return mContainerBannerView;
            }else {
                mContainerBannerView.setVisibility(View.GONE);
                return mContainerBannerView;
            }
        }

    }
}
