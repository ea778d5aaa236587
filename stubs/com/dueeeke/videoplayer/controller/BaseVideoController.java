/*
 * Plain stand-in for the DKPlayer video player (com.dueeeke.videoplayer): the base of a video
 * controller, a view over the player holding control components. Each component is attached to
 * the player and told of its states; a private component's view stays where it is (e.g. in a list
 * row), the others' views are added to the controller.
 */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {

    protected ControlWrapper mControlWrapper;
    /** Component to whether it is private. */
    private final Map<IControlComponent, Boolean> components = new LinkedHashMap<>();

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called by VideoView.setVideoController. */
    public void setMediaPlayer(VideoView videoView) {
        mControlWrapper = new ControlWrapper(videoView);
        for (IControlComponent component : components.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        components.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        if (!isPrivate) {
            addView(component.getView());
        }
    }

    public void removeAllControlComponent() {
        for (Map.Entry<IControlComponent, Boolean> entry : components.entrySet()) {
            if (!entry.getValue()) {
                removeView(entry.getKey().getView());
            }
        }
        components.clear();
    }

    /** Called by VideoView on each play state. */
    public void setPlayState(int playState) {
        for (IControlComponent component : new ArrayList<>(components.keySet())) {
            component.onPlayStateChanged(playState);
        }
    }

    /** Called by VideoView on entering or leaving full screen. */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : new ArrayList<>(components.keySet())) {
            component.onPlayerStateChanged(playerState);
        }
    }
}
