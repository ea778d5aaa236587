/*
 * Plain stand-in for the UnionPay SDK (com.unionpay), whose payment plugin can't run here:
 * startPay answers that the plugin is not installed (-1), so nothing is paid, and installing it
 * does nothing.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;

public class UPPayAssistEx {

    public static int startPay(Activity activity, String spId, String sysProvider, String tn,
                               String mode) {
        return -1;
    }

    public static void installUPPayPlugin(Context context) {
    }
}
