package com.hg.superflight.view.jshareView;

/**
 * 分享面板上的一个分享平台（ShareBoardListener.onclick 的参数）
 */
public class SnsPlatform {
}
