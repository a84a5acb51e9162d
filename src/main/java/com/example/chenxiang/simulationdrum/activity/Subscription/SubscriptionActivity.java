/*
 * Subscription page. Each of the three plan buttons starts a payment through the shared
 * AliPayCommonConfig, passing a fixed plan key and the same callback. On success the callback
 * shows a toast and closes the page; on two specific error codes it shows a toast. On creation the
 * status text shows the subscription deadline when the product is valid, and a promotion line
 * otherwise. A handler can redraw that same text once per second, and separate listeners open the
 * instructions screen or close the page.
 */
package com.example.chenxiang.simulationdrum.activity.Subscription;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.chenxiang.simulationdrum.R;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.alipaycommon.base.PayCallBack;

/**
 * 订阅界面
 */

public class SubscriptionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Status label shared by onCreate and mTimeHandler. It is looked up in onCreate, so the
     * handler must not get a message before onCreate has run.
     */
    private TextView timeText;

    /**
     * 每秒刷新订阅时间的显示
     */
    @SuppressLint("HandlerLeak")
    Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is handled. After redrawing, the handler posts message 0 to itself
            // with a 1000 ms delay, so a single message 0 keeps the refresh repeating every
            // second.
            if (msg.what == 0) {
                if (AliPayCommonConfig.sharedCommonConfig.getProductIsValid(SubscriptionActivity.this)) {
                    timeText.setText("您的订阅截至时间:" +
                            AliPayCommonConfig.sharedCommonConfig.getDeadTime(SubscriptionActivity.this));
                } else {
                    timeText.setText("vip限时降价:订阅提供一下时间段");
                }
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
    private PayCallBack payCallBack = new PayCallBack() {
        @Override
        public void paySuccess() {
            //支付成功
            Toast.makeText(SubscriptionActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            // The page closes only on success; after a failure it stays open so another plan can
            // be chosen.
            finish();
        }

        @Override
        public void payFailure(String errorCode) {


            // Only these two codes show a message; any other error code leaves the page open with
            // no feedback.
            if (errorCode.equals("6002")) {
                Toast.makeText(SubscriptionActivity.this, "支付失败,请检查网络", Toast.LENGTH_SHORT).show();
            }
            if (errorCode.equals("6001")) {
                Toast.makeText(SubscriptionActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        findViewById(R.id.oneMonth).setOnClickListener(this);
        findViewById(R.id.ThreeMonth).setOnClickListener(this);
        findViewById(R.id.oneYear).setOnClickListener(this);

        //订阅说明
        TextView textView = findViewById(R.id.dingyueshuoming);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubscriptionActivity.this, instructionsActivity.class);

                startActivity(intent);

            }
        });

        //关闭页面
        findViewById(R.id.sub_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //显示订阅的时间
        if (timeText == null) {
            timeText = findViewById(R.id.dingyueTime);
        }
        // The label is filled once here so it has text as soon as the page shows, without waiting
        // for any handler message.
        if (AliPayCommonConfig.sharedCommonConfig.getProductIsValid(this)) {
            timeText.setText("您的订阅截至时间:" + AliPayCommonConfig.sharedCommonConfig.getDeadTime(this));
        } else {
            timeText.setText("VIP限时降价:订阅提供以下时间段");
        }


    }


    public boolean isMainThread() {


        // True only when called on the thread that owns the main looper, the thread Android uses
        // for UI work.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }


    @Override
    public void onClick(View v) {
        // Each plan button maps to a fixed plan key, and all three share payCallBack, so success
        // and failure are handled the same way for every plan.
        switch (v.getId()) {
            //一个月
            case R.id.oneMonth:
                AliPayCommonConfig.sharedCommonConfig.pay("oneMonth", SubscriptionActivity.this, payCallBack);
                break;
            //三个月
            case R.id.ThreeMonth:
                AliPayCommonConfig.sharedCommonConfig.pay("threeMonth", SubscriptionActivity.this, payCallBack);
                break;
            //一年
            case R.id.oneYear:
                AliPayCommonConfig.sharedCommonConfig.pay("oneYear", SubscriptionActivity.this, payCallBack);
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
