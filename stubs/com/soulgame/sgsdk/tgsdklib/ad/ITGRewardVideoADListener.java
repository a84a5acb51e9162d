package com.soulgame.sgsdk.tgsdklib.ad;

/**
 * Stand-in for the ad SDK's reward callback.
 */
public interface ITGRewardVideoADListener {
    void onADAwardSuccess(String placement);

    void onADAwardFailed(String placement, String reason);
}
