/*
 * A ViewPager whose touch interception catches any IllegalArgumentException from the superclass
 * and then reports no interception, so that event stays with the child page instead of escaping
 * from the view.
 */
package com.hg.superflight.util.view.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 放大图片用的 ViewPager：页面里的图片缩放手势（多指）有时让 ViewPager 拦截时抛出
 * IllegalArgumentException（pointerIndex out of range），这里吞掉它，不拦截这次事件
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
