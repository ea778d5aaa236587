/*
 * Plain stand-in for the DKPlayer video player (com.dueeeke.videoplayer): a part of a video
 * controller (a view), told of the player's play state and player (full screen) state.
 */
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    View getView();

    /** One of VideoView.STATE_*. */
    void onPlayStateChanged(int playState);

    /** VideoView.PLAYER_NORMAL or PLAYER_FULL_SCREEN. */
    void onPlayerStateChanged(int playerState);
}
