/*
 * Builds a read-only dialog that lists the members who liked a dynamic, with one row per like
 * showing the member's round avatar and user name. The constructor inflates dialog_like, wires
 * only the close icon, and fills a LikeListAdapter with the given list once. Nothing in the
 * builder adds or removes rows later, and the close click dismisses the dialog.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.util.view.WrapRecyclerView;

import java.util.List;

public class LikeDialog {

    public static final class Builder extends BaseDialog.Builder<LikeDialog.Builder> {

        // 是否自动取消
        private boolean mAutoDismiss = true;

        private AppCompatTextView tvTitle;
        private AppCompatImageView ivClose;
        private WrapRecyclerView rvComment;


        /**
         * The list is copied into a new adapter once; later changes to likeCustomizesBeanList are
         * not shown unless the adapter is told of them.
         */
        public Builder(Context context, List<BeanDynamicList.DataBean.RowsBean.FriendsNewsLikeCustomizesBean> likeCustomizesBeanList) {
            super(context);
            setContentView(R.layout.dialog_like);
            tvTitle = findViewById(R.id.tv_comment_title);
            ivClose = findViewById(R.id.iv_comment_close);
            // Close is the only view wired to onClick.
            setOnClickListener(ivClose);
            rvComment = findViewById(R.id.rv_comment_list);
            // The adapter is kept only by the RecyclerView, not in a builder field.
            LikeListAdapter likeListAdapter = new LikeListAdapter(context);
            likeListAdapter.addData(likeCustomizesBeanList);
            rvComment.setAdapter(likeListAdapter);
        }

        /**
         * 设置标题
         */
        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            tvTitle.setText(text);
            return this;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_comment_close) {
                // mAutoDismiss is private and never reassigned in the shown code, so close always
                // dismisses.
                if (mAutoDismiss) {
                    dismiss();
                }
            }
        }
    }


    /**
     * Each item is a like record whose member supplies the avatar and name.
     */
    public static class LikeListAdapter extends BaseAdapter<BeanDynamicList.DataBean.RowsBean.FriendsNewsLikeCustomizesBean> {

        public LikeListAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same holder and the item_like_image layout; viewType is ignored.
            return new ViewHolder();
        }

        class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {
            @BindView(R.id.item_iv_like_icon)
            AppCompatImageView itemIvLikeIcon;
            @BindView(R.id.item_tv_like_name)
            AppCompatTextView itemTvLikeName;

            public ViewHolder() {
                super(R.layout.item_like_image);
            }

            @Override
            public void onBindView(int position) {
                // The member is read once per bind and used for both the avatar and the name.
                BeanDynamicList.DataBean.RowsBean.FriendsNewsLikeCustomizesBean.MemberBeanX memberBeanX = getData().get(position).getMember();
                // The avatar is cropped to a circle, falls back to the app logo if loading fails,
                // and is shown without a transition animation.
                Glide.with(getContext())
                        .load(memberBeanX.getHeadPic())
                        .circleCrop()
                        .error(R.mipmap.applogo)
                        .dontAnimate()
                        .into(itemIvLikeIcon);
                itemTvLikeName.setText(memberBeanX.getUserName());
            }
        }
    }

}
