/*
 * Shows a dialog with four caller-supplied title lines and three choices: watch a video ad, open
 * the subscription screen, or close. The constructor only stores its arguments. onCreate inflates
 * the layout, fills the titles and attaches the listeners. The video choice forwards mark and a
 * count to VideoAdActivity.
 */
package com.example.chenxiang.simulationdrum.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.activity.Subscription.SubscriptionActivity;
import com.example.chenxiang.simulationdrum.activity.VideoAdActivity;
import com.soulgame.sgsdk.tgsdklib.TGSDK;

//观看视频广告或订阅的提示弹窗
public class VideoAdDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private String mark;
    private int count;
    private int type;
    private RelativeLayout rl_watch_video;
    private RelativeLayout rl_cancel;
    private RelativeLayout rl_fastunclick;

    private TextView tv_title_1;
    private TextView tv_title_2;
    private TextView tv_title_3;
    private TextView tv_title_4;

    private String title_1;
    private String title_2;
    private String title_3;
    private String title_4;

    /**
     * count is passed on only when type is 1. title_1 to title_4 are shown as given.
     */
    public VideoAdDialog(@NonNull Context context,int count,int type, String mark, String title_1, String title_2, String title_3, String title_4) {
        super(context);
        this.context = context;
        this.mark = mark;
        this.title_1 = title_1;
        this.title_2 = title_2;
        this.title_3 = title_3;
        this.title_4 = title_4;
        this.count = count;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_ad);
        // A tap outside the dialog no longer closes it.
        setCanceledOnTouchOutside(false);
        // initView must come first, because initEvent attaches listeners to the views it finds.
        initView();
        initEvent();
    }

    private void initView() {
        rl_watch_video = findViewById(R.id.rl_watch_video);
        rl_cancel = findViewById(R.id.rl_cancel);
        rl_fastunclick = findViewById(R.id.rl_fastunclick);

        tv_title_1 = findViewById(R.id.tv_title_1);
        tv_title_2 = findViewById(R.id.tv_title_2);
        tv_title_3 = findViewById(R.id.tv_title_3);
        tv_title_4 = findViewById(R.id.tv_title_4);

        tv_title_1.setText(title_1);
        tv_title_2.setText(title_2);
        tv_title_3.setText(title_3);
        tv_title_4.setText(title_4);


    }

    private void initEvent() {
        rl_watch_video.setOnClickListener(this);
        rl_cancel.setOnClickListener(this);
        rl_fastunclick.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every branch ends in dismiss, after starting any activity through the stored context.
        switch (v.getId()){
            case R.id.rl_watch_video:
                // Asks the ad SDK to show this scene before the activity below starts.
                TGSDK.showAdScene("YOUR_AD_SCENE_ID");//广告场景id
                Intent intent=new Intent(context, VideoAdActivity.class);
                Log.i("jier","VideoAdDialog"+mark);
                intent.putExtra("mark",mark);
                // Type 1 sends the real count, and any other type sends 10000. For example, type 2
                // with count 3 still sends 10000.
                if(type == 1){
                    intent.putExtra("count",count);
                }else {
                    intent.putExtra("count",10000);
                }

                context.startActivity(intent);
                dismiss();
                break;
            case R.id.rl_fastunclick:
                context.startActivity(new Intent(context, SubscriptionActivity.class));
                dismiss();
                break;
            case R.id.rl_cancel:
                dismiss();
                break;
        }
    }
}
