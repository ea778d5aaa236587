package com.hg.superflight.util;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class DisplayUtil {

    /**
     * dp 转 px，四舍五入，例如密度 2.75 时 10dp 为 28px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
