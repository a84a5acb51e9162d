package com.lafonapps.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.lafonapps.common.ad.adapter.BannerViewAdapter;
import com.lafonapps.common.preferences.Preferences;

/**
 * Stand-in for the maker's base screen. It hands Preferences the application context, and its
 * banner part is a stand-in: with no ad network, each resume asks for the banner container and
 * reports that no banner loaded.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Preferences.init(getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBannerViewContainer();
        onAdFailedToLoad(null, 0);
    }

    protected ViewGroup getBannerViewContainer() {
        return null;
    }

    public void onAdLoaded(BannerViewAdapter bannerView) {
    }

    public void onAdFailedToLoad(BannerViewAdapter bannerView, int errorCode) {
    }
}
