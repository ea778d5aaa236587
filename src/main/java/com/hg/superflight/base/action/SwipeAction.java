/*
 * A screen opts out of swipe-back by overriding the default method to return false.
 */
package com.hg.superflight.base.action;

/**
 * 侧滑返回：SuperApplication 问实现它的界面是否允许侧滑返回
 */
public interface SwipeAction {

    /**
     * 默认允许侧滑返回
     */
    default boolean isSwipeEnable() {
        return true;
    }
}
