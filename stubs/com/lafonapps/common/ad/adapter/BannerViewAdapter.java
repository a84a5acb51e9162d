package com.lafonapps.common.ad.adapter;

/**
 * Stand-in for the maker's banner ad type that BaseActivity's ad callbacks take.
 */
public interface BannerViewAdapter {
}
