package com.lafonapps.alipaycommon.base;

import android.app.Activity;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the maker's billing: it sells nothing. Every payment fails with code 6001, and the
 * product is valid only when a test sets productIsValid itself.
 */
public class AliPayCommonConfig {
    public static AliPayCommonConfig sharedCommonConfig = new AliPayCommonConfig();
    public boolean showStartNoPay = false;
    public boolean productIsValid = false;
    public long deadTime;

    public boolean getProductIsValid(Context context) {
        return productIsValid;
    }

    public String getDeadTime(Context context) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(deadTime));
    }

    public void pay(String product, Activity activity, PayCallBack callBack) {
        callBack.payFailure("6001");
    }
}
