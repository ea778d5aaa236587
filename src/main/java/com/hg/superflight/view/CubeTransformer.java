package com.hg.superflight.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的立方体翻页效果：页面绕左右边缘旋转
 */
public class CubeTransformer implements ViewPager.PageTransformer {

    private static final float MAX_ROTATION = 90f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setRotationY(0);
            return;
        }
        // A page leaving to the left turns about its right edge, one coming from the right about
        // its left edge.
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(MAX_ROTATION * position);
    }
}
