/*
 * Holds one static helper that detaches a view from its parent; a null view, or one whose parent
 * is not a ViewGroup, is left as it is.
 */
package com.hg.superflight.util.view.player;

import android.view.View;
import android.view.ViewGroup;

/**
 * 播放器相关的小工具
 */
public final class Utils {

    private Utils() {
    }

    /**
     * 把 view 从它的父布局中移除（没有父布局时什么也不做）
     */
    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
