/*
 * Dialog-style prompt, closing when touched outside, that gates choosing between types. The user
 * can open the subscription screen, or spend 20 gold kept in shared preferences. A successful
 * spend saves the new balance and posts a SelectUiEvent carrying the count extra on the default
 * EventBus, so a subscriber can enable type selection. Too little gold opens the insufficient-gold
 * screen instead, and each button closes this dialog after its action.
 */
package com.example.chenxiang.simulationdrum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.activity.Subscription.SubscriptionActivity;
import com.example.chenxiang.simulationdrum.event.SelectUiEvent;
import com.example.chenxiang.simulationdrum.utils.SharedPreferencesUtils;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.common.base.BaseActivity;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 用來弹出成为会员的提示框的
 */
public class VipTypeDialogActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mContainerBannerView;
    private FancyButton fbt_chack_vip, fbt_consumption_gold;
    private ImageView iv_back;
    /**
     * Forwarded in SelectUiEvent; defaults to 0 when the launching intent has no count extra.
     */
    private int count;
    private int gold;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_type_dialog);
        this.setFinishOnTouchOutside(true);//设置点击外部可以使dialog消失
        initView();
        // initView must run first, because initClick sets listeners on the buttons that initView
        // finds.
        initClick();

    }

    private void initView() {
        count = getIntent().getIntExtra("count", 0);
        fbt_chack_vip = findViewById(R.id.fbt_chack_vip);
        fbt_consumption_gold = findViewById(R.id.fbt_consumption_gold);
        iv_back = findViewById(R.id.iv_back);
    }

    private void initClick() {
        fbt_chack_vip.setOnClickListener(this);
        fbt_consumption_gold.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected ViewGroup getBannerViewContainer() {
        // The container is looked up once and cached; on a valid subscription it is hidden but
        // still returned.
        if (mContainerBannerView == null) {
            mContainerBannerView = findViewById(R.id.ll_banne_ad);
        }
        //订阅有效时隐藏广告
        boolean isGsave = AliPayCommonConfig.sharedCommonConfig.getProductIsValid(VipTypeDialogActivity.this);
        if (isGsave) {
            mContainerBannerView.setVisibility(View.GONE);
        }
        return mContainerBannerView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fbt_chack_vip:
                startActivity(new Intent(VipTypeDialogActivity.this, SubscriptionActivity.class));
                finish();
                break;
            case R.id.fbt_consumption_gold:
                // The cast requires the stored gold to be an Integer; a missing value reads as 0
                // and falls into the insufficient branch.
                gold = (Integer) SharedPreferencesUtils.get(VipTypeDialogActivity.this, "gold", 0);
                // Example: exactly 20 gold passes and leaves 0 saved; 19 gold opens the
                // insufficient-gold screen with no deduction.
                if (gold < 20) {
                    startActivity(new Intent(VipTypeDialogActivity.this, GoldnadequateIDialogActivity.class));
                } else {
                    Toast.makeText(VipTypeDialogActivity.this, "金币解锁成功", Toast.LENGTH_SHORT).show();
                    gold -= 20;
                    SharedPreferencesUtils.put(VipTypeDialogActivity.this, "gold", gold);
                    // Posted only after the reduced balance has been saved to shared preferences.
                    EventBus.getDefault().post(new SelectUiEvent(count));//通知可以进行不同类型的选择了
                }
                // Reached from both gold branches, so the dialog closes whether or not the unlock
                // happened.
                finish();
                break;
        }
    }
}
