/*
 * Single callback receiving a SnsPlatform and a platform name string.
 */
package com.hg.superflight.view.jshareView;

/**
 * 分享面板的点击回调：platform 是点中的分享平台名
 */
public interface ShareBoardListener {

    void onclick(SnsPlatform snsPlatform, String platform);
}
