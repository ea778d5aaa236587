/*
 * Plain stand-in for the Alipay SDK (com.alipay.sdk.app), whose client can't run here. The code
 * only makes a PayTask and never asks it to pay, so nothing is paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }
}
