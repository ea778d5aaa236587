/*
 * Plain stand-in for the DKPlayer video player (com.dueeeke.videoplayer): what a control
 * component may do with the player it is attached to.
 */
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {

    private final VideoView videoView;

    ControlWrapper(VideoView videoView) {
        this.videoView = videoView;
    }

    public void start() {
        videoView.start();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void togglePlay() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    public boolean isFullScreen() {
        return videoView.isFullScreen();
    }

    public void toggleFullScreen() {
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        } else {
            videoView.startFullScreen();
        }
    }
}
