/*
 * Plain stand-in for the EasyPay payment library (com.xgr.easypay), whose Alipay and WeChat
 * clients can't run here: a payment is handed to its strategy on the main thread, and the
 * stand-in strategies answer failed, unpaid. Only a test may make payments answer paid, through
 * setPaidForTest.
 */
package com.xgr.easypay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class EasyPay {

    private static volatile boolean paidForTest;

    /** For tests only: true makes every later payment answer success() until set back. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static <T> void pay(IPayStrategy<T> strategy, Activity activity, T payInfo,
                               IPayCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paidForTest) {
                callback.success();
            } else {
                strategy.pay(activity, payInfo, callback);
            }
        });
    }
}
