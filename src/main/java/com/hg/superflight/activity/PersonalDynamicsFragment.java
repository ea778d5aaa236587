/*
 * Shows the signed-in user's own posts: a header built from locally stored profile values, a paged
 * list loaded through PersonDynamicApi, and one shared VideoView that moves between rows to play a
 * row's video. The page to fetch lives in pageNo, and dynamicData appends each fetched page to
 * whichever adapter is current. Refresh, load-more and results from PostDynamicActivity either
 * advance pageNo or reset it to 1, then reload through dynamicData or initAdapter. mCurPos tracks
 * the row that hosts the player, and startPlay, releaseVideoView and the player's idle listener
 * keep it in step with where the VideoView is attached.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvDynamicAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.bean.BeanMember;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.PersonDynamicApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.ListPopup;
import com.hg.superflight.util.dialog.MenuDialog;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hg.superflight.util.view.player.StandardVideoController;
import com.hg.superflight.util.view.player.Utils;
import com.hg.superflight.util.viewutil.DynamicUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PersonalDynamicsFragment extends BaseFragment<MainActivity> {

    @BindView(R.id.rv_personal_dynamic)
    WrapRecyclerView rvPersonalDynamic;
    @BindView(R.id.rv_personal_sm)
    SmartRefreshLayout rvPersonalSm;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * One-based page number sent by dynamicData; load-more increments it, while refresh and
     * returning results reset it to 1 before reloading.
     */
    private int pageNo = 1;
    /**
     * Replaced by initAdapter on every rebuild; the click handlers read items through this field,
     * so they see the adapter that is current when they run.
     */
    RvDynamicAdapter rvDynamicAdapter;
    /**
     * Built once in initData from BaseUtil values and reused on refresh to rebuild the header.
     */
    private BeanMember.DataBean.MemberBean memberBean;
    protected StandardVideoController mController;
    private View view;
    /**
     * Adapter position whose row currently holds mVideoView, or -1 when the player is attached to
     * no row.
     */
    protected int mCurPos = -1;
    /**
     * Set only by the idle listener to the position that was playing just before the player went
     * idle.
     */
    protected int mLastPos = -1;

    /**
     * A single player instance for the whole list; it is moved between rows by removing it from
     * its parent and adding it to the target row's container.
     */
    protected VideoView mVideoView;
    protected TitleView mTitleView;
    protected LinearLayoutManager mLinearLayoutManager;

    public static PersonalDynamicsFragment newInstance() {
        Bundle args = new Bundle();
        PersonalDynamicsFragment fragment = new PersonalDynamicsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_dynamics;
    }

    @Override
    protected void initData() {
        setTitle(BaseUtil.getUserName() + "动态");
        memberBean = new BeanMember.DataBean.MemberBean();
        memberBean.setId(BaseUtil.getId());
        memberBean.setHeadPic(BaseUtil.getHeadPic());
        memberBean.setUserName(BaseUtil.getUserName());
        memberBean.setVerifiedState(BaseUtil.getVerifiedState());
        memberBean.setVerifiedLevel(BaseUtil.getVerifiedLevel());
        memberBean.setVerifiedType(BaseUtil.getVerifiedType());
        memberBean.setVrUrl(BaseUtil.getVr());
        memberBean.setSkyEyeUrl(BaseUtil.getSkyEye());
        // The header sits in llTop above the list, not inside the RecyclerView, so rebuilding the
        // adapter leaves it in place.
        view= DynamicUtil.setDynamicHeaderView(memberBean, (BaseActivity) getAttachActivity(),false);
        llTop.addView(view);
        //长按发布纯文字动态
        getTitleBar().getRightView().setOnLongClickListener(v -> {
            Intent intent=new Intent(context,PostDynamicActivity.class);
            intent.putExtra("fileType",0);
            startActivityForResult(intent,4);
            return true;
        });
        initAdapter();
        //设置上拉刷新
        rvPersonalSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a 1000 ms delay the page advances and the request starts; finishLoadMore
                // runs right after the request is issued, not when its response arrives.
                postDelayed(() -> {
                    pageNo++;
                    dynamicData();
                    rvPersonalSm.finishLoadMore();
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                postDelayed(() -> {
                    // The header is removed before it is re-added so it is not duplicated, and
                    // initAdapter swaps in a new adapter, which drops the old rows and loads page
                    // 1.
                    pageNo = 1;
                    llTop.removeAllViews();
                    view= DynamicUtil.setDynamicHeaderView(memberBean, (BaseActivity) getAttachActivity(),false);
                    llTop.addView(view);
                    initAdapter();
                    rvPersonalSm.finishRefresh();
                }, 1000);
            }
        });
        // Kept in a field because startPlay looks up a row's view through findViewByPosition.
        mLinearLayoutManager = new LinearLayoutManager(context);
        rvPersonalDynamic.setLayoutManager(mLinearLayoutManager);

        rvPersonalDynamic.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                FrameLayout itemView = view.findViewById(R.id.player_container);
                View v = itemView.getChildAt(0);
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });


        mVideoView = new VideoView(context);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Once the player goes idle it is taken out of its row and mCurPos is cleared, so
                // a later tap on any row, including the same one, starts playback again.
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        // The controller is attached once, and startPlay adds each row's components to it.
        mController = new StandardVideoController(context);
        mVideoView.setVideoController(mController);
    }

    /**
     * Builds a new adapter, wires the delete and edit popup and the play click, installs the
     * adapter and requests the page in pageNo. Callers set pageNo to 1 first, so the list starts
     * from the first page.
     */
    private void initAdapter() {
        rvDynamicAdapter = new RvDynamicAdapter(context,true,getAttachActivity());
        //点击删除动态
        rvDynamicAdapter.setOnChildClickListener(R.id.item_iv_right_icon, (adapter, view, position) -> {
            Timber.e("点击...");
            List<String> list = new ArrayList<>();
            // Items whose member id matches the current user offer delete and edit; other items
            // offer only delete. Popup index 0 is always delete and index 1 is edit.
            if (rvDynamicAdapter.getItem(position).getMember().getId().equals(BaseUtil.getId())) {
                list.add("删除动态");
                list.add("编辑动态");
            } else {
                list.add("删除动态");
            }
            //列表弹窗
            new ListPopup.Builder(getContext())
                    .setList(list)
                    .setListener((ListPopup.OnListener<String>) (popupWindow, position1, item1) -> {
                        switch (position1) {
                            case 0:
                                new MessageDialog.Builder(getContext())
                                        .setTitle("删除动态")
                                        .setMessage("确认删除这条动态吗?")
                                        .setListener(dialog -> BaseUtil.getBasisProtocol().deleteDynamic(MMKV.defaultMMKV().decodeString("token"), rvDynamicAdapter.getItem(position).getId()).enqueue(new Callback<BeanPublic>() {
                                            @Override
                                            public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                                                Timber.e("请求：%s", response.raw());
                                                // Only when BaseUtil.isObject accepts the body is
                                                // its code checked; otherwise only the HTTP message
                                                // is logged.
                                                if (BaseUtil.isObject(response.body())) {
                                                    Timber.d("返回:%s", response.body().toString());
                                                    if (response.body().getCode() == BaseUtil.codeStatus) {
                                                        Timber.d("删除成功");
                                                        ToastUtils.show("删除成功");
                                                        rvDynamicAdapter.removeItem(position);
                                                        rvDynamicAdapter.notifyDataSetChanged();
                                                    } else {
                                                        Timber.d(response.message());
                                                        ToastUtils.show("删除失败");
                                                    }
                                                } else {
                                                    Timber.d(response.message());
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<BeanPublic> call, Throwable t) {
                                                t.printStackTrace();
                                                ToastUtils.show(R.string.loading_error);
                                            }
                                        })).show();
                                break;
                            case 1:
                                // Edit passes edit=1 with the item's id and content. Request code
                                // 1 makes onActivityResult clear the current adapter and reload
                                // page 1 into it.
                                Intent intent = new Intent(getContext(), PostDynamicActivity.class);
                                intent.putExtra("edit", 1);
                                intent.putExtra("id", rvDynamicAdapter.getItem(position).getId());
                                intent.putExtra("content", rvDynamicAdapter.getItem(position).getContent());
                                startActivityForResult(intent, 1);
                                break;
                        }
                    })
                    .showAsDropDown(view);
        });
        // A child click on a row starts playback for that row's position.
        rvDynamicAdapter.setOnItemChildClickListener(this::startPlay);
        rvPersonalDynamic.setAdapter(rvDynamicAdapter);
        dynamicData();
    }

    @Override
    public void onRightClick(View view) {
        // Offers a video picker (fileType 2) or an image picker limited to 9 images (fileType 1).
        // Both forward the picked items to PostDynamicActivity under request code 4.
        new MenuDialog.Builder(context)
                .setList("选择视频","选择照片")
                .setListener((dialog, position, data) -> {

                    switch (position){
                        case 0:
                            BaseUtil.getImagePickerVideo().pick(getAttachActivity(), items -> {
                                Intent intent=new Intent(context,PostDynamicActivity.class);
                                intent.putExtra("fileType",2);
                                intent.putParcelableArrayListExtra("items", items);
                                startActivityForResult(intent,4);
                            });
                            break;
                        case 1:
                            BaseUtil.getImagePickerImage(9).pick(getAttachActivity(), items -> {
                                Intent intent=new Intent(context,PostDynamicActivity.class);
                                intent.putExtra("fileType",1);
                                intent.putParcelableArrayListExtra("items", items);
                                startActivityForResult(intent,4);
                            });
                            break;
                    }
                }).show();
    }

    /**
     * Fetches page pageNo of the current user's posts. On the success code with at least one row,
     * the rows are appended; an empty page appends nothing, so loading past the last page leaves
     * the list as it is while pageNo has still advanced.
     */
    private void dynamicData() {
        EasyHttp.get(this)
                .api(new PersonDynamicApi(pageNo, BaseUtil.getId()))
                .request(new HttpCallback<BeanDynamicList>(this) {

                    @Override
                    public void onSucceed(BeanDynamicList result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            if (result.getData().getRows().size() > 0) {
                                Timber.e(result.getData().getRows().toString());
                                rvDynamicAdapter.addData(result.getData().getRows());
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return reloads. Code 1 (edit) keeps the adapter
        // and clears it; code 4 (new post) replaces the adapter.
        if (requestCode == 1) {
            pageNo = 1;
            rvDynamicAdapter.clearData();
            dynamicData();
        } else if (requestCode == 4) {
            pageNo = 1;
            initAdapter();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always releases the player, even when nothing is playing.
        pause();
    }

    /**
     * Tapping the row that is already playing does nothing; tapping another row releases the
     * current playback first.
     */
    protected void startPlay(int position) {
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }
        BeanDynamicList.DataBean.RowsBean videoBean = rvDynamicAdapter.getData().get(position);
        // The row's data reaches the controller before the row's view is looked up, so the
        // controller has it even when the method returns early below.
        mController.addControlComponentList(videoBean,mVideoView);
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        // A position that is not laid out, for example row 5 after it has scrolled off, yields
        // null, and nothing is attached or started.
        if (itemView == null) return;
        // The ViewHolder is read from the item view's tag, so the adapter must store the holder
        // there.
        RvDynamicAdapter.ViewHolder viewHolder = (RvDynamicAdapter.ViewHolder) itemView.getTag();

        mController.addControlComponent(viewHolder.prepareView, true);
        Utils.removeViewFormParent(mVideoView);
        // Inserting at index 0 matters because the detach listener checks only the container's
        // first child.
        viewHolder.playerContainer.addView(mVideoView, 0);

        // Registered under the tag "list" before start, and mCurPos is set only after start.
        getVideoViewManager().add(mVideoView, "list");
        mVideoView.start();
        mCurPos = position;
    }

    /**
     * Stops playback, leaves full screen, forces portrait if another orientation is requested and
     * clears mCurPos. mLastPos is left as it is.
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

    protected void pause() {
        releaseVideoView();
    }

}
