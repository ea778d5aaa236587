/*
 * Shows a vertically paged list of short videos from a paged feed, with three channels (recommend,
 * friend, attention) picked by the title tabs. A single VideoView moves from item to item. The
 * pager's init and page-selected callbacks call startPlay, which detaches the player, picks a
 * preloaded or proxied URL, puts the player into the current holder's container, and starts it
 * unless the item is paid-only. addData requests page mCurrentPage for the channel in select and
 * stores each page's rows in mRowsBeanMaps, keyed by the sorted numbers in mPageNums; the adapter
 * always gets the concatenation. A clip that plays to the end is counted, replayed, and removed
 * from the list once its item scrolls away.
 */
package com.hg.superflight.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoView;
import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvTikTokAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.CHANNEL;
import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.AttentionApi;
import com.hg.superflight.easyapi.api.DynamicListApi;
import com.hg.superflight.interfaces.OnItemButtonClickListener;
import com.hg.superflight.interfaces.OnPaidClickListener;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.PayDialog;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hg.superflight.util.view.player.OnViewPagerListener;
import com.hg.superflight.util.view.player.PreloadManager;
import com.hg.superflight.util.view.player.ProxyVideoCacheManager;
import com.hg.superflight.util.view.player.TikTokController;
import com.hg.superflight.util.view.player.Utils;
import com.hg.superflight.util.view.player.ViewPagerLayoutManager;
import com.hg.superflight.util.viewutil.DynamicUtil;
import com.hg.superflight.util.viewutil.TikTokUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Runnable lets the activity post itself to mHandler for the repeating memory log;
 * OnPaidClickListener receives the pay button of the current item's overlay.
 */
public class TikTokActivity extends BaseActivity implements Runnable, OnPaidClickListener {

    @BindView(R.id.sm_dynamic_detail)
    SmartRefreshLayout smDynamicDetail;
    @BindView(R.id.wr_tik_tok)
    WrapRecyclerView wrTikTok;
    @BindView(R.id.iv_search)
    AppCompatImageView ivSearch;
    @BindView(R.id.tv_tik_tok_recommend)
    AppCompatTextView tvTikTokRecommend;
    @BindView(R.id.tv_tik_tok_attention)
    AppCompatTextView tvTikTokAttention;
    @BindView(R.id.tv_tik_tok_friend)
    AppCompatTextView tvTikTokFriend;
    private RvTikTokAdapter rvTikTokAdapter;
    /**
     * One shared player for the whole list: startPlay removes it from its previous parent before
     * adding it to a new item's container.
     */
    private VideoView mVideoView;
    /**
     * Intent extra holding the absolute index of the video to open at, split into a page and an
     * offset in initData.
     */
    private static final String KEY_INDEX = "index";
    private static final CHANNEL[] CHANNELS = {CHANNEL.RECOMMEND, CHANNEL.FRIEND, CHANNEL.ATTENTION};

    private int mCurPos;

    /**
     * Main-looper handler, so run() and its re-posts execute on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int videoPlayState;//记录视频播放状态
    private int videoPlayId;  //记录需要移除的视频的位置
    /**
     * Starts as RECOMMEND to match the styling set by initTitleView and select = 0.
     */
    private PageIndex mCurrentPageIndex = PageIndex.RECOMMEND;

    private TikTokController mController;
    /**
     * Set to the current time each time playback reaches state 2.
     */
    private long endTime;
    private long startTime;

    boolean isReverseScroll = false;
    private int select = 0;//0 推荐   1朋友  2关注
    private int mCurrentPage = 1;
    /**
     * Rows of each loaded page keyed by page number; getAllDynameData joins them in mPageNums
     * order.
     */
    private HashMap<Integer, List<BeanDynamicList.DataBean.RowsBean>> mRowsBeanMaps = null;
    /**
     * Page numbers loaded so far, kept ascending and without duplicates by addAndSortPageNum, so
     * the first and last entries bound the loaded range.
     */
    private List<Integer> mPageNums= null;


    /**
     * Once posted, it re-posts itself every 1000 ms and so keeps logging until removed from
     * mHandler.
     */
    @Override
    public void run() {
        //内存检测
        memoryCatch();
        mHandler.postDelayed(this, 1000);
    }

    /**
     * Opens the pay dialog for the item at mCurPos. The chosen pay type, the row, the overlay of
     * the first attached child's holder and the price string go to TikTokUtil.addOrder.
     */
    @Override
    public void onPaidClick() {
        BeanDynamicList.DataBean.RowsBean itemData = rvTikTokAdapter.getData().get(mCurPos);
        // Two decimal places, so a price of 5 shows as "5.00" and 3.456 as "3.46".
        DecimalFormat df = new DecimalFormat("#0.00");
        String price = df.format(rvTikTokAdapter.getData().get(mCurPos).getPrice());

        RvTikTokAdapter.ViewHolder vh = (RvTikTokAdapter.ViewHolder) wrTikTok.getChildAt(0).getTag();

        new PayDialog.Builder(getContext())
                .setTitle("视频付费")
                .setPrice(price)
                .setListener((dialog, payType) -> {
                    TikTokUtil.addOrder(baseActivity, payType, itemData, vh.tiktokView, price);
                })
                .show();
    }

    /**
     * Tracks the active tab only; switchPage maps each constant to the numeric select value the
     * feed request sends.
     */
    private enum PageIndex {
        FRIEND,
        RECOMMEND,
        ATTENTION,
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tik_tok;
    }

    /**
     * Looping is off so playback reaches STATE_PLAYBACK_COMPLETED. The state listener relies on
     * that to count the view, replay the clip and mark it for removal.
     */
    @Override
    protected void initView() {
        setStatusBarTransparent();
        mVideoView = new VideoView(context);
        mVideoView.setLooping(false);

        mController = new TikTokController(context);
        mVideoView.setVideoController(mController);

        initTitleView();
    }

    /**
     * Same styling as the RECOMMEND branch of switchPage: the active tab is white and underlined,
     * the others gray and not underlined.
     */
    private void initTitleView() {
        tvTikTokFriend.setTextColor(getResources().getColor(R.color.gray));
        tvTikTokRecommend.setTextColor(getResources().getColor(R.color.white_F5));
        tvTikTokAttention.setTextColor(getResources().getColor(R.color.gray));
        tvTikTokFriend.getPaint().setUnderlineText(false);
        tvTikTokRecommend.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTikTokRecommend.getPaint().setUnderlineText(true);
        tvTikTokAttention.getPaint().setUnderlineText(false);
        select = 0;
    }

    /**
     * Converts the runtime's byte counts to MiB by dividing by 1024*1024, so 268435456 bytes logs
     * as 256.0.
     */
    private void memoryCatch() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        Log.i("yn_TAG_memory", "memory: " + am.getMemoryClass());
        float maxMemory = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
        //当前分配的总内存
        float totalMemory = (float) (Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024));
        //剩余内存
        float freeMemory = (float) (Runtime.getRuntime().freeMemory() * 1.0 / (1024 * 1024));
        Log.i("yn_TAG_memory", "maxMemory: " + maxMemory);
        Log.i("yn_TAG_memory", "totalMemory: " + totalMemory);
        Log.i("yn_TAG_memory", "freeMemory: " + freeMemory);
    }

    /**
     * The list and its listeners must exist before addData, because the response callback writes
     * to rvTikTokAdapter and wrTikTok.
     */
    @Override
    protected void initData() {
        mPageNums = new ArrayList<>();
        mRowsBeanMaps = new HashMap<>();

        initRecyclerView();
        int pos = getIntent().getIntExtra(KEY_INDEX, 0);
        // Treats each page as five rows: index 12 gives page 3 and offset 2, index 4 gives page 1
        // and offset 4.
        mCurrentPage = (pos/5)+1;//计算当前页处于第几页
        mCurPos = pos%5;//计算当前页的位置
        Log.i("yn_TAG", "initData() mCurPos == " + mCurPos);
        addData();
        wrTikTok.scrollToPosition(mCurPos);

        // Both handlers close their spinner after a fixed one-second delay, whether or not the
        // request has answered.
        smDynamicDetail.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.i("yn_TAG","onLoadMore");
                // Continues after the highest loaded page, since mPageNums is ascending: loaded
                // pages [2, 3] give a request for page 4.
                if(!mPageNums.isEmpty()){
                    mCurrentPage = mPageNums.get(mPageNums.size() - 1);
                }
                mCurrentPage++;
                addData();

                postDelayed(() -> {
                    smDynamicDetail.finishLoadMore();
                }, 1000);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.i("yn_TAG","onRefresh");
                // Refresh steps back to the page before the earliest loaded one, never below 1.
                // Sorting puts that earlier page before the rows already shown.
                if(!mPageNums.isEmpty()){
                    mCurrentPage = mPageNums.get(0);
                }
                if(mCurrentPage != 1){
                    mCurrentPage--;
                }

                // Offset 0 makes the response callback scroll to the top, where the earlier page's
                // rows now sit.
                mCurPos = 0;
                addData();

                postDelayed(() -> {
                    smDynamicDetail.finishRefresh();
                }, 1000);
            }
        });

    }

    /**
     * Each tab reloads only when it is not already active, so tapping the current tab does
     * nothing.
     */
    @OnClick({R.id.iv_search, R.id.tv_tik_tok_recommend, R.id.tv_tik_tok_attention, R.id.tv_tik_tok_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                baseStartActivity(SearchForActivity.class);
                break;
            case R.id.tv_tik_tok_recommend:
                if (!mCurrentPageIndex.equals(PageIndex.RECOMMEND)) {
                    mCurrentPageIndex = PageIndex.RECOMMEND;
                    switchPage(PageIndex.RECOMMEND);
                }
                break;
            case R.id.tv_tik_tok_attention:
                if (!mCurrentPageIndex.equals(PageIndex.ATTENTION)) {
                    mCurrentPageIndex = PageIndex.ATTENTION;
                    switchPage(PageIndex.ATTENTION);
                }
                break;
            case R.id.tv_tik_tok_friend:
                if (!mCurrentPageIndex.equals(PageIndex.FRIEND)) {
                    // switchPage does not read mCurrentPageIndex, so setting it after the call
                    // here has the same effect as the other branches.
                    switchPage(PageIndex.FRIEND);
                    mCurrentPageIndex = PageIndex.FRIEND;
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.e("是否返回?+%s", requestCode);
        switch (requestCode) {
            case 0:
                // Request 0 shows the "result" string extra as a toast when the returned intent is
                // present.
                if (BaseUtil.isObject(data)) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    ToastUtils.show(result);
                }
                break;
            case 1:
                // Request 1 reloads the current channel from page 1 with the adapter emptied
                // first.
                mCurrentPage=1;//重置页码
                mCurPos=0;//重置位置
                rvTikTokAdapter.clearData();
                addData();
                break;

        }
    }

    /**
     * releaseVideoView releases the player only while it is playing, so release() is called again
     * unconditionally before the preload tasks are dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("yn_TAG_preload", "onDestroy()");
        releaseVideoView();
        mVideoView.release();
        removeAllVideoCach();
    }

    /**
     * All paging state and queued preloads of the old channel are cleared before the request.
     * Otherwise rows from two channels would merge in getAllDynameData.
     */
    private void switchPage(PageIndex pageIndex) {

        mPageNums.clear();
        mRowsBeanMaps.clear();
        rvTikTokAdapter.clearData();
        mCurrentPage = 1;
        mCurPos = 0;

        removeAllVideoCach();
        switch (pageIndex) {
            case FRIEND:
                tvTikTokFriend.setTextColor(getResources().getColor(R.color.white_F5));
                tvTikTokRecommend.setTextColor(getResources().getColor(R.color.gray));
                tvTikTokAttention.setTextColor(getResources().getColor(R.color.gray));

                tvTikTokRecommend.getPaint().setUnderlineText(false);
                tvTikTokFriend.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvTikTokFriend.getPaint().setUnderlineText(true);
                tvTikTokAttention.getPaint().setUnderlineText(false);
                // Numeric channel code sent by addData: 1 for friend, 2 for attention, 0 for
                // recommend.
                select = 1;
                break;
            case ATTENTION:
                tvTikTokFriend.setTextColor(getResources().getColor(R.color.gray));
                tvTikTokRecommend.setTextColor(getResources().getColor(R.color.gray));
                tvTikTokAttention.setTextColor(getResources().getColor(R.color.white_F5));

                tvTikTokFriend.getPaint().setUnderlineText(false);
                tvTikTokAttention.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvTikTokAttention.getPaint().setUnderlineText(true);
                tvTikTokRecommend.getPaint().setUnderlineText(false);
                select = 2;
                break;
            case RECOMMEND:
                tvTikTokFriend.setTextColor(getResources().getColor(R.color.gray));
                tvTikTokRecommend.setTextColor(getResources().getColor(R.color.white_F5));
                tvTikTokAttention.setTextColor(getResources().getColor(R.color.gray));
                tvTikTokFriend.getPaint().setUnderlineText(false);
                tvTikTokRecommend.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvTikTokRecommend.getPaint().setUnderlineText(true);
                tvTikTokAttention.getPaint().setUnderlineText(false);
                select = 0;
                break;
        }

        // Runs after select is updated, so the request and its stale-response check use the new
        // channel.
        addData();

    }

    /**
     * Keeps the left, right and bottom system insets but sets the top one to 0, so content draws
     * under the transparent status bar. requestApplyInsets applies this right away.
     */
    protected void setStatusBarTransparent() {
        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener((view, insets) -> {
            WindowInsets defaultInsets = view.onApplyWindowInsets(insets);
            return defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.getSystemWindowInsetLeft(),
                    0,
                    defaultInsets.getSystemWindowInsetRight(),
                    defaultInsets.getSystemWindowInsetBottom());
        });
        ViewCompat.requestApplyInsets(decorView);
        getWindow().setStatusBarColor(ContextCompat.getColor(context, android.R.color.transparent));
    }

    private void initRecyclerView() {

        rvTikTokAdapter = new RvTikTokAdapter(context);
        // Vertical pager layout: its callbacks, not scroll events, drive which position plays.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);
        wrTikTok.setLayoutManager(layoutManager);
        rvTikTokAdapter.setLifecycleOwner(baseActivity);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //初始化播放当前位置的视频
                startPlay(false, mCurPos);
            }

            // Releases the player only when the page leaving the screen is the one currently
            // playing.
            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (mCurPos == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Compared before startPlay updates mCurPos, so this reflects the scroll
                // direction. With mCurPos 3 and position 2 the scroll counts as reverse.
                if (mCurPos > position)
                    isReverseScroll = true;
                else
                    isReverseScroll = false;
                Log.i("yn_TAG", "isReverseScroll == " + isReverseScroll);

                // Preloading is paused and then resumed around the new position in the scroll
                // direction, through the shared PreloadManager.
                pauseVideoCach(position, isReverseScroll);//暂停缓存视频
                resumeVideoCach(position, isReverseScroll);//恢复缓存视频

                Log.i("yn_TAG", "onPageSelected position == " + position + "---isBottom == " + isBottom);
                // The selected position is played, the last one included.
                startPlay(false, position);

            }
        });

        rvTikTokAdapter.setOnItemButtonClickListener(new OnItemButtonClickListener() {
            @Override
            public void onItemButtonClick(int type, BeanDynamicList.DataBean.RowsBean itemData) {
                switch (type) {
                    case 1://关注
                        doAttention(itemData);
                        break;
                }

            }
        });

        wrTikTok.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                Log.i("yn_TAG", "item 进入 mCurPos==" + (mCurPos + 1));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Log.i("yn_TAG", "item 退出 mCurPos==" + mCurPos);
                //当列表滑动出当前播放的视频item时，释放该视频播放
                FrameLayout playerContainer = view.findViewById(R.id.container);
                View v = playerContainer.getChildAt(0);
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                    if (videoPlayState == VideoView.STATE_PLAYBACK_COMPLETED) {
                        //播放完一遍就移除视频
                        Log.i("yn_TAG", "移除 videoPlayId==" + videoPlayId);
                        // Posted rather than run inline, so the adapter is not changed from inside
                        // the RecyclerView's detach callback.
                        postDelayed(() -> removePlayedItem(videoPlayId), 0);
                    }
                    // Reset so a later detach does not remove an item again for the same finished
                    // playback.
                    videoPlayState = VideoView.STATE_IDLE;
                }
            }
        });

        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Logs the id of the item at mCurPos, so that position must be inside the
                // adapter's data when the state changes.
                if (playState == 2) {//2.开始播放
                    Log.i("yn_TAG", "0.开始播放 playId ==" + rvTikTokAdapter.getItem(mCurPos).getId());
                    endTime = System.currentTimeMillis();
                } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {//5.播放结束
                    Log.i("yn_TAG", "1.播放结束");
                    videoPlayState = playState;
                    // Remembers the finished position, which the detach listener later removes
                    // from the list.
                    videoPlayId = mCurPos;
                    DynamicUtil.increasePlayback(rvTikTokAdapter.getItem(mCurPos).getId()); //完整播放后播放量加1
                    // Restarts the same item: startPlay releases and reattaches the player at
                    // mCurPos. isLoop is only logged.
                    startPlay(true, mCurPos);
                }
            }
        });

        // Set last, so the layout's init callback and the attach listeners are already in place
        // when the first items bind.
        wrTikTok.setAdapter(rvTikTokAdapter);

    }


    /**
     * Sends a follow request for the item author's member id. Success or failure is only reported
     * by toast; no list or button state changes here.
     */
    private void doAttention(BeanDynamicList.DataBean.RowsBean itemData) {

        EasyHttp.get(baseActivity)
                .api(new AttentionApi(itemData.getMember().getId()))
                .request(new HttpCallback<BeanPublic>(baseActivity) {
                    @Override
                    public void onSucceed(BeanPublic bp) {
                        super.onSucceed(bp);
                        if (bp.getCode() == BaseUtil.codeStatus) {
                            ToastUtils.show("关注成功");
                            Timber.e("yn_关注按钮返回的关系：%s", bp.getMsg());
                        } else {
                            ToastUtils.show("操作失败");
                        }

                    }
                });

    }

    /**
     * Holder of the first attached child; the player is released and removed from any parent
     * before anything else, so it is never in two containers.
     */
    private void startPlay(boolean isLoop, int position) {
        Log.i("yn_TAG", "4.startPlay position == " + position+"---isLoop == "+isLoop);
        RvTikTokAdapter.ViewHolder vh = (RvTikTokAdapter.ViewHolder) wrTikTok.getChildAt(0).getTag();
        mVideoView.release();
        Utils.removeViewFormParent(mVideoView);

        // An out-of-range position returns with the player stopped and detached and with mCurPos
        // unchanged.
        if (position >= rvTikTokAdapter.getData().size()) return;

        BeanDynamicList.DataBean.RowsBean videoBean = rvTikTokAdapter.getData().get(position);

        String stream = WapConstant.getUrl() + videoBean.getVideoUrl();
        String preloadedUrl = PreloadManager.getInstance(this).getPlayUrl(WapConstant.getUrl() + videoBean.getVideoUrl());
        String proxyUrl = ProxyVideoCacheManager.getProxy(context).getProxyUrl(stream);
        // Uses the preloaded URL when PreloadManager reports the stream as preloaded, otherwise
        // the caching proxy URL. Both are computed from the same server base plus video path.
        if (PreloadManager.isPreloaded(stream)) {
            mVideoView.setUrl(preloadedUrl);
        } else {
            mVideoView.setUrl(proxyUrl);
        }
        mController.addControlComponent(vh.tiktokView, true);
        vh.container.addView(mVideoView, 0);
        // Updated only after the player is in place, so onPageSelected and onPaidClick see the
        // position that is actually showing.
        mCurPos = position;

        vh.tiktokView.setOnPaidClick(this);//付费回调

        // A paid-only item gets the player attached but not started, and its pay overlay is shown
        // instead; onPaidClick then acts on this mCurPos.
        if (!isPaidVideo(position)) {
            mVideoView.start();
            vh.tiktokView.mVideoPaid.setVisibility(View.GONE);
        } else {
            vh.tiktokView.mVideoPaid.setVisibility(View.VISIBLE);
        }


    }

    /**
     * A view permission of "0" marks the item as locked. A null row counts as free and plays.
     * Callers must keep position inside the data, as startPlay checks first.
     */
    private boolean isPaidVideo(int position) {

        BeanDynamicList.DataBean.RowsBean videoBean = rvTikTokAdapter.getData().get(position);

        return videoBean != null && TextUtils.equals("0",videoBean.getViewPermissions());
    }

    public void addData() {
        Log.i("yn_TAG", "addData() mCurrentPage ==" + mCurrentPage);
        Log.i("yn_TAG", "addData() mCurPos ==" + mCurPos);
        Log.i("yn_TAG", "addData() select ==" + select);
        // Page and channel are captured when the request is sent, because paging, refresh or a tab
        // switch may change the fields before the response arrives.
        final int page = mCurrentPage;
        final int sel = select;
        EasyHttp.get(this).api(new DynamicListApi(mCurrentPage, String.valueOf(select)))
                .request(new HttpCallback<BeanDynamicList>(this) {
                    @Override
                    public void onSucceed(BeanDynamicList result) {
                        super.onSucceed(result);
                        // Drops a late response for a channel the user has already left.
                        if (sel != select) return;
                        if (result.getCode() == BaseUtil.codeStatus) {

                            List<BeanDynamicList.DataBean.RowsBean> rowsBeans = result.getData().getRows();

                            // An empty page or a non-success code leaves the rows already shown
                            // in place.
                            if (rowsBeans.size() > 0) {
                                // Scrolls to the kept offset before the adapter gets the full
                                // joined list built from every stored page.
                                if(wrTikTok != null)
                                wrTikTok.scrollToPosition(mCurPos);
                                //记录当前页码
                                addAndSortPageNum(page);
                                //动态数据分页保存
                                mRowsBeanMaps.put(page, rowsBeans);
                                // With pages 2 and 3 stored and page 1 arriving, the list becomes
                                // page 1, then 2, then 3, so a refresh shows the earlier page on
                                // top.
                                rvTikTokAdapter.setData(getAllDynameData());
                                Log.i("yn_TAG", "getAllDynameData size == " + getAllDynameData().size());
                            } else {
                                Log.i("yn_TAG", "addData() no more data, page == " + page);
                            }

                        } else {
                            Log.i("yn_TAG", "addData() code == " + result.getCode());
                        }
                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player while the activity is not in the foreground and resumes it on
        // return.
        if (mVideoView != null)
            mVideoView.pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null)
            mVideoView.resume();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Both helpers pass the new position and scroll direction to the PreloadManager singleton,
     * which decides which queued preloads to hold or continue.
     */
    private void pauseVideoCach(int position, boolean isReverse) {
        PreloadManager.getInstance(getContext()).pausePreload(position, isReverse);
    }

    private void resumeVideoCach(int position, boolean isReverse) {
        PreloadManager.getInstance(getContext()).resumePreload(position, isReverse);
    }

    /**
     * Called on channel switch and on destroy, so no preload tasks from an old list stay queued.
     */
    private void removeAllVideoCach() {
        PreloadManager.getInstance(getContext()).removeAllPreloadTask();
    }

    /**
     * Leaves full screen if needed and forces portrait, so the list returns to its normal vertical
     * layout when the player leaves an item.
     */
    private void releaseVideoView() {
        Log.i("yn_TAG", "releaseVideoView mCurPos==" + mCurPos);
        if (mVideoView.isPlaying()) {
            mVideoView.release();
        }
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 有序存入页码
     */
    private void addAndSortPageNum(Integer pageNum){
        // A page that is loaded again keeps a single entry; sorting keeps the order ascending, so
        // [2, 3] plus 1 gives [1, 2, 3].
        if (!mPageNums.contains(pageNum)) {
            mPageNums.add(pageNum);
        }
        Collections.sort(mPageNums);
    }

    /**
     * The row is removed from every stored page first, so the next getAllDynameData does not bring
     * it back. Removing position 2 while mCurPos is 3 shifts mCurPos to 2, keeping it on the same
     * video.
     */
    private void removePlayedItem(int position) {
        BeanDynamicList.DataBean.RowsBean bean = rvTikTokAdapter.getItem(position);
        for (List<BeanDynamicList.DataBean.RowsBean> rows : mRowsBeanMaps.values()) {
            rows.remove(bean);
        }
        rvTikTokAdapter.removeItem(position);
        if (position < mCurPos) {
            mCurPos--;
        }
    }

    /**
     * 按页码顺序获取所有视频数据
     */
    private List<BeanDynamicList.DataBean.RowsBean> getAllDynameData() {
        // Walks pages in ascending order and skips a page with no stored or no non-empty rows, so
        // the result can be empty but never null.
        List<BeanDynamicList.DataBean.RowsBean> all = new ArrayList<>();
        for (Integer key : mPageNums) {
            List<BeanDynamicList.DataBean.RowsBean> value = mRowsBeanMaps.get(key);
            if (value != null && value.size() > 0) {
                all.addAll(value);
            }
        }
        return all;
    }
}
