/*
 * Shows a paged feed of posts in a pull-to-refresh list and plays at most one inline video at a
 * time inside a visible row. initData loads the member profile, which builds a header with a
 * feed-type picker, and asks the server for a default feed type. That reply, the picker and a
 * pull-to-refresh each rebuild the adapter through initAdapter, which fetches page one through
 * dynamicData. Load-more raises pageNo and appends rows, stepping the page back when a request
 * fails. One shared VideoView is moved between rows by startPlay and tracked by mCurPos, and
 * releaseVideoView frees it when its row detaches, on pause, or before another row plays.
 */
package com.hg.superflight.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.dueeeke.videoplayer.player.VideoView;
import com.hg.superflight.R;
import com.hg.superflight.activity.MainActivity;
import com.hg.superflight.activity.PostDynamicActivity;
import com.hg.superflight.activity.ScanItActivity;
import com.hg.superflight.activity.SearchForActivity;
import com.hg.superflight.activity.TikTokActivity;
import com.hg.superflight.adapter.rv.RvDynamicAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.bean.BeanMember;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.DynamicListApi;
import com.hg.superflight.easyapi.api.DynamicTypingApi;
import com.hg.superflight.easyapi.api.MemberApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.ListPopup;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hg.superflight.util.view.player.StandardVideoController;
import com.hg.superflight.util.view.player.Utils;
import com.hg.superflight.util.viewutil.DynamicUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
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

/**
 * The host type matters: initMemberHeadIcon reads MainActivity's nvPersonalPage, and two requests
 * cast the attached activity to OnHttpListener, which throws ClassCastException if the host does
 * not implement it.
 */
public class DynamicListFragment extends BaseFragment<MainActivity> {

    private static final String TAG = "yn_dynamicListFragment";

    @BindView(R.id.sm_dynamic)
    SmartRefreshLayout rvSm;
    @BindView(R.id.wr_dy_list)
    WrapRecyclerView wrDyList;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.cl_dynamic)
    ConsecutiveScrollerLayout clDynamic;

    RvDynamicAdapter rvDynamicAdapter;
    /**
     * The 1-based page sent to DynamicListApi. Refresh and a feed-type change set it to 1, and
     * load-more adds 1 before requesting. dynamicData steps it back after a failed later page.
     */
    private int pageNo = 1;
    private AppCompatImageView imageView;//下拉头部标题菜单
    private long firstTouchTime = 0;//第一次点击
    /**
     * The feed type sent to DynamicListApi as a string. The picker sets 0, 1 or 2 by menu
     * position, and the typing reply sets it from its msg.
     */
    private int select = 0;
    /**
     * The header built from the member data and appended to llTop.
     */
    private View view;

    public static DynamicListFragment newInstance() {
        Bundle args = new Bundle();

        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // The profile request and the typing request are both sent here without waiting for each
        // other, so their replies may arrive in either order.
        getUserData();
        EasyHttp.post(getAttachActivity()).api(new DynamicTypingApi())
                .request(new HttpCallback<BeanPublic>((OnHttpListener<?>) getAttachActivity()) {
                    @Override
                    public void onSucceed(BeanPublic result) {
                        super.onSucceed(result);

                        if (result.getCode() == BaseUtil.codeStatus) {
                            // The server passes the default feed type as a numeric string in msg.
                            // For example, msg "2" gives select 2 and the first page is fetched
                            // with "2". An empty msg gives 0.
                            select = !TextUtils.isEmpty(result.getMsg()) ? Integer.parseInt(result.getMsg()) : 0;
                            Log.i("yn_TAG", "msg == " + result.getMsg() + "----select == " +select);
                            // The adapter exists only after this reply, a refresh or a picker
                            // choice. Until then load-more has nothing to append to, which is why
                            // it checks for null.
                            initAdapter();
                        }
                    }
                });

        rvSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // finishLoadMore runs as soon as the request is queued, so the footer closes
                // before the page arrives. The rows are appended later, when the callback runs.
                postDelayed(() -> {
                    if (rvDynamicAdapter == null) {
                        rvSm.finishLoadMore();
                        return;
                    }
                    pageNo += 1;
                    dynamicData();
                    rvSm.finishLoadMore();
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                postDelayed(() -> {
                    // Refresh builds a new adapter instead of clearing the current one. Its old
                    // rows and click listeners are dropped, and page one is fetched again.
                    pageNo = 1;
                    initAdapter();
                    rvSm.finishRefresh();
                }, 1000);
            }
        });

        // startPlay looks rows up through this same manager with findViewByPosition, so the list
        // must keep using it.
        mLinearLayoutManager = new LinearLayoutManager(context);
        wrDyList.setLayoutManager(mLinearLayoutManager);

        wrDyList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only when scrolling settles starts at most one video per stop, instead
                // of testing visibility on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            // Walks the attached rows from the top and plays the first one whose player container
            // is fully shown. getLocalVisibleRect yields top 0 and bottom equal to the height only
            // when nothing is clipped. For example, a 300 px container cut by 40 px at the top
            // gives top 40 and is skipped.
            private void autoPlayVideo(RecyclerView view) {
                if (view == null) return;
                int count = view.getChildCount();
                Timber.e("ChildCount:%s", count);
                for (int i = 0; i < count; i++) {
                    View itemView = view.getChildAt(i);
                    if (itemView == null) continue;
                    // Relies on the adapter storing its ViewHolder as each item view's tag. A view
                    // without one yields null and is skipped.
                    final RvDynamicAdapter.ViewHolder viewHolder = (RvDynamicAdapter.ViewHolder) itemView.getTag();
                    if (viewHolder != null && viewHolder.playerContainer.getVisibility() == View.VISIBLE) {
                        Rect rect = new Rect();
                        viewHolder.playerContainer.getLocalVisibleRect(rect);
                        int videoHeight = viewHolder.playerContainer.getHeight();
                        if (rect.top == 0
                                && rect.bottom == videoHeight) {
                            // A row that is already playing is not restarted. The loop still
                            // breaks there, so rows further down are never considered.
                            if (viewHolder.mPosition != mCurPos) {
                                startPlay(viewHolder.mPosition);
                            }
                            break;//自动播放符合条件的第一个视频
                        }
                    }
                }
            }
        });

        wrDyList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                View itemView = view;
                FrameLayout playerContainer = itemView.findViewById(R.id.player_container);
                View v = playerContainer.getChildAt(0);
                // The handler acts only when the leaving row holds the shared VideoView as the
                // first child of its container. It is skipped while the player is in full screen.
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                    Timber.e("播放id：%s", videoPlayId);
                    Timber.e("这个值：%s", videoPlayState);
                    // 播放完成的条目在移出屏幕后从列表中移除
                    if (videoPlayState == 5){
                        // The handler keeps the item object rather than its position because rows
                        // may be added or removed during the one-second delay. indexOf then finds
                        // its current index, or -1 if it is already gone.
                        final BeanDynamicList.DataBean.RowsBean finishedItem = videoPlayItem;
                        postDelayed(() -> {
                            int index = rvDynamicAdapter.getData().indexOf(finishedItem);
                            if (index != -1) {
                                rvDynamicAdapter.removeItem(index);
                            }
                        }, 1000);
                    }
                    // Clearing the state means a later detach of another row, or of the same row,
                    // does not trigger another removal.
                    videoPlayState = 0;
                }
            }
        });

        // One controller and one VideoView are created once and reused for every row. startPlay
        // moves the VideoView into whichever row plays.
        mController = new StandardVideoController(context);
        mVideoView = new VideoView(context);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // State 0 takes the player out of its row and moves mCurPos into mLastPos, leaving
                // -1 to mean that nothing plays.
                if (playState == 0) {
                    Timber.e("开始播放 STATE_IDLE");
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }else if (playState == 2){
                    Timber.e("开始播放");
                    // Remembers the adapter index and the item of the row that reached state
                    // 2. The detach handler removes by this item.
                    videoPlayId = mCurPos;
                    videoPlayItem = mCurPos != -1 ? rvDynamicAdapter.getData().get(mCurPos) : null;
                    // startTime is set in startPlay, so this difference is the time from the start
                    // call until state 2 is reached.
                    endTime = System.currentTimeMillis();
                    Timber.e("程序运行时间：" + (endTime - startTime) + "ms");
                }else if (playState == 5){
                    Timber.e("播放结束");
                    videoPlayState = playState;
                    DynamicUtil.increasePlayback(rvDynamicAdapter.getItem(mCurPos).getId());
                    startPlay(mCurPos);
                }
            }
        });

        // Opens the full-screen pager at the playing index. If nothing plays, that index is -1.
        mController.setListener(() -> {
            Intent intent = new Intent(context, TikTokActivity.class);
            intent.putExtra("index", mCurPos);
            startActivity(intent);
        });

        mVideoView.setVideoController(mController);
    }

    @Override
    public void onRightClick(View view) {
        // Request code 0 is handled in onActivityResult, which shows the returned "result" extra
        // as a toast.
        startActivityForResult(new Intent(context, ScanItActivity.class), 0);
    }

    @Override
    public void onLeftClick(View view) {
        baseStartActivity(SearchForActivity.class);
    }

    /**
     * Fetches page pageNo for feed type select and appends the rows to the current adapter, so
     * callers set pageNo first. A successful empty page adds nothing and keeps the raised page
     * number. An error code or a failed request steps pageNo back, never below 1. For example, a
     * failure on page 3 sets pageNo to 2, so the next load-more asks for page 3 again.
     */
    public void dynamicData() {
        Timber.e("当前页数：%s", pageNo);
        EasyHttp.get(this).api(
                new DynamicListApi(pageNo, String.valueOf(select)))
                .request(new HttpCallback<BeanDynamicList>(this) {
                    @Override
                    public void onSucceed(BeanDynamicList result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus && result.getData().getRows().size() > 0) {
                            rvDynamicAdapter.addData(result.getData().getRows());
                        } else if (result.getCode() != BaseUtil.codeStatus && pageNo > 1) {
                            pageNo -= 1;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Timber.e("是否返回?+%s",requestCode);

        // Code 0 comes from the scan screen and code 1 from the edit screen opened in initAdapter.
        // Neither case checks resultCode.
        switch (requestCode){
            case 0:
                if (BaseUtil.isObject(data)){
                    Bundle extras = data.getExtras();
                    String result = extras.getString("result");
                    ToastUtils.show(result);
                }
                break;
            // This case reloads page one into the existing adapter. The adapter is there because
            // only initAdapter's menu starts this request.
            case 1:
                pageNo = 1;
                rvDynamicAdapter.clearData();
                dynamicData();
                break;
        }
    }

    /**
     * Loads the signed-in member and stores it through BaseUtil.initMkv. It then puts the avatar
     * into the bottom bar's icon at index 2 and builds the feed header. A reply with an error code
     * is only logged.
     */
    public void getUserData() {
        EasyHttp.get(getAttachActivity()).api(
                new MemberApi())
                .request(new HttpCallback<BeanMember>((OnHttpListener<?>) getAttachActivity()) {
                    @Override
                    public void onSucceed(BeanMember result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            BeanMember.DataBean.MemberBean data = result.getData().getMember();
                            BaseUtil.initMkv(data, context);
                            initMemberHeadIcon(data);
                        } else {
                            Timber.d(result.getMsg());
                        }
                    }

                    /**
                     * 用户头像加载
                     * @param data
                     */
                    private void initMemberHeadIcon(BeanMember.DataBean.MemberBean data) {
                        // The avatar is cut to a circle, and the app logo is shown if loading
                        // fails.
                        Glide.with(context).load(data.getHeadPic()).circleCrop().error(R.mipmap.applogo_y)
                                .dontAnimate().into(getAttachActivity().nvPersonalPage.getIconAt(2));
                        BottomNavigationViewEx bottomBar = getAttachActivity().nvPersonalPage;
                        bottomBar.enableAnimation(false);
                        bottomBar.enableShiftingMode(false);
                        bottomBar.enableItemShiftingMode(false);
                        bottomBar.setIconSizeAt(2, 40, 40);
                        // Converts 4 dp to whole pixels for the avatar icon's top margin.
                        int i = (int) BottomNavigationViewEx.dp2px(context, 4);
                        bottomBar.setIconMarginTop(2, i);

                        view = DynamicUtil.setDynamicHeaderView(data, getAttachActivity(), true);
                        imageView = view.findViewById(R.id.iv_dynamic_select);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setOnClickListener(v -> {
                            List<String> list = new ArrayList<>();
                            list.add(" 推荐 ");
                            list.add(" 朋友 ");
                            list.add(" 关注 ");
                            new ListPopup.Builder(context)
                                    .setList(list)
                                    .setListener((popupWindow, position, model) -> {
                                        // Positions 0 to 2 map directly to select. Any other
                                        // position keeps select unchanged, but the feed is still
                                        // reloaded from page one below.
                                        switch (position) {
                                            case 0:
                                                select = 0;
                                                break;
                                            case 1:
                                                select = 1;
                                                break;
                                            case 2:
                                                select = 2;
                                                break;
                                        }
                                        pageNo = 1;
                                        initAdapter();
                                    })
                                    .showAsDropDown(v);
                        });

                        llTop.addView(view);
                    }
                });
    }

    /**
     * Replaces the adapter with a new instance, then requests page pageNo; every caller sets it to
     * 1 first. The right-icon menu shows delete and edit for the member's own post and delete only
     * for other posts. Because delete is first in both lists, menu index 0 always means delete and
     * index 1 only ever means edit.
     */
    private void initAdapter() {
        rvDynamicAdapter = new RvDynamicAdapter(context, false, getAttachActivity());
        rvDynamicAdapter.setOnChildClickListener(R.id.item_iv_right_icon, (view, anchorView, position) -> {
            List<String> list = new ArrayList<>();
            if (rvDynamicAdapter.getItem(position).getMember().getId().equals(BaseUtil.getId())) {
                list.add("删除动态");
                list.add("编辑动态");
            } else {
                list.add("删除动态");
            }
            new ListPopup.Builder(context)
                    .setList(list)
                    .setListener((popupWindow, position2, model) -> {

                        switch (position2){
                            case 0:
                                new MessageDialog.Builder(context)
                                        .setTitle("删除动态")
                                        .setMessage("确认删除这条动态吗?")
                                        .setListener(dialog -> {
                                            // Sends the delete request through the Retrofit
                                            // interface with the token stored in MMKV. On a
                                            // success code, it removes the row at the position
                                            // captured when the icon was tapped.
                                            BaseUtil.getBasisProtocol().deleteDynamic(MMKV.defaultMMKV().decodeString("token"),
                                                    rvDynamicAdapter.getItem(position).getId()).enqueue(new Callback<BeanPublic>() {
                                                @Override
                                                public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                                                    Timber.e("请求：%s", response.raw());
                                                    // A null body is only logged, with no toast. A
                                                    // failed call shows the generic loading error.
                                                    if (BaseUtil.isObject(response.body())) {
                                                        Timber.d("返回:%s", response.body().toString());
                                                        if (response.body().getCode() == BaseUtil.codeStatus) {
                                                            Timber.d("删除成功");
                                                            ToastUtils.show("删除成功");
                                                            rvDynamicAdapter.removeItem(position);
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
                                            });
                                        })
                                        .show();
                                break;
                            case 1:
                                Intent intent = new Intent(context, PostDynamicActivity.class);
                                // The edit screen gets edit flag 1 plus the post's id and text.
                                // Its result comes back under request code 1, which reloads page
                                // one.
                                intent.putExtra("edit", 1);
                                intent.putExtra("id", rvDynamicAdapter.getItem(position).getId());
                                intent.putExtra("content", rvDynamicAdapter.getItem(position).getContent());
                                startActivityForResult(intent, 1);
                                break;
                        }
                    })
                    .showAsDropDown(anchorView);
        });
        rvDynamicAdapter.setOnItemDoubleClickListener(this::turnToTikTokActivity);
        // A child click starts inline playback at that row. A double click opens the pager screen
        // instead.
        rvDynamicAdapter.setOnItemChildClickListener(this::startPlay);
        wrDyList.setAdapter(rvDynamicAdapter);
        dynamicData();
    }

    /**
     * 跳转页滑动页面播放视频
     * @param position      当前点击位置
     */
    private void turnToTikTokActivity(int position) {
        showLog("turnToTikTokActivity position == " + position);
        Intent intent = new Intent(context, TikTokActivity.class);
        intent.putExtra("index", position);
        startActivity(intent);
    }


    //list播放组件
    protected VideoView mVideoView;
    protected StandardVideoController mController;
    /**
     * -1 means no row holds the player. Every other value is an adapter index.
     */
    protected int mCurPos = -1;
    /**
     * Initialised from mCurPos, so it also starts at -1, because field initialisers run in order.
     */
    protected int mLastPos = mCurPos;
    protected LinearLayoutManager mLinearLayoutManager;
    /**
     * Only ever 0 or 5 here: it is set on state 5 and reset when the playing row detaches.
     */
    private int videoPlayState;
    private int videoPlayId;
    private BeanDynamicList.DataBean.RowsBean videoPlayItem;
    private long startTime, endTime;

    /**
     * Releases any current playback and gives the controller the row's data, then looks up the row
     * view. If the row is not laid out, the method returns with nothing playing and mCurPos at -1.
     * Otherwise it moves the shared player into the row, registers it under "list", starts it and
     * records the position.
     */
    protected void startPlay(int position) {
        Timber.e("当前播放位置：%s", position);
        startTime = System.currentTimeMillis();

        if (mCurPos != -1) {
            releaseVideoView();
        }

        BeanDynamicList.DataBean.RowsBean rowsBean = rvDynamicAdapter.getData().get(position);

        Timber.e("标题：%s", rowsBean.getContent());

        mController.addControlComponentList(rowsBean, mVideoView);

        View view = mLinearLayoutManager.findViewByPosition(position);
        if (view == null) return;

        final RvDynamicAdapter.ViewHolder viewHolder = (RvDynamicAdapter.ViewHolder) view.getTag();
        mController.addControlComponent(viewHolder.prepareView, true);
        Utils.removeViewFormParent(mVideoView);
        // Index 0 matters because the detach handler checks only the container's first child for
        // the player.
        viewHolder.playerContainer.addView(mVideoView, 0);
        getVideoViewManager().add(mVideoView, "list");
        mVideoView.start();
        mCurPos = position;
    }

    /**
     * Besides stopping the player, this leaves full screen and forces portrait orientation if the
     * activity is in another one. Clearing mCurPos lets the next startPlay skip a second release.
     */
    private void releaseVideoView() {
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        mVideoView.pause();
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mCurPos = -1;
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    protected void pause() {
        releaseVideoView();
    }

    /**
     * Null or empty messages are not logged.
     */
    private void showLog(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.i(TAG, "" + msg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_list;
    }
}
