/*
 * Plain stand-in for the JShare share SDK (cn.jiguang.share.android), whose platform clients
 * can't run here: set-up does nothing.
 */
package cn.jiguang.share.android.api;

import android.content.Context;

public class JShareInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void init(Context context, PlatformConfig config) {
    }
}
