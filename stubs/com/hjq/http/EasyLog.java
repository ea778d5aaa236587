// Stand-in for EasyHttp's (com.hjq.http, not served here) EasyLog: writes reply text to the
// Android log when the installed EasyConfig has logging on.
package com.hjq.http;

import android.util.Log;

public final class EasyLog {

    private static final String TAG = "EasyHttp";

    private EasyLog() {
    }

    public static void json(String json) {
        if (EasyConfig.getInstance().isLogEnabled() && json != null) {
            Log.d(TAG, json);
        }
    }
}
