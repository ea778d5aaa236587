/*
 * Holds a single Context in a static field; each call to init replaces it.
 */
package com.hg.superflight.util;

import android.content.Context;

/**
 * 界面工具：保存应用的 Context
 */
public class UIUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }
}
