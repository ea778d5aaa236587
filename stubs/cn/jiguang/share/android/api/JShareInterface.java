/*
 * Plain stand-in for the JShare share SDK (cn.jiguang.share.android), whose platform clients
 * can't run here: set-up does nothing, and a share fails (no client), answered on the main thread.
 */
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JShareInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void init(Context context, PlatformConfig config) {
    }

    public static void share(String platform, ShareParams params, PlatActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new Platform(), 0, -1,
                new IllegalStateException("未安装" + platform + "客户端")));
    }
}
