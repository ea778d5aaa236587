/*
 * A video controller for list playback that rebuilds its set of components for each item and
 * points the VideoView at that item's video. An optional listener takes over the full-screen
 * button on the bottom bar.
 */
package com.hg.superflight.util.view.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.comm.WapConstant;

/**
 * 常规点播控制器。列表播放时每条视频先调用 addControlComponentList 换上一套新的组件
 */
public class StandardVideoController extends BaseVideoController {

    private OnListener mListener;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    /**
     * 设置后，控制条上的全屏按钮改为回调 listener（不再切换全屏）
     */
    public void setListener(OnListener listener) {
        mListener = listener;
    }

    /**
     * 去掉上一条视频的组件，加上完成、出错、标题、底部控制条和手势组件，
     * 播放地址设为服务器地址 + 该条的视频路径
     */
    public void addControlComponentList(BeanDynamicList.DataBean.RowsBean rowsBean, VideoView videoView) {
        // The previous item's components are cleared first, so repeated calls do not stack them.
        removeAllControlComponent();
        Context context = getContext();
        addControlComponent(new CompleteView(context));
        addControlComponent(new ErrorView(context));
        addControlComponent(new TitleView(context));
        VodControlView vodControlView = new VodControlView(context);
        // The listener is read only here, so setListener must come before this call to affect the
        // bar it builds. Without a listener, the button keeps its own full-screen toggle.
        if (mListener != null) {
            vodControlView.mFullScreen.setOnClickListener(v -> mListener.onFullScreenClick());
        }
        addControlComponent(vodControlView);
        addControlComponent(new GestureView(context));
        videoView.setUrl(WapConstant.getUrl() + rowsBean.getVideoUrl());
    }

    public interface OnListener {
        /**
         * 点了控制条上的全屏按钮
         */
        void onFullScreenClick();
    }
}
