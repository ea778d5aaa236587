package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.util.dialog.LikeDialog;
import com.hg.superflight.util.dialog.PayDialog;
import com.hg.superflight.util.view.player.PrepareView;
import com.hg.superflight.util.viewutil.DynamicUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Feed rows: author, text, a player area for video posts and the number of likes. Playing is left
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
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemDoubleClickListener mOnItemDoubleClickListener;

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
        return new ViewHolder();
    }

    /**
     * Offers the payment methods for a paid video; a paid order unlocks it in prepareView.
     */
    private void payVideo(BeanDynamicList.DataBean.RowsBean rowsBean, PrepareView prepareView) {
        String price = new DecimalFormat("#0.00").format(rowsBean.getPrice());
        new PayDialog.Builder(getContext())
                .setTitle("视频付费")
                .setPrice(price)
                .setListener((dialog, payType) ->
                        DynamicUtil.addOrder(baseActivity, payType, rowsBean, prepareView, price))
                .show();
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
        /**
         * The position this row was last bound to.
         */
        public int mPosition;
        private long mLastTapTime;

        public ViewHolder() {
            super(R.layout.item_rv_dynamic);
            itemView.setTag(this);
        }

        @Override
        public void onBindView(int position) {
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

            // Text-only posts have no player area
            if (TextUtils.isEmpty(rowsBean.getVideoUrl())) {
                playerContainer.setVisibility(View.GONE);
            } else {
                playerContainer.setVisibility(View.VISIBLE);
                // "0": paid video not bought yet
                boolean locked = "0".equals(rowsBean.getViewPermissions());
                prepareView.videoPaid.setVisibility(locked ? View.VISIBLE : View.GONE);
                prepareView.startPlay.setVisibility(locked ? View.GONE : View.VISIBLE);
                prepareView.startPlay.setOnClickListener(v -> {
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onItemChildClick(getAdapterPosition());
                    }
                });
                prepareView.videoPaid.setOnClickListener(v ->
                        payVideo(getData().get(getAdapterPosition()), prepareView));
            }

            List<BeanDynamicList.DataBean.RowsBean.FriendsNewsLikeCustomizesBean> likes =
                    rowsBean.getFriendsNewsLikeCustomizes();
            int likeCount = likes == null ? 0 : likes.size();
            itemTvLike.setText(likeCount + "人点赞");
            itemTvLike.setOnClickListener(v -> {
                if (likeCount > 0) {
                    new LikeDialog.Builder(getContext(), likes)
                            .setTitle("点赞")
                            .show();
                }
            });

            if (mOnItemDoubleClickListener != null) {
                itemView.setOnClickListener(v -> {
                    long now = SystemClock.uptimeMillis();
                    if (now - mLastTapTime < DOUBLE_TAP_TIME) {
                        mLastTapTime = 0;
                        mOnItemDoubleClickListener.onItemDoubleClick(getAdapterPosition());
                    } else {
                        mLastTapTime = now;
                    }
                });
            }

            DynamicUtil.initPageViews(isMy, rowsBean);
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(int position);
    }

    public interface OnItemDoubleClickListener {
        void onItemDoubleClick(int position);
    }
}
