package com.lafonapps.alipaycommon.base;

/**
 * Stand-in for the maker's billing callback.
 */
public interface PayCallBack {
    void paySuccess();

    void payFailure(String code);
}
