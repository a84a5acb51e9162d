/*
 * Sets up see-through system bars, hides the subscription entry when showStartNoPay is set, and
 * links to the subscription and coin screens. The public methods that take a single View match the
 * layout click-handler signature and handle going back, sharing the app's store link, the
 * questionnaire and rating. onResume hides the questionnaire red dot and, for users with a valid
 * product, the banner. The banner's container is looked up lazily in getBannerViewContainer and
 * stays null until that method runs.
 */
package com.example.chenxiang.simulationdrum.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.activity.Subscription.SubscriptionActivity;
import com.example.chenxiang.simulationdrum.view.VideoAdDialog;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.common.ad.adapter.BannerViewAdapter;
import com.lafonapps.common.base.BaseActivity;
import com.lafonapps.common.feedback.activity.WenJuanActivity;
import com.lafonapps.common.rate.AppRateButton;
import com.lafonapps.common.rate.AppRater;

public class SettingActivity extends BaseActivity {
    private RelativeLayout rl_vip,rl_get_gold;
    private LinearLayout banner;
    private ImageView hong_dian;
    private AppRateButton  rate_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lollipop and later draw the layout under a transparent status bar; KitKat only gets the
        // translucent-status flag added to the existing flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Hidden navigation with immersive mode is requested on every API level, before the
        // content view is set.
        params.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        setContentView(R.layout.activity_setting1);

        //初始化点击事件
        hong_dian = findViewById(R.id.hong_dian);
        rate_iv = findViewById(R.id.rate_iv);
        rl_get_gold = findViewById(R.id.rl_get_gold);
        rate_iv.setAttachedActivity(this);
        rl_vip = findViewById(R.id.subVIP);
        // When showStartNoPay is set, the VIP entry and its divider are hidden, so the
        // subscription screen cannot be reached from here.
        if (AliPayCommonConfig.sharedCommonConfig.showStartNoPay) {
            rl_vip.setVisibility(View.GONE);
            // 分割线
            findViewById(R.id.fengexian).setVisibility(View.GONE);
        }

        //点击进入订阅页面
        rl_vip.setOnClickListener(new View.OnClickListener() {
            private VideoAdDialog videoAdDialog;

            @Override
            public void onClick(View v) {
                //订阅
                startActivity(new Intent(SettingActivity.this, SubscriptionActivity.class));
            }
        });

        //点击进入我的金币页面
        rl_get_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, MyGoldActivity.class));
            }
        });
    }

    // 返回按钮
    public void onClickSetBackButton(View paramView) {
        finish();
    }


    // 分享按钮
    public void onClickFeiXiangButton(View paramView) {
        fenXiang();
    }

    public void fenXiang() {

        // The link goes out as the text that plain-text targets read.
        Uri uri = null;
        try {
            uri = Uri.parse("market://details?id=" + getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, uri.toString());
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "Share to"));

    }


    /**
     * openQuestionnaire opens the questionnaire only when the current-version check returns false.
     */
    public void onClickSetYiJianButton(View paramView) {

        openQuestionnaire();

    }


    //----------跳转到到活应用的应用商店页面----------------/
    private void shareAppShop(String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "没有应用商店", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //当前版本的问卷状态决定是否隐藏红点
        if (WenJuanActivity.isCurrentVersionQuestionnaire(this)) {
            // This class only ever hides the dot, so once hidden it stays hidden for this activity
            // instance.
            hong_dian.setVisibility(View.GONE);
        }


        // Banner visibility is left alone when showStartNoPay is set or while banner is still
        // null; otherwise a valid product hides it and no product shows it.
        if (!AliPayCommonConfig.sharedCommonConfig.showStartNoPay) {
            if (banner != null) {
                //如果是vip就不显示banner
                if (AliPayCommonConfig.sharedCommonConfig.getProductIsValid(this)) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                }

            }
        }

    }

    //------------意见反馈--------------/
    private void openQuestionnaire() {

        if (!WenJuanActivity.isCurrentVersionQuestionnaire(this)) {
            WenJuanActivity.present(this, "https://www.wenjuan.in/s/AZr6Nf/");
        }


    }


    /**
     * Despite the name, this starts the app-rating flow through AppRater, not the questionnaire.
     */
    public void onClickYiJianFanKui(View view) {

        new AppRater().goRating(this);
    }

    @Override
    protected ViewGroup getBannerViewContainer() {
        // Looks up maker_banner once and caches it; onResume depends on this cache, so the banner
        // only toggles after this has run.
        if (banner == null) {
            banner = findViewById(R.id.maker_banner);
        }
        return banner;
    }

    @Override
    public void onAdLoaded(BannerViewAdapter bannerView) {
        // Both ad callbacks only forward to the base class.
        super.onAdLoaded(bannerView);

    }

    @Override
    public void onAdFailedToLoad(BannerViewAdapter bannerView,
                                 int errorCode) {
        super.onAdFailedToLoad(bannerView, errorCode);

    }

}
