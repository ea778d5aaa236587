// Stand-in for ToastUtils (com.hjq.toast, not served here): one android Toast, made in init(),
// whose text show(...) replaces before showing it; callable from any thread (the toast is
// shown on the main thread).
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
        sToast = Toast.makeText(application, "", Toast.LENGTH_SHORT);
    }

    public static Toast getToast() {
        checkInit();
        return sToast;
    }

    public static void show(int id) {
        checkInit();
        show(sApplication.getText(id));
    }

    public static void show(CharSequence text) {
        checkInit();
        Runnable show = () -> {
            sToast.setText(text);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    private static void checkInit() {
        if (sToast == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
    }
}
