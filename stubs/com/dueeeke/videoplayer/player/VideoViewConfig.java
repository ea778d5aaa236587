/*
 * Plain stand-in for the DKPlayer video player (com.dueeeke.videoplayer): the global player
 * config; it only holds the player factory, which the stand-in VideoView has no use for.
 */
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;

public class VideoViewConfig {

    private final IjkPlayerFactory playerFactory;

    private VideoViewConfig(Builder builder) {
        playerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private IjkPlayerFactory playerFactory;

        public Builder setPlayerFactory(IjkPlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
