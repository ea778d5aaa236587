/*
 * Gives payment feedback: it vibrates for the given time if the device can, plays the default
 * notification sound once, and calls the listener when the sound ends, or at once when no sound
 * can be played.
 */
package com.hg.superflight.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

/**
 * 提示音加震动（收款、付款成功时）
 */
public class BeeAndVibrateManager {

    /**
     * 播放一次系统通知音并震动 time 毫秒；提示音播完后回调 listener。
     * 取不到提示音时直接回调（mp 为 null）
     */
    public static void playBeeAndVibrate(Context context, long time, PlayerCompleteListener listener) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(time);
        }
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // MediaPlayer.create returns null when the sound cannot be prepared, so a missing URI and
        // a failed create both skip playback.
        MediaPlayer player = uri == null ? null : MediaPlayer.create(context, uri);
        if (player == null) {
            if (listener != null) {
                listener.onCompletion(null);
            }
            return;
        }
        player.setOnCompletionListener(mp -> {
            // The player is released before the listener runs, so the mp it receives must not be
            // played or queried.
            mp.release();
            if (listener != null) {
                listener.onCompletion(mp);
            }
        });
        player.start();
    }

    /**
     * 提示音播放完毕
     */
    public interface PlayerCompleteListener {
        void onCompletion(MediaPlayer mp);
    }
}
