/*
 * ViewPager subclass with only the two-argument constructor, so it can be inflated from layout XML
 * but not built in code from a Context alone.
 */
package com.hg.superflight.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 主页面的 ViewPager，由底部导航切换页面
 */
public class BaseViewPagerView extends ViewPager {

    public BaseViewPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
