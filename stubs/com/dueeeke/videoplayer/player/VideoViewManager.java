/*
 * Plain stand-in for the DKPlayer video player (com.dueeeke.videoplayer): the global player
 * config and the video views kept by tag. Adding another view under a tag releases the one
 * there before.
 */
package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private static VideoViewConfig config;

    private final Map<String, VideoView> videoViews = new HashMap<>();

    public static void setConfig(VideoViewConfig config) {
        VideoViewManager.config = config;
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void add(VideoView videoView, String tag) {
        VideoView old = videoViews.put(tag, videoView);
        if (old != null && old != videoView) {
            old.release();
        }
    }

    /** True when the view under tag took the back press (it left full screen). */
    public boolean onBackPress(String tag) {
        VideoView videoView = videoViews.get(tag);
        return videoView != null && videoView.onBackPressed();
    }
}
