/*
 * Loads and plays one rewarded video ad through the TGSDK ad SDK and credits coins for it.
 * onCreate initializes the SDK and tries to show an ad at once. It then preloads with a listener
 * that shows the ad once a video is ready, or reveals a retry button on failure. A successful
 * reward adds 10 to the stored gold total, and closing the ad posts ChangeGoldEvent, so a
 * registered MyGoldActivity rereads it, before this activity finishes. The isLoadOK flag limits
 * showAd to one call per instance, and each lifecycle callback is forwarded to the SDK.
 */
package com.example.chenxiang.simulationdrum.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.event.ChangeGoldEvent;
import com.example.chenxiang.simulationdrum.utils.SharedPreferencesUtils;
import com.soulgame.sgsdk.tgsdklib.TGSDK;
import com.soulgame.sgsdk.tgsdklib.ad.ITGADListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;

public class VideoAdActivity extends Activity implements View.OnClickListener {

    private String mark,oneday_vip_1;
    private int count,gold,position;
    private Button btn_load_ad,bt_retry; //观看广告按钮
    /**
     * True from initView until the first showAd call, then false for the rest of this instance.
     */
    private boolean isLoadOK;
    private AVLoadingIndicatorView avl_load;

    //Yomob
    private String YOMOB_AD_ID = "YOUR_YOMOB_AD_ID";
    private String YOMOB_APP_ID = "YOUR_YOMOB_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_ad);

        initView();
        TGSDK.setDebugModel(true);
        //加载广告（并显示）
        LoadYomobAd();

        //广告加载事件
        TGSDK.preloadAd(this, new ITGPreloadListener() {
            @Override
            public void onPreloadSuccess(String placement) {
                Log.i("caonimadebi","广告配置获取成功");
            }

            @Override
            public void onPreloadFailed(String placement, String reason) {
                Log.i("caonimadebi","广告配置获取失败");
                // Stops the spinner and offers retry, whose click reinitializes the SDK and calls
                // ShowAd again.
                avl_load.hide();
                bt_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCPADLoaded(String placement) {
                Log.i("caonimadebi","静态插屏广告已就绪");
            }

            @Override
            public void onVideoADLoaded(String placement) {
                Log.i("caonimadebi","视频广告已就绪");
                // Covers the case where no ad could be shown yet when LoadYomobAd tried right
                // after initialization.
                ShowAd();
            }
        });

        TGSDK.setRewardVideoADListener(new ITGRewardVideoADListener() {
            @Override
            public void onADAwardSuccess(String placement) {
                //重新从SharedPreferences中获得之前保存的当前金币
                Toast.makeText(VideoAdActivity.this, "恭喜您获得10金币！", Toast.LENGTH_SHORT).show();
                Log.i("caonimadebi","奖励广告条件达成");
                // Reads the stored total fresh instead of using the field; for example, a stored
                // 35 becomes 45 and is saved.
                gold = (int) SharedPreferencesUtils.get(VideoAdActivity.this, "gold", 0);
                gold = gold + 10;
                SharedPreferencesUtils.put(VideoAdActivity.this, "gold", gold);  //保存金币
            }

            @Override
            public void onADAwardFailed(String placement, String reason) {
                Toast.makeText(VideoAdActivity.this, "您的视频激励任务未完成，无法获得奖励！", Toast.LENGTH_SHORT).show();
                Log.i("caonimadebi","奖励广告条件未达成");
            }
        });

        TGSDK.setADListener(new ITGADListener() {
            @Override
            public void onShowSuccess(String placement) {
                Log.i("caonimadebi","广告开始播放");
            }

            @Override
            public void onShowFailed(String placement, String reason) {
                Log.i("caonimadebi","广告播放失败");
            }

            @Override
            public void onADComplete(String placement) {
                Log.i("caonimadebi","视频广告的视频部分播放结束");
            }

            @Override
            public void onADClick(String placement) {
                Log.i("caonimadebi","用户点击了广告");
            }

            @Override
            public void onADClose(String placement) {
                Log.i("caonimadebi","广告关闭");
                //通知更新金币数量
                EventBus.getDefault().post(new ChangeGoldEvent());
                finish();
            }
        });
    }

    private void initView() {
        isLoadOK = true;
        avl_load = findViewById(R.id.avl_load);
        bt_retry = findViewById(R.id.bt_retry);
        bt_retry.setOnClickListener(this);
    }

    private void ShowAd() {
        // Shows only when the SDK reports a ready ad for this placement and nothing has been shown
        // yet; otherwise it does nothing and the spinner keeps running.
        if (TGSDK.couldShowAd(YOMOB_AD_ID) && isLoadOK){
            avl_load.hide();
            TGSDK.showAd(VideoAdActivity.this, YOMOB_AD_ID);
            isLoadOK = false;
        }
    }

    private void LoadYomobAd() {
        //---------------初始化---------------------------
        TGSDK.initialize(this, YOMOB_APP_ID, "10009", null);
        ShowAd();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_retry: //重试
                // Swaps the retry button back for the spinner before reloading.
                avl_load.setVisibility(View.VISIBLE);
                bt_retry.setVisibility(View.GONE);
                LoadYomobAd();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //onStart方法
        TGSDK.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //onStop方法
        TGSDK.onStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //onPause方法
        TGSDK.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //onResume方法
        TGSDK.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //onDestroy方法
        TGSDK.onDestroy(this);
    }
}
