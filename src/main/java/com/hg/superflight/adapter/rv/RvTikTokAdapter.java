/*
 * Binds dynamic-list rows to video pages in a fixed order: avatar image unless the lifecycle owner
 * is destroyed, author name and text, follow-button visibility and click handler, then
 * TikTokUtil.initPageViews with the row. The two setters only store references. The lifecycle
 * owner is checked at bind time, while the button listener is looked up at tap time, so a listener
 * set after binding still receives taps. A follow tap hands the listener the row now at the
 * holder's position, not an index.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.interfaces.OnItemButtonClickListener;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.player.TikTokView;
import com.hg.superflight.util.viewutil.TikTokUtil;

/**
 * Full-screen video pages: author, text and a follow button over the player area; a page shown
 * counts a view of its dynamic. The screen
 * moves its single player into a page's container; each page view's tag is its ViewHolder.
 */
public class RvTikTokAdapter extends BaseAdapter<BeanDynamicList.DataBean.RowsBean> {

    /**
     * When null, there is no lifecycle check and images are always requested.
     */
    private LifecycleOwner mLifecycleOwner;
    private OnItemButtonClickListener mOnItemButtonClickListener;

    public RvTikTokAdapter(Context context) {
        super(context);
    }

    /**
     * The screen showing the pages; once it is destroyed, pages bound late load no images.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /**
     * Button type 1 is the follow button.
     */
    public void setOnItemButtonClickListener(OnItemButtonClickListener listener) {
        mOnItemButtonClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.container)
        public FrameLayout container;
        @BindView(R.id.tiktok_view)
        public TikTokView tiktokView;
        @BindView(R.id.item_iv_head)
        AppCompatImageView itemIvHead;
        @BindView(R.id.item_tv_name)
        AppCompatTextView itemTvName;
        @BindView(R.id.item_bu_attention)
        AppCompatButton itemBuAttention;
        @BindView(R.id.item_tv_content)
        AppCompatTextView itemTvContent;

        public ViewHolder() {
            super(R.layout.item_rv_tik_tok);
            // Code that holds only the page View can cast getTag() back to this holder.
            itemView.setTag(this);
        }

        @Override
        public void onBindView(int position) {
            BeanDynamicList.DataBean.RowsBean rowsBean = getData().get(position);
            BeanDynamicList.DataBean.RowsBean.MemberBean member = rowsBean.getMember();
            // Skipping the load after destruction keeps Glide from starting a request for a screen
            // that is gone; the text fields below are still set.
            if (mLifecycleOwner == null
                    || mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                // A missing or failed head picture falls back to the app logo; circleCrop makes
                // the avatar round and dontAnimate shows it without a fade.
                Glide.with(getContext())
                        .load(member.getHeadPic())
                        .circleCrop()
                        .error(R.mipmap.applogo)
                        .dontAnimate()
                        .into(itemIvHead);
            }
            itemTvName.setText(member.getUserName());
            itemTvContent.setText(rowsBean.getContent());
            // No following oneself
            itemBuAttention.setVisibility(member.getId().equals(BaseUtil.getId()) ? View.GONE : View.VISIBLE);
            // The position is fetched again when tapped, because the holder may have moved since
            // this bind.
            itemBuAttention.setOnClickListener(v -> {
                if (mOnItemButtonClickListener != null) {
                    mOnItemButtonClickListener.onItemButtonClick(1, getData().get(getAdapterPosition()));
                }
            });
            TikTokUtil.initPageViews(false, rowsBean);
        }
    }
}
