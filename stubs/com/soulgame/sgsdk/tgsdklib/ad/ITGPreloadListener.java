package com.soulgame.sgsdk.tgsdklib.ad;

/**
 * Stand-in for the ad SDK's preload callback.
 */
public interface ITGPreloadListener {
    void onPreloadSuccess(String placement);

    void onPreloadFailed(String placement, String reason);

    void onCPADLoaded(String placement);

    void onVideoADLoaded(String placement);
}
