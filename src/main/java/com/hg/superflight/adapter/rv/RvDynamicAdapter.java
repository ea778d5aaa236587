/*
 * Binds feed posts into recycled ViewHolders built from item_rv_dynamic. Each bind sets the row's
 * views and click handlers from the post at that position. Like and collect taps go through send,
 * which enqueues a Retrofit call and toasts the reply. The pay button goes through payVideo, which
 * passes baseActivity to DynamicUtil.addOrder. Most handlers capture the post of that bind, while
 * the start, pay and double-tap handlers look the row up again by getAdapterPosition. The
 * double-tap handler is only attached to rows bound after setOnItemDoubleClickListener.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hg.superflight.R;
import com.hg.superflight.activity.DynamicCommodityActivity;
import com.hg.superflight.activity.ImageActivity;
import com.hg.superflight.activity.PersonalDynamicsActivity;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanCommentList;
import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.bean.BeanMember;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.CommentListDialog;
import com.hg.superflight.util.dialog.LikeDialog;
import com.hg.superflight.util.dialog.PayDialog;
import com.hg.superflight.util.view.player.PrepareView;
import com.hg.superflight.util.viewutil.DynamicUtil;
import com.hjq.toast.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Feed rows: author (opens their dynamics), text, the first image (opens them all), the goods (open
 * the buying screen), a player area for video posts, the likes (like it), comments and collecting.
 * Playing is left
 * to the screen: the start button reports the row through OnItemChildClickListener, and each row
 * view's tag is its ViewHolder, whose playerContainer receives the screen's single player.
 */
public class RvDynamicAdapter extends BaseAdapter<BeanDynamicList.DataBean.RowsBean> {

    /**
     * Two taps on a row within this many milliseconds make a double tap.
     */
    private static final long DOUBLE_TAP_TIME = 300;

    /**
     * True when the member looks at their own posts; others' views are counted.
     */
    private final boolean isMy;
    /**
     * Pays for paid videos.
     */
    private final BaseActivity baseActivity;
    /**
     * Optional. With none set, the start button does nothing.
     */
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemDoubleClickListener mOnItemDoubleClickListener;

    /**
     * The context reaches the base adapter, whose getContext serves inflation, image loading,
     * dialogs and starting screens.
     */
    public RvDynamicAdapter(Context context, boolean isMy, BaseActivity baseActivity) {
        super(context);
        this.isMy = isMy;
        this.baseActivity = baseActivity;
    }

    /**
     * Called with the row whose start button was tapped.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemDoubleClickListener(OnItemDoubleClickListener listener) {
        mOnItemDoubleClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type. The layout is chosen in the ViewHolder constructor.
        return new ViewHolder();
    }

    /**
     * Offers the payment methods for a paid video; a paid order unlocks it in prepareView.
     */
    private void payVideo(BeanDynamicList.DataBean.RowsBean rowsBean, PrepareView prepareView) {
        // DecimalFormat("#0.00") always gives two decimals and a leading zero, e.g. 5 becomes
        // "5.00" and 0.5 becomes "0.50". The same text is shown in the dialog and passed on to the
        // order.
        String price = new DecimalFormat("#0.00").format(rowsBean.getPrice());
        new PayDialog.Builder(getContext())
                .setTitle("视频付费")
                .setPrice(price)
                .setListener((dialog, payType) ->
                        DynamicUtil.addOrder(baseActivity, payType, rowsBean, prepareView, price))
                .show();
    }

    /**
     * Sends a like or collect request; the reply's msg is shown, and done runs when it succeeded.
     */
    private void send(Call<BeanPublic> call, Runnable done) {
        // done updates views. It relies on Retrofit running onResponse on the main thread, as it
        // does by default on Android.
        call.enqueue(new Callback<BeanPublic>() {
            @Override
            public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                // The msg is shown only when BaseUtil.isObject accepts the body. A code other than
                // BaseUtil.codeStatus still shows the msg but skips done.
                if (BaseUtil.isObject(response.body())) {
                    ToastUtils.show(response.body().getMsg());
                    if (response.body().getCode() == BaseUtil.codeStatus) {
                        done.run();
                    }
                }
            }

            @Override
            public void onFailure(Call<BeanPublic> call, Throwable t) {
                // A network failure only shows the loading error. done never runs.
                ToastUtils.show(R.string.loading_error);
            }
        });
    }

    public class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.item_iv_head)
        AppCompatImageView itemIvHead;
        @BindView(R.id.item_tv_name)
        AppCompatTextView itemTvName;
        @BindView(R.id.item_tv_content)
        AppCompatTextView itemTvContent;
        @BindView(R.id.player_container)
        public FrameLayout playerContainer;
        @BindView(R.id.prepare_view)
        public PrepareView prepareView;
        @BindView(R.id.item_tv_like)
        AppCompatTextView itemTvLike;
        @BindView(R.id.item_iv_image)
        AppCompatImageView itemIvImage;
        @BindView(R.id.item_tv_shop)
        AppCompatTextView itemTvShop;
        @BindView(R.id.item_tv_do_like)
        AppCompatTextView itemTvDoLike;
        @BindView(R.id.item_tv_comment_count)
        AppCompatTextView itemTvCommentCount;
        @BindView(R.id.item_tv_collect)
        AppCompatTextView itemTvCollect;
        /**
         * The position this row was last bound to.
         */
        public int mPosition;
        /**
         * Time of the previous single tap. It is reset to 0 after a double tap, so a third quick
         * tap starts a new pair.
         */
        private long mLastTapTime;

        public ViewHolder() {
            super(R.layout.item_rv_dynamic);
            // The tag lets the screen get from a row view back to its holder and its
            // playerContainer.
            itemView.setTag(this);
        }

        @Override
        public void onBindView(int position) {
            // Recorded at bind time. It can go stale after inserts or removals, unlike the
            // getAdapterPosition read in the click handlers.
            mPosition = position;
            BeanDynamicList.DataBean.RowsBean rowsBean = getData().get(position);
            BeanDynamicList.DataBean.RowsBean.MemberBean member = rowsBean.getMember();
            Glide.with(getContext())
                    .load(member.getHeadPic())
                    .circleCrop()
                    .error(R.mipmap.applogo)
                    .dontAnimate()
                    .into(itemIvHead);
            itemTvName.setText(member.getUserName());
            itemTvContent.setText(rowsBean.getContent());
            // The member is converted through Gson into BeanMember.DataBean.MemberBean by matching
            // JSON field names. Fields without a same-named counterpart are left unset in the
            // extra.
            itemIvHead.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), PersonalDynamicsActivity.class);
                Gson gson = new Gson();
                intent.putExtra("memberBean", gson.fromJson(gson.toJson(member), BeanMember.DataBean.MemberBean.class));
                getContext().startActivity(intent);
            });

            List<String> urls = rowsBean.getUrls();
            // Visibility is decided on every bind. With no urls the image is hidden, while a
            // listener from an earlier bind stays on the hidden view.
            itemIvImage.setVisibility(urls == null || urls.isEmpty() ? View.GONE : View.VISIBLE);
            if (urls != null && !urls.isEmpty()) {
                // Only the first url is shown, prefixed with WapConstant.getUrl(). The click opens
                // every url with the same prefix in list order, e.g. a.jpg and b.jpg become two
                // full addresses.
                Glide.with(getContext()).load(WapConstant.getUrl() + urls.get(0)).dontAnimate().into(itemIvImage);
                itemIvImage.setOnClickListener(v -> {
                    ArrayList<String> images = new ArrayList<>();
                    for (String url : urls) {
                        images.add(WapConstant.getUrl() + url);
                    }
                    ImageActivity.start(getContext(), images);
                });
            }

            // Only isShop 1 shows the goods line. Its text and listener are set whether it is
            // shown or hidden.
            itemTvShop.setVisibility(rowsBean.getIsShop() == 1 ? View.VISIBLE : View.GONE);
            itemTvShop.setText("商品：" + rowsBean.getShopName() + " \uffe5" + rowsBean.getShopPrice());
            itemTvShop.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), DynamicCommodityActivity.class);
                intent.putExtra("dynamicId", rowsBean.getId());
                intent.putExtra("shopName", rowsBean.getShopName());
                intent.putExtra("shopPrice", rowsBean.getShopPrice());
                intent.putExtra("shopImageUrl", rowsBean.getShopImageUrl());
                intent.putExtra("dynamicMemberId", member.getId());
                intent.putExtra("digitalPayUrl", rowsBean.getDigitalRmbUrl());
                getContext().startActivity(intent);
            });

            // Text-only posts have no player area
            if (TextUtils.isEmpty(rowsBean.getVideoUrl())) {
                playerContainer.setVisibility(View.GONE);
            } else {
                playerContainer.setVisibility(View.VISIBLE);
                // "0": paid video not bought yet
                boolean locked = "0".equals(rowsBean.getViewPermissions());
                // A locked video shows the pay button in place of the start button. Any other
                // permission value, including null, counts as playable.
                prepareView.videoPaid.setVisibility(locked ? View.VISIBLE : View.GONE);
                prepareView.startPlay.setVisibility(locked ? View.GONE : View.VISIBLE);
                // The start handler reports the holder's position at tap time rather than the
                // bound one.
                prepareView.startPlay.setOnClickListener(v -> {
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onItemChildClick(getAdapterPosition());
                    }
                });
                // The pay handler also looks the post up again at tap time. It passes this row's
                // prepareView so a paid order can unlock it.
                prepareView.videoPaid.setOnClickListener(v ->
                        payVideo(getData().get(getAdapterPosition()), prepareView));
            }

            // The empty list is stored back into the post, so a like added later lands in the same
            // list that the count and the dialog read.
            if (rowsBean.getFriendsNewsLikeCustomizes() == null) {
                rowsBean.setFriendsNewsLikeCustomizes(new ArrayList<>());
            }
            List<BeanDynamicList.DataBean.RowsBean.FriendsNewsLikeCustomizesBean> likes =
                    rowsBean.getFriendsNewsLikeCustomizes();
            itemTvLike.setText(likes.size() + "人点赞");
            // With no likes, the tap does nothing.
            itemTvLike.setOnClickListener(v -> {
                if (likes.size() > 0) {
                    new LikeDialog.Builder(getContext(), likes)
                            .setTitle("点赞")
                            .show();
                }
            });
            // After a successful like, the current user is added to the local list and the count
            // is updated without a refetch, e.g. 3 likes become "4人点赞". A repeated tap sends
            // another request, and if that succeeds it adds the user again.
            itemTvDoLike.setOnClickListener(v -> send(BaseUtil.getBasisProtocol().likeDynamic(BaseUtil.getToken(), rowsBean.getId()), () -> {
                likes.add(new BeanDynamicList.DataBean.RowsBean.FriendsNewsLikeCustomizesBean(BaseUtil.getHeadPic(), BaseUtil.getUserName()));
                itemTvLike.setText(likes.size() + "人点赞");
            }));

            // Unlike the likes, a null comment list is replaced only locally and is not stored
            // back into the post.
            List<BeanCommentList.DataBean.CommentsListBean> comments =
                    rowsBean.getCommentsList() == null ? new ArrayList<>() : rowsBean.getCommentsList();
            itemTvCommentCount.setText("评论 " + comments.size());
            itemTvCommentCount.setOnClickListener(v ->
                    new CommentListDialog.Builder(getContext(), comments, rowsBean.getId(), member.getId())
                            .setTitle("评论")
                            .show());
            // A successful collect changes nothing in the row. Only the reply's msg is shown.
            itemTvCollect.setOnClickListener(v ->
                    send(BaseUtil.getBasisProtocol().collectDynamic(BaseUtil.getToken(), rowsBean.getId()), () -> { }));

            // With no double-tap listener set at bind time, itemView keeps whatever click listener
            // it already had.
            if (mOnItemDoubleClickListener != null) {
                itemView.setOnClickListener(v -> {
                    long now = SystemClock.uptimeMillis();
                    // For example, taps at 1000 and 1200 ms are 200 ms apart, under 300, so they
                    // fire the double tap. Taps at 1000 and 1400 ms only move the stored time to
                    // 1400.
                    if (now - mLastTapTime < DOUBLE_TAP_TIME) {
                        mLastTapTime = 0;
                        mOnItemDoubleClickListener.onItemDoubleClick(getAdapterPosition());
                    } else {
                        mLastTapTime = now;
                    }
                });
            }

            // Runs on every bind, so the post goes through DynamicUtil.initPageViews each time its
            // row is shown again.
            DynamicUtil.initPageViews(isMy, rowsBean);
        }
    }

    /**
     * Receives the adapter position that the start button's holder reports at tap time.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(int position);
    }

    /**
     * Receives the adapter position of a row tapped twice within DOUBLE_TAP_TIME.
     */
    public interface OnItemDoubleClickListener {
        void onItemDoubleClick(int position);
    }
}
