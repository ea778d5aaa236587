/*
 * Defines where the swipe-to-refresh indicator may appear, as a top, bottom or both value, each
 * tied to a fixed integer code.
 */
package com.hg.superflight.reflush;

/**
 * SwipyRefreshLayoutDirection 划拉刷新显示位置
 * 顶部，底部或顶部底部均显示
 */
public enum SwipyRefreshLayoutDirection {
    TOP(0),
    BOTTOM(1),
    BOTH(2);
    private int mValue;

    SwipyRefreshLayoutDirection(int value) {
        this.mValue = value;
    }

    public static SwipyRefreshLayoutDirection getFromInt(int value) {
        for (SwipyRefreshLayoutDirection direction : SwipyRefreshLayoutDirection.values()) {
            if (direction.mValue == value) {
                return direction;
            }
        }
        // Any code other than 0, 1 or 2 falls back to BOTH; for example getFromInt(5) returns
        // BOTH.
        return BOTH;
    }
}
