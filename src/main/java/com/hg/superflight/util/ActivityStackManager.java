/*
 * Keeps one process-wide list of open activities, added and removed by their lifecycle, so that
 * finishAllActivities can close them all at once.
 */
package com.hg.superflight.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的界面（base.BaseActivity 创建时加入、销毁时移除），用于退出应用
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        mActivities.add(activity);
    }

    public void remove(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishAllActivities() {
        // Iterates a copy, so a removal made while activities finish cannot disturb the loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }
}
