/*
 * Plain stand-in for the EasyPay payment library (com.xgr.easypay): a way to pay (Alipay,
 * WeChat) with its kind of order info.
 */
package com.xgr.easypay.base;

import android.app.Activity;

import com.xgr.easypay.callback.IPayCallback;

public interface IPayStrategy<T> {

    void pay(Activity activity, T payInfo, IPayCallback callback);
}
