/*
 * Shows members found by a friend search, each row with a round avatar, the user name and a shield
 * icon. The icon reflects the member's verification state and level. The ViewHolder reads the item
 * at the position from getData(), takes its member, and maps the verification strings to one of
 * five shield drawables.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanSearchFriends;

public class RvSearchFriendsAdapter extends BaseAdapter<BeanSearchFriends.DataBean> {

    public RvSearchFriendsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.item_iv_icon)
        AppCompatImageView itemIvIcon;
        @BindView(R.id.iv_dynamic_rz)
        AppCompatImageView ivDynamicRz;
        @BindView(R.id.item_tv_name)
        AppCompatTextView itemTvName;

        public ViewHolder() {
            // Uses the friend-row layout, which must contain the three bound ids.
            super(R.layout.rv_my_friend);
        }


        @Override
        public void onBindView(int position) {
            // The member of each item is used without a null check, so every item must carry a
            // non-null member.
            BeanSearchFriends.DataBean.MemberBean friendsInfo =
                    getData().get(position).getMember();

            // No error placeholder is set, so a failed avatar load shows whatever Glide's default
            // is for a missing image.
            Glide.with(getContext())
                    .load(friendsInfo.getHeadPic())
                    .circleCrop()
                    .dontAnimate()
                    .into(itemIvIcon);

            itemTvName.setText(friendsInfo.getUserName());

            // verified members get a shield colored by verification level, others a gray one
            if ("4".equals(friendsInfo.getVerifiedState())) {

                // Only state "4" picks a colored shield by level. For example, level "3" gives
                // blue, "4" gives gold and "6" gives red. A level outside "1" to "8" sets no
                // background, leaving whatever shield a recycled row had before.
                if ("1".equals(friendsInfo.getVerifiedLevel()) | "3".equals(friendsInfo.getVerifiedLevel())) {
                    ivDynamicRz.setBackgroundResource(R.mipmap.blueshield);

                } else if ("2".equals(friendsInfo.getVerifiedLevel()) | "4".equals(friendsInfo.getVerifiedLevel())) {
                    ivDynamicRz.setBackgroundResource(R.mipmap.goldenshield);

                } else if ("5".equals(friendsInfo.getVerifiedLevel()) | "6".equals(friendsInfo.getVerifiedLevel())) {
                    ivDynamicRz.setBackgroundResource(R.mipmap.redshield);

                } else if ("7".equals(friendsInfo.getVerifiedLevel()) | "8".equals(friendsInfo.getVerifiedLevel())) {
                    ivDynamicRz.setBackgroundResource(R.mipmap.blackshield);
                }
            } else {
                // Any other state, including null, takes the gray shield, since "4".equals(null)
                // is false.
                ivDynamicRz.setBackgroundResource(R.mipmap.grayshield);
            }

        }
    }
}
