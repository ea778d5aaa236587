/*
 * Adds nothing to BaseVideoController; what it shows depends only on the control components added
 * to it.
 */
package com.hg.superflight.util.view.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * 抖音式整页播放的控制器：界面全由各页的 TikTokView（私有组件）提供
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }
}
