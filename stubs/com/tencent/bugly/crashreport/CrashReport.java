/*
 * Plain stand-in for the Bugly crash-report SDK (com.tencent.bugly), which reports to Tencent's
 * servers: set-up does nothing, and crashes go where they would without it.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
