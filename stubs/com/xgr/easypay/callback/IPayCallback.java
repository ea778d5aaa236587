/*
 * Plain stand-in for the EasyPay payment library (com.xgr.easypay): the answer of a payment, on
 * the main thread.
 */
package com.xgr.easypay.callback;

public interface IPayCallback {

    void success();

    void failed(int errorCode, String errorMsg);

    void cancel();
}
