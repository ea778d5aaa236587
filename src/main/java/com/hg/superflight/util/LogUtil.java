package com.hg.superflight.util;

import android.util.Log;

/**
 * 日志工具类：按等级输出日志，等级越高输出越少
 * （1 输出全部，5 只输出错误，6 不输出）
 */
public class LogUtil {

    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 3;
    public static final int WARN = 4;
    public static final int ERROR = 5;
    public static final int NOTHING = 6;

    private static final String EXCEPTION_TAG = "Exception";

    private static int level = VERBOSE;

    public static void setLevel(int lev) {
        level = lev;
    }

    public static void d(String tag, String msg) {
        if (level <= DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (level <= INFO) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (level <= ERROR) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /**
     * 输出捕获到的异常信息
     */
    public static void showExceptionLog(String msg) {
        e(EXCEPTION_TAG, msg);
    }
}
