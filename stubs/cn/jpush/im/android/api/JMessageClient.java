/*
 * Plain stand-in for the JMessage chat SDK (cn.jpush.im.android), whose service can't run here:
 * set-up does nothing.
 */
package cn.jpush.im.android.api;

import android.content.Context;

public class JMessageClient {

    public static void init(Context context) {
    }
}
