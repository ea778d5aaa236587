/*
 * Shows the user's collected dynamic posts in a paged list with pull-to-refresh and load-more, and
 * plays video inline in one row at a time. initData builds the adapter, requests the first page
 * and wires the refresh callbacks. It then creates one VideoView with its controller, and every
 * row shares that view. startPlay moves the shared view into the tapped row's container.
 * releaseVideoView tears playback down; it runs when another row starts, when the playing row
 * scrolls off and when the fragment pauses. mCurPos and mLastPos track which row owns the player,
 * with -1 meaning none.
 */
package com.hg.superflight.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.VideoView;
import com.hg.superflight.R;
import com.hg.superflight.activity.CollectionActivity;
import com.hg.superflight.adapter.rv.RvDynamicAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.easyapi.api.DynamicCollectionListApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hg.superflight.util.view.player.StandardVideoController;
import com.hg.superflight.util.view.player.Utils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CollectionDynamicFragment extends BaseFragment<CollectionActivity> {

    /**
     * One-based page for the next request; load-more increments it before requesting and refresh
     * resets it to 1.
     */
    private int pageNo = 1;
    @BindView(R.id.rv_dy_collection_list)
    WrapRecyclerView rvDyCollectionList;

    @BindView(R.id.sm_dy_collection)
    SmartRefreshLayout smDyCollection;
    private RvDynamicAdapter rvDynamicAdapter;

    protected VideoView mVideoView;
    protected StandardVideoController mController;
    protected LinearLayoutManager mLinearLayoutManager;

    /**
     * Adapter position of the row that holds the shared VideoView, or -1; startPlay sets it, and
     * releaseVideoView and the idle-state listener clear it.
     */
    protected int mCurPos = -1;
    /**
     * Written only by the idle-state listener, which copies mCurPos here before resetting it.
     */
    protected int mLastPos = -1;

    public static CollectionDynamicFragment newInstance() {
        Bundle args = new Bundle();
        CollectionDynamicFragment fragment = new CollectionDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_dynamic;
    }

    @Override
    protected void initData() {
        rvDynamicAdapter = new RvDynamicAdapter(context,false,getAttachActivity());
        // A child click inside a row starts inline playback for that row's position.
        rvDynamicAdapter.setOnItemChildClickListener(position -> startPlay(position));

        rvDyCollectionList.setAdapter(rvDynamicAdapter);

        getCollectionDynamic();

        smDyCollection.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both callbacks wait 1000 ms before acting, and the finish call runs as soon as
                // the request is sent, not when its response arrives.
                postDelayed(() -> {
                    // Example: after page 1 has loaded, pageNo goes from 1 to 2 and the rows of
                    // page 2 are appended below the existing ones.
                    pageNo++;
                    getCollectionDynamic();

                    smDyCollection.finishLoadMore();
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                postDelayed(() -> {
                    pageNo = 1;
                    // Clearing first makes page 1 replace the list instead of being appended to
                    // the rows already shown.
                    rvDynamicAdapter.clearData();
                    getCollectionDynamic();

                    smDyCollection.finishRefresh();
                }, 1000);
            }
        });

        // startPlay depends on this manager to find a row's view by its adapter position.
        mLinearLayoutManager = new LinearLayoutManager(context);
        rvDyCollectionList.setLayoutManager(mLinearLayoutManager);

        rvDyCollectionList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Every row layout must contain player_container; if it is missing,
                // playerContainer is null and the next line throws.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                View v = playerContainer.getChildAt(0);
                // Playback is released only when the detached row holds the shared player, and it
                // is left running while in full screen.
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
        // A single VideoView and controller are reused for every row instead of one player per
        // item.
        mVideoView = new VideoView(context);
        mController = new StandardVideoController(context);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    // When the player returns to idle, it is detached from its row and the playing
                    // position moves to mLastPos.
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mVideoView.setVideoController(mController);
    }

    /**
     * Appends a page only when the code equals BaseUtil.codeStatus, the data passes isObject and
     * rows is non-empty, so an empty page changes nothing. The callback casts the host activity to
     * OnHttpListener, so CollectionActivity must implement it.
     */
    private void getCollectionDynamic(){
        EasyHttp.get(getAttachActivity())
                .api(new DynamicCollectionListApi(pageNo))
                .request(new HttpCallback<BeanDynamicList>((OnHttpListener) getAttachActivity()) {
                    @Override
                    public void onSucceed(BeanDynamicList result) {
                        super.onSucceed(result);
                        if(result.getCode() == BaseUtil.codeStatus){
                            if(BaseUtil.isObject(result.getData())){
                                if(result.getData().getRows().size()>0){
                                    rvDynamicAdapter.addData(result.getData().getRows());
                                }
                            }
                        }
                    }
                });
    }

    protected void startPlay(int position) {
        // Tapping the row that is already playing is ignored, so the video does not restart.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }

        BeanDynamicList.DataBean.RowsBean videoBean = rvDynamicAdapter.getData().get(position);
        // The controller is given the row's data before the row's view is looked up.
        mController.addControlComponentList(videoBean, mVideoView);

        //获取当前位置item的view
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        // If the row is not laid out, nothing starts, even though any earlier playback has already
        // been released.
        if (itemView == null) return;
        // The adapter must store its ViewHolder as the item view's tag, or this cast fails.
        RvDynamicAdapter.ViewHolder holder = (RvDynamicAdapter.ViewHolder) itemView.getTag();

        mController.addControlComponent(holder.prepareView, true);
        // The view is detached from its previous row and inserted at index 0, which is where the
        // detach listener's getChildAt(0) looks for it.
        Utils.removeViewFormParent(mVideoView);

        holder.playerContainer.addView(mVideoView, 0);
        //播放之前将VideoView添加到VideoViewManager以便在别的页面也能操作它
        getVideoViewManager().add(mVideoView, "list");
        //边播放之前一定要调用start()
        mVideoView.start();
        //成功播放
        mCurPos = position;
    }

    /**
     * Called from startPlay, from the row-detach listener and from pause. It stops the player,
     * exits full screen, forces portrait orientation and clears mCurPos. getActivity() must be
     * non-null when it runs.
     */
    private void releaseVideoView() {
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always releases the player rather than only pausing it.
        pause();
    }

    protected void pause() {
        releaseVideoView();
    }
}
