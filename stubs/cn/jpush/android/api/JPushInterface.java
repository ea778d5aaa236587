/*
 * Plain stand-in for the JPush push SDK (cn.jpush.android), whose push service can't run here:
 * set-up does nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
