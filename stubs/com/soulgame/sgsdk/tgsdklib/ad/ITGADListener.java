package com.soulgame.sgsdk.tgsdklib.ad;

/**
 * Stand-in for the ad SDK's show callback.
 */
public interface ITGADListener {
    void onShowSuccess(String placement);

    void onShowFailed(String placement, String reason);

    void onADComplete(String placement);

    void onADClick(String placement);

    void onADClose(String placement);
}
