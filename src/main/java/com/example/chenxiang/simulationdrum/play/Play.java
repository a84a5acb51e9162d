/*
 * Plays a score back on an instrument view: autoPlay saves its arguments in static fields and
 * walks the beat list on a new thread, sounding each beat and then sleeping for its break time. If
 * THREADLOCK is still 0 when the loop ends, a message is posted to mHandler one second later and
 * playDialog shows a dialog. The dialog's buttons reuse the saved fields, either replaying through
 * autoPlay or passing them to Exercise.exercisePlay for practice. freed removes pending messages
 * so no dialog appears after the page is left.
 */
package com.example.chenxiang.simulationdrum.play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.chenxiang.simulationdrum.diaLog.PlayDialog;
import com.example.chenxiang.simulationdrum.exercise.Exercise;
import com.example.chenxiang.simulationdrum.view.InstrumentView;

import java.util.ArrayList;
import java.util.List;

//曲谱回播系统
public class Play {

    //曲谱的集合
    private static ArrayList<AutoPlayEntity> playList;

    //模拟对象
    private static   InstrumentView  playInstrumentView;

    //再来一次弹框位置标记
    private static int mCurrentPosition;

    //父布局
    private static RelativeLayout mAnimation_view;

    //爆炸颜色集合
    private static List<ImageView>  mBoZhaYanSeList;

    //父布局集合
    private  static   List<RelativeLayout>  mBallContainer;

    //当前节拍
  public static AutoPlayEntity autoPlayEntity;


  private static   Context  mContext;

  //线程锁 默认是0
    public static volatile int THREADLOCK = 0;

    public static void autoPlay(final Context  context, final ArrayList<AutoPlayEntity> autoList, final InstrumentView drumKitView
            , List<RelativeLayout> ballContainer , RelativeLayout animation_view, List<ImageView> boZhaYanSeList, int currentPosition) {

        mContext = context;

        mBallContainer = ballContainer;

        playList = autoList;

        playInstrumentView = drumKitView;

        mAnimation_view = animation_view;

        mBoZhaYanSeList = boZhaYanSeList;

        mCurrentPosition = currentPosition;

        // The fields are stored before this check, so even a null or empty list replaces what a
        // later replay or practice run will use.
        if (null ==autoList|| autoList.size() == 0){
            return;
        }

        Log.d("TAG", "autoPlay: "+autoList.toString());

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop reads autoList, not playList, so a later call that replaces playList
                // does not change a thread already running.
                for (int i = 0; i < autoList.size(); i++) {


                    //获取当前曲谱集合对象
                  autoPlayEntity = autoList.get(i);

                    //提前结束避免再执行代码 非0 代表停止
                    if (THREADLOCK != 0) {
                        // THREADLOCK is checked before each beat, so a stop set during a wait
                        // takes effect only once that sleep ends, and the beat already played is
                        // not undone.
                        break;
                    }

                    //代表鼓
                    if (autoPlayEntity.getType()==1){
                        drumKitView.drumsPlay(autoPlayEntity.getSpecies());
                    }

                    //代表镲
                    if (autoPlayEntity.getType()==0){
                        // A type other than 1 or 0 sounds nothing, but its break time is still
                        // waited below.
                        drumKitView.cymbalsPlay(autoPlayEntity.getSpecies());
                    }

                    //等待间隔时间
                    try {
                        // The wait comes after the hit, so a beat's break time is the gap to the
                        // next beat; an interrupt only ends this wait early and the loop carries
                        // on.
                        Thread.sleep(autoPlayEntity.getCurrentBreakTime());

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
                // 播放完毕且未被停止时 延时弹出对话框
                if (THREADLOCK == 0 ){

                    if (mHandler != null) {

                        // Code 100 is the one handleMessage turns into playDialog.
                        mHandler.sendEmptyMessageDelayed(100, 1000);
                    }

                }
            }
        }).start();

    }

    //播放结束后弹出对话框
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    playDialog();
                    break;
                default:
                    break;
            }
        }
    };

    @SuppressLint("NewApi")
    public static void playDialog() {
        //加载是否在来一次的弹框
        new PlayDialog(mContext).setOnClickAgainListener(new PlayDialog.OnClickAgainListener() {
            @Override
            public void onClickAgain(DialogInterface dialog) {

                //再次执行纯净播放

                autoPlay(mContext, playList, playInstrumentView, mBallContainer, mAnimation_view, mBoZhaYanSeList, mCurrentPosition);

                // The replay starts a new playback thread from the saved fields before the dialog
                // is dismissed.
                dialog.dismiss();

            }
        }).setOnClickCancelListener(new PlayDialog.OnClickCancelListener() {
            @Override
            public void onClickCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        }).setOnClickPractiseListener(new PlayDialog.OnClickPractiseListener() {
            @Override
            public void onClickPractise(DialogInterface dialog) {

                //点击跳入练习
                Exercise.THREADLOCK = 0;

                // Exercise.THREADLOCK was cleared just before, so the practice run starts
                // unstopped; it gets the same list, view and layouts saved by the last autoPlay
                // call.
                Exercise.exercisePlay(mContext, playList, playInstrumentView, mBallContainer, mAnimation_view, mBoZhaYanSeList, mCurrentPosition);


                dialog.dismiss();
            }
        }).show();
    }


    //释放资源 跳出页面记得一定要调用
    public static void  freed(){
        // Only queued messages are dropped; a playback thread that is still running is not stopped
        // by this.
        if (mHandler!= null)
            mHandler.removeCallbacksAndMessages(null);
    }


}
