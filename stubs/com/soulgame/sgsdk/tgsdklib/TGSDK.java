package com.soulgame.sgsdk.tgsdklib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.soulgame.sgsdk.tgsdklib.ad.ITGADListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;

/**
 * Stand-in for the video ad SDK; no ad network is reached. With the debug model on, a preload
 * after initialize is filled with a test ad on the main thread, and showing it plays through to
 * the reward and the close at once. With it off, every preload fails.
 */
public class TGSDK {
    private static boolean debugModel;
    private static boolean initialized;
    private static boolean filled;
    private static ITGRewardVideoADListener rewardListener;
    private static ITGADListener adListener;

    public static void setDebugModel(boolean debug) {
        debugModel = debug;
    }

    public static void initialize(Activity activity, String appId, String channelId, Object callback) {
        initialized = true;
    }

    public static void preloadAd(Activity activity, final ITGPreloadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                filled = debugModel && initialized;
                if (filled) {
                    listener.onPreloadSuccess("");
                    listener.onVideoADLoaded("");
                } else {
                    listener.onPreloadFailed("", "no ad network");
                }
            }
        });
    }

    public static void setRewardVideoADListener(ITGRewardVideoADListener listener) {
        rewardListener = listener;
    }

    public static void setADListener(ITGADListener listener) {
        adListener = listener;
    }

    public static boolean couldShowAd(String scene) {
        return debugModel && filled;
    }

    public static void showAd(Activity activity, String scene) {
        if (!couldShowAd(scene)) {
            return;
        }
        filled = false;
        adListener.onShowSuccess(scene);
        adListener.onADComplete(scene);
        rewardListener.onADAwardSuccess(scene);
        adListener.onADClose(scene);
    }

    public static void showAdScene(String scene) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
