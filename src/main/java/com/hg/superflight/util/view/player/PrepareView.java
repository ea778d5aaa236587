/*
 * A cover screen shown over the player before and outside playback, with a start button and a paid
 * notice. The player hands it a ControlWrapper through attach, and the start button calls start on
 * that wrapper. onPlayStateChanged shows or hides both the whole view and the button for each play
 * state.
 */
package com.hg.superflight.util.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.hg.superflight.R;

/**
 * 准备播放界面：封面图（id thumb）、开始按钮 startPlay、付费提示 videoPaid。
 * 播放时整个隐藏，回到空闲或出错时再显示；点开始按钮开始播放（调用方可另设点击）
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    public ImageView startPlay;
    public TextView videoPaid;

    private ControlWrapper mControlWrapper;

    public PrepareView(@NonNull Context context) {
        this(context, null);
    }

    public PrepareView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_prepare_view, this, true);
        startPlay = findViewById(R.id.start_play);
        videoPaid = findViewById(R.id.video_paid);
        // A click before attach has run does nothing.
        startPlay.setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.start();
            }
        });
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
            // While the player is preparing, the cover stays visible but the button is hidden.
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                startPlay.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
                setVisibility(VISIBLE);
                // In the idle and error states the start button comes back only when the paid
                // notice is not shown, so a paid video offers no start button.
                startPlay.setVisibility(videoPaid.getVisibility() == VISIBLE ? GONE : VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Player states such as window or full-screen mode do not change this view.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }
}
