/*
 * A bottom control bar for on-demand playback with a play/pause button and a full-screen button,
 * both acting through the ControlWrapper set in attach. It starts hidden, and onPlayStateChanged
 * shows it only while playing or paused, switching the button icon to match.
 */
package com.hg.superflight.util.view.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.hg.superflight.R;

/**
 * 点播的底部控制条：播放/暂停按钮和全屏按钮 mFullScreen（默认切换全屏，调用方可另设点击）。
 * 播放或暂停时显示，其余状态隐藏
 */
public class VodControlView extends FrameLayout implements IControlComponent {

    /**
     * Public so a caller can replace its click listener, as StandardVideoController does when it
     * has a listener.
     */
    public ImageView mFullScreen;

    private final ImageView mPlayButton;
    private ControlWrapper mControlWrapper;

    public VodControlView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_vod_control_view, this, true);
        mPlayButton = findViewById(R.id.iv_play);
        mFullScreen = findViewById(R.id.fullscreen);
        mPlayButton.setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        });
        mFullScreen.setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.toggleFullScreen();
            }
        });
        // Stays hidden until the first playing or paused state arrives.
        setVisibility(GONE);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
                setVisibility(VISIBLE);
                // While playing, the button shows the pause icon, which is the action a tap will
                // take; when paused, it shows the play icon.
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case VideoView.STATE_PAUSED:
                setVisibility(VISIBLE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            default:
                // Every other state, including preparing, completed and error, hides the bar.
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }
}
