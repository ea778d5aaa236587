/*
 * Plain stand-in for the JShare share SDK (cn.jiguang.share.android): its log, written to the
 * Android log.
 */
package cn.jiguang.share.android.utils;

import android.util.Log;

public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
