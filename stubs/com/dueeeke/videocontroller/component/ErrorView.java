/*
 * Plain stand-in for the DKPlayer video controller (com.dueeeke.videocontroller): the plain
 * layer shown while the player is in error.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends FrameLayout implements IControlComponent {

    public ErrorView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setVisibility(GONE);
    }

    /**
     * Wrapper ignored and no retry button, unlike the library's layer, which retries playback when
     * tapped.
     */
    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }
}
