/*
 * Shows one member's posts in a pull-to-refresh list, with a header built from the member passed
 * in the launching intent, keyword search, delete and edit actions, and inline video playback.
 * Paging state lives in pageNo and the isInput flag. While isInput is true, pages come from
 * dynamicData. After a search it is false, and pages come from getData with the stored keyword.
 * Both loaders append to rvDynamicAdapter, which initAdapter replaces whenever a fresh list is
 * needed. A single VideoView is moved into whichever row's player container was tapped, and
 * mCurPos tracks that row so it can be released when the row scrolls away, the player goes idle or
 * the activity pauses.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.VideoView;
import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvDynamicAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.bean.BeanMember;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.PersonDynamicApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.ListPopup;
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

public class PersonalDynamicsActivity extends BaseActivity {


    /*专家人与个人动态*/
    @BindView(R.id.rv_personal_sm)
    SmartRefreshLayout rvPersonalSm;
    /*专家人，个人动态列表*/
    @BindView(R.id.wr_personal_dynamic)
    WrapRecyclerView wrPersonalDynamic;
    /**
     * Replaced by initAdapter on search, on cancelling search and on first setup, so code must
     * read this field rather than keep an older reference.
     */
    RvDynamicAdapter rvDynamicAdapter;
    /**
     * Page to request next; it is reset to 1 whenever the list restarts and incremented before
     * each load-more request.
     */
    private int pageNo = 1;
        /*关闭按钮*/
    @BindView(R.id.iv_person_back)
    AppCompatImageView ivPersonBack;
    /*专家人，个人动态列表标题*/
    @BindView(R.id.tv_person_back)
    AppCompatTextView tvPersonBack;
    /**
     * Header view for the member; on each pull-to-refresh it is removed from llTop and rebuilt.
     */
    private View view;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /*标题搜索*/
    @BindView(R.id.et_dynamic_ss)
    AppCompatEditText etDynamicSs;
    /*取消搜索*/
    @BindView(R.id.iv_ss_cancel)
    AppCompatImageView ivSsCancel;
    /*接收传递过来的用户信息*/
    private BeanMember.DataBean.MemberBean memberBean;
    /**
     * Last non-empty search keyword, reused by load-more while the list shows search results.
     */
    private String input = "";
    /**
     * True means the list shows the unfiltered feed from dynamicData; false means it shows search
     * results from getData.
     */
    private boolean isInput = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the cancel-search click handler through the
        // generated binding class.
        ButterKnife.bind(this);

    }

    //视频播放相关
    protected VideoView mVideoView;
    protected StandardVideoController mController;
    /**
     * Adapter position of the row currently hosting mVideoView, or -1 when no row holds it.
     */
    protected int mCurPos = -1;
    /**
     * Receives mCurPos when playback goes idle; it is initialised from mCurPos, so it starts at
     * -1.
     */
    protected int mLastPos = mCurPos;
    protected LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void initView() {
        // Precondition: the launching intent must carry a "memberBean" parcelable, because it is
        // dereferenced immediately for the title, hint, avatar, header and every request.
        memberBean = getIntent().getParcelableExtra("memberBean");
        tvPersonBack.setText(memberBean.getUserName() + "动态");
        etDynamicSs.setHint("搜索" + memberBean.getUserName() + "动态");
        // Loads the member's avatar into the back button and falls back to the app logo if loading
        // fails.
        Glide.with(context).load(memberBean.getHeadPic()).error(R.mipmap.applogo).dontAnimate().into(ivPersonBack);
        ivPersonBack.setOnClickListener(v -> onBackPressed());
        view = DynamicUtil.setDynamicHeaderView(memberBean, baseActivity, false);
        llTop.addView(view);
        initAdapter();
        //动态数据
        dynamicData();
        rvPersonalSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The one-second delay comes before the page counter changes. finishLoadMore runs
                // right after the request is queued, not when it returns, because both loaders are
                // asynchronous.
                postDelayed(() -> {

                    pageNo++;
                    // Example: after a search for a keyword, isInput is false, so page 2 is
                    // fetched through getData with that same keyword.
                    if (isInput) {
                        dynamicData();
                    } else {
                        getData(input);
                    }

                    rvPersonalSm.finishLoadMore();
                }, 1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                postDelayed(() -> {
                    // Refresh reloads page 1 through dynamicData and rebuilds the header view so
                    // the member details are drawn again.
                    pageNo = 1;
                    llTop.removeAllViews();
                    view = DynamicUtil.setDynamicHeaderView(memberBean, baseActivity, false);
                    llTop.addView(view);
                    // The old rows are cleared before the request, so page 1 replaces the list
                    // instead of being appended after it.
                    rvDynamicAdapter.clearData();
                    dynamicData();
                    rvPersonalSm.finishRefresh();
                }, 1000);
            }

        });
        //视频播放相关
        mLinearLayoutManager = new LinearLayoutManager(context);
        wrPersonalDynamic.setLayoutManager(mLinearLayoutManager);
        wrPersonalDynamic.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                View itemView = view;
                View frameLayout = itemView.findViewById(R.id.player_container);
                // Casts player_container to FrameLayout; every row view that detaches is expected
                // to contain that id.
                View childAt = ((FrameLayout) frameLayout).getChildAt(0);

                // Releases playback only when the detached row holds the shared VideoView as its
                // first child and the player is not fullscreen, so fullscreen playback survives
                // its row scrolling away.
                if (childAt != null && childAt == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
        // All rows share one VideoView and one controller; startPlay moves them into the tapped
        // row.
        mVideoView = new VideoView(context);
        mController = new StandardVideoController(context);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {

                // On idle, the player is detached from its row and the position it was playing
                // moves into mLastPos.
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });

        mVideoView.setVideoController(mController);

    }

    @OnClick({R.id.iv_ss_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ss_cancel:
                // Cancelling search restores the title bar, clears the keyword and installs a new
                // adapter, so search results are dropped before page 1 of the unfiltered feed
                // loads.
                HideKeyboard(view);
                isInput = true;
                pageNo = 1;
                ivPersonBack.setVisibility(View.VISIBLE);
                tvPersonBack.setVisibility(View.VISIBLE);
                etDynamicSs.setVisibility(View.GONE);
                etDynamicSs.setText("");
                ivSsCancel.setVisibility(View.GONE);
                initAdapter();
                dynamicData();
                break;
        }
    }

    private void getData(String input) {
        // Searches this member's posts for the keyword on the current page and appends the
        // matches. Rows are added only when the body is present and its code equals
        // BaseUtil.codeStatus; a network failure only shows a toast.
        BaseUtil.getBasisProtocol().getOneselfNews(BaseUtil.getToken(), memberBean.getId(), pageNo, input).enqueue(new Callback<BeanDynamicList>() {
            @Override
            public void onResponse(Call<BeanDynamicList> call, Response<BeanDynamicList> response) {
                Timber.d("请求：%s", response.raw());
                if (BaseUtil.isObject(response.body())) {
                    Timber.d("返回：%s", response.body().toString());
                    BeanDynamicList beanDynamicList = response.body();
                    if (beanDynamicList.getCode() == BaseUtil.codeStatus) {
                        rvDynamicAdapter.addData(beanDynamicList.getData().getRows());
                    }
                }
            }

            @Override
            public void onFailure(Call<BeanDynamicList> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.show(R.string.loading_error);
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        // Switches the header into search mode by hiding the avatar and title and showing the
        // keyword field and the cancel icon.
        ivPersonBack.setVisibility(View.GONE);
        tvPersonBack.setVisibility(View.GONE);
        etDynamicSs.setVisibility(View.VISIBLE);
        ivSsCancel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        etDynamicSs.setOnEditorActionListener((v, actionId, event) -> {
            // 键盘上的搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                input = etDynamicSs.getText().toString();
                // Only the keyboard search action runs a query, and an empty keyword leaves the
                // list and mode unchanged. The keyboard is hidden in every case, but true is
                // returned only for the search action, marking the event as handled.
                if (!TextUtils.isEmpty(input)) {
                    isInput = false;
                    pageNo = 1;
                    // A new, cleared adapter is installed so the results replace the previous list
                    // instead of being appended to it.
                    initAdapter();
                    rvDynamicAdapter.clearData();
                    getData(input);
                }
                HideKeyboard(v);
                return true;
            }
            HideKeyboard(v);
            return false;
        });
    }

    /**
     * 专家人，个人动态
     */
    private void dynamicData() {
        Timber.e("当前页面：%s", pageNo);
        // Requests one page of the member's posts by page number and member id. A response with
        // zero rows, such as a page past the end, leaves the list unchanged.
        EasyHttp.get(this).api(new PersonDynamicApi(pageNo, memberBean.getId())).request(new HttpCallback<BeanDynamicList>(this) {
            @Override
            public void onSucceed(BeanDynamicList beanDynamicList) {
                super.onSucceed(beanDynamicList);
                if (beanDynamicList.getCode() == BaseUtil.codeStatus&&beanDynamicList.getData().getRows().size()>0) {
                    rvDynamicAdapter.addData(beanDynamicList.getData().getRows());
                    rvDynamicAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the edit launch made from the row menu. Returning from it, whatever
        // the result code, reloads the feed from page 1.
        if (requestCode == 1) {
            pageNo = 1;
            rvDynamicAdapter.clearData();
            dynamicData();
            rvPersonalSm.finishRefresh();
        }
    }

    private void initAdapter() {
        // Row menus and video taps are wired here, so every replacement adapter gets the same
        // listeners.
        rvDynamicAdapter = new RvDynamicAdapter(context, true, this);
        rvDynamicAdapter.setOnChildClickListener(R.id.item_iv_right_icon, (recyclerView, childView, position) -> {
            Timber.e("点击...");
            List<String> mList = new ArrayList<>();
            // The post's owner id is compared with the logged-in id. The owner sees delete and
            // edit; others see only delete, so menu index 1 exists only for the owner.
            if (rvDynamicAdapter.getItem(position).getMember().getId().equals(BaseUtil.getId())) {
                mList.add("删除动态");
                mList.add("编辑动态");
            } else {
                mList.add("删除动态");
            }
            new ListPopup.Builder(getContext())
                    .setList(mList).setListener((popupWindow, titlePosition, data) -> {
                switch (titlePosition) {
                    case 0:
                        //删除动态
                        new MessageDialog.Builder(getContext())
                                .setTitle("删除动态")
                                .setMessage("确认删除这条动态吗?")
                                .setListener(dialog -> {
                                            // Deletes the post at the captured position using the
                                            // token read from MMKV. On a success code, that row is
                                            // removed locally; otherwise a failure toast is shown.
                                            BaseUtil.getBasisProtocol().deleteDynamic(MMKV.defaultMMKV().decodeString("token"), rvDynamicAdapter.getItem(position).getId()).enqueue(new Callback<BeanPublic>() {
                                                @Override
                                                public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                                                    Timber.e("请求：%s", response.raw());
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
                                            });

                                        }
                                ).show();
                        break;
                    case 1:
                        //编辑动态
                        Intent intent = new Intent(getContext(), PostDynamicActivity.class);
                        // Opens the editor in edit mode with the post id and text. The result
                        // returns to onActivityResult with request code 1.
                        intent.putExtra("edit", 1);
                        intent.putExtra("id", rvDynamicAdapter.getItem(position).getId());
                        intent.putExtra("content", rvDynamicAdapter.getItem(position).getContent());
                        startActivityForResult(intent, 1);
                        break;
                }

            }).showAsDropDown(childView);
        });
        // Tapping a row's video starts inline playback at that position.
        rvDynamicAdapter.setOnItemChildClickListener(playPosition -> startPlay(playPosition));

        wrPersonalDynamic.setAdapter(rvDynamicAdapter);

    }


    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    protected void startPlay(int position) {
        // Tapping the row that is already playing does nothing. Otherwise the previous player is
        // released first, so only one row plays at a time.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }
        BeanDynamicList.DataBean.RowsBean videoBean = rvDynamicAdapter.getData().get(position);
        // Controller components are filled from the post's data before the row view is looked up.
        mController.addControlComponentList(videoBean, mVideoView);
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        // If the row has no laid-out view, the method returns without starting playback; mCurPos
        // is then -1 either way, since it was -1 already or was reset by the release.
        if (itemView == null) return;
        // Relies on the adapter storing each row's ViewHolder as the item view's tag.
        RvDynamicAdapter.ViewHolder viewHolder = (RvDynamicAdapter.ViewHolder) itemView.getTag();
        mController.addControlComponent(viewHolder.prepareView, true);
        // A view can have only one parent, so the player is detached first. Inserting it at index
        // 0 keeps it where onChildViewDetachedFromWindow looks for it with getChildAt(0).
        Utils.removeViewFormParent(mVideoView);
        viewHolder.playerContainer.addView(mVideoView, 0);
        getVideoViewManager().add(mVideoView, "list");
        mVideoView.start();
        // Set only after start, so an early return above never leaves a stale position.
        mCurPos = position;
    }

    /**
     * 释放VideoView
     */
    private void releaseVideoView() {
        // Stops playback, exits fullscreen and forces portrait orientation, then marks no row as
        // playing, so the next tap on any row starts fresh.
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
        // Leaving the screen releases the player rather than pausing it, so playback does not
        // resume when the user returns.
        pause();
    }

    protected void pause() {
        releaseVideoView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_dynamics;
    }
}
