/*
 * A full-page player overlay with a cover image, a play button shown while paused, and a paid
 * notice. A tap anywhere toggles play and pause through the ControlWrapper received in attach.
 * onPlayStateChanged switches the cover and the button for each state.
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
import com.hg.superflight.interfaces.OnPaidClickListener;

/**
 * 抖音式整页播放的界面：封面图（id thumb）、暂停时的播放按钮 mPlayBtn、付费提示 mVideoPaid。
 * 点一下画面暂停/继续，点付费提示回调 OnPaidClickListener
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    public ImageView mPlayBtn;
    public TextView mVideoPaid;

    private final ImageView mThumb;
    private ControlWrapper mControlWrapper;
    private OnPaidClickListener mOnPaidClickListener;

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_view, this, true);
        mThumb = findViewById(R.id.thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        mVideoPaid = findViewById(R.id.video_paid);
        setOnClickListener(v -> {
            // While the paid notice is showing, taps on the page do nothing, so playback cannot be
            // toggled from here; the notice's own click goes to the listener instead.
            if (mControlWrapper != null && mVideoPaid.getVisibility() != VISIBLE) {
                mControlWrapper.togglePlay();
            }
        });
        mVideoPaid.setOnClickListener(v -> {
            if (mOnPaidClickListener != null) {
                mOnPaidClickListener.onPaidClick();
            }
        });
    }

    /**
     * With no listener set, clicks on the paid notice are ignored.
     */
    public void setOnPaidClick(OnPaidClickListener listener) {
        mOnPaidClickListener = listener;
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
            case VideoView.STATE_IDLE:
                mThumb.setVisibility(VISIBLE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                mThumb.setVisibility(GONE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                mThumb.setVisibility(GONE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
            // Other states, such as preparing, keep whatever the last handled state set; after
            // idle, the cover stays up until playing starts.
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }
}
