/*
 * Plain stand-in for the DKPlayer video player (com.dueeeke.videoplayer): the factory of the
 * native ijk player, which can't run here; it makes nothing.
 */
package com.dueeeke.videoplayer.ijk;

public class IjkPlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
