/*
 * Filters log output by one global minimum priority set through setLevel and writes the rest with
 * Log.println.
 */
package com.hg.superflight.util;

import android.util.Log;

/**
 * 日志工具：低于设定级别（android.util.Log 的优先级，1 为全部输出）的日志不输出
 */
public class LogUtil {

    private static int sLevel = Log.VERBOSE;

    public static void setLevel(int level) {
        sLevel = level;
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void showExceptionLog(String msg) {
        log(Log.ERROR, "Exception", msg);
    }

    private static void log(int priority, String tag, String msg) {
        // For example, after setLevel(Log.WARN) d and i are dropped while e still prints.
        if (priority >= sLevel) {
            // String.valueOf turns a null msg into "null" before it reaches Log.println.
            Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
