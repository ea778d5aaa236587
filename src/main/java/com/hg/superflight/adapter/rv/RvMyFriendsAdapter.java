/*
 * Binds BeanFriend entries into recycled rows built from rv_my_friend, showing a round-cropped
 * avatar that falls back to applogo_y, and the user name. A row's click reads the entry at the
 * holder's position at tap time. It passes that entry whole, as the dataBean extra, to
 * DetailInfoActivity. The list and context come from the base adapter.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.activity.DetailInfoActivity;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanFriend;

/**
 * Friends, followings or fans: avatar and name. Tapping a row opens the friend's details.
 */
public class RvMyFriendsAdapter extends BaseAdapter<BeanFriend.DataBean> {

    public RvMyFriendsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type. The holder's constructor chooses the layout.
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.item_iv_icon)
        AppCompatImageView itemIvIcon;
        @BindView(R.id.item_tv_name)
        AppCompatTextView itemTvName;

        public ViewHolder() {
            super(R.layout.rv_my_friend);
        }

        @Override
        public void onBindView(int position) {
            BeanFriend.DataBean dataBean = getData().get(position);
            // error shows applogo_y when the avatar fails to load. dontAnimate avoids a fade when
            // a recycled row switches avatars.
            Glide.with(getContext())
                    .load(dataBean.getHeadPic())
                    .circleCrop()
                    .error(R.mipmap.applogo_y)
                    .dontAnimate()
                    .into(itemIvIcon);
            itemTvName.setText(dataBean.getUserName());
            // The position is read at tap time, so a row that has moved since binding still opens
            // its current entry.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), DetailInfoActivity.class);
                intent.putExtra("dataBean", getData().get(getAdapterPosition()));
                getContext().startActivity(intent);
            });
        }
    }
}
