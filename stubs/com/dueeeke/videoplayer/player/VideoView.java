/*
 * Plain stand-in for the DKPlayer video player (com.dueeeke.videoplayer), whose ijk decoder is
 * native and can't run here: a black surface that keeps the player's state (url, play state,
 * looping, full screen) and tells it to its controller's components and its state listener.
 * Nothing is decoded: start() goes PREPARING, then (posted to the main thread) PREPARED and
 * PLAYING; every video lasts LENGTH_MS of playing, then it is over (PLAYBACK_COMPLETED), or starts
 * again when looping.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    private String url;
    private int playState = STATE_IDLE;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable prepared = () -> {
        if (playState == STATE_PREPARING) {
            setPlayState(STATE_PREPARED);
            setPlayState(STATE_PLAYING);
        }
    };
    private boolean looping;
    /** How long each video plays, as nothing is decoded to tell. */
    static final long LENGTH_MS = 15_000;
    private final Runnable ended = () -> {
        if (looping) {
            setPlayState(STATE_PLAYING);
        } else {
            setPlayState(STATE_PLAYBACK_COMPLETED);
        }
    };
    private boolean fullScreen;
    private BaseVideoController controller;
    private OnStateChangeListener onStateChangeListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        onStateChangeListener = listener;
    }

    /** Starts from the beginning, or goes on after a pause; without a url it is an error. */
    public void start() {
        switch (playState) {
            case STATE_IDLE:
            case STATE_ERROR:
            case STATE_PLAYBACK_COMPLETED:
                if (TextUtils.isEmpty(url)) {
                    setPlayState(STATE_ERROR);
                } else {
                    setPlayState(STATE_PREPARING);
                    handler.post(prepared);
                }
                break;
            case STATE_PAUSED:
                setPlayState(STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (playState != STATE_IDLE) {
            handler.removeCallbacks(prepared);
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void startFullScreen() {
        if (!fullScreen) {
            fullScreen = true;
            setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            setPlayerState(PLAYER_NORMAL);
        }
    }

    /** Back leaves full screen first; true when it did. */
    boolean onBackPressed() {
        if (fullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    private void setPlayState(int playState) {
        this.playState = playState;
        handler.removeCallbacks(ended);
        if (playState == STATE_PLAYING) {
            handler.postDelayed(ended, LENGTH_MS);
        }
        if (controller != null) {
            controller.setPlayState(playState);
        }
        if (onStateChangeListener != null) {
            onStateChangeListener.onPlayStateChanged(playState);
        }
    }

    private void setPlayerState(int playerState) {
        if (controller != null) {
            controller.setPlayerState(playerState);
        }
        if (onStateChangeListener != null) {
            onStateChangeListener.onPlayerStateChanged(playerState);
        }
    }
}
