/*
 * Shows system notifications, each row with a title, an image loaded by Glide and an introduction
 * text. The ViewHolder takes the item at the position from getData() and copies those three values
 * into the bound views. The bound time view is left unset.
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
import com.hg.superflight.bean.BeanSystemNotification;

public class RvSystemNotificationAdapter extends BaseAdapter<BeanSystemNotification.DataBean> {

    public RvSystemNotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.tv_sn_time)
        AppCompatTextView tvSnTime;
        @BindView(R.id.tv_sn_name)
        AppCompatTextView tvSnName;
        @BindView(R.id.iv_sn_pic)
        AppCompatImageView ivSnPic;
        @BindView(R.id.tv_sn_about)
        AppCompatTextView tvSnAbout;

        public ViewHolder() {
            super(R.layout.rv_system_notification);
        }

        @Override
        public void onBindView(int position) {
            BeanSystemNotification.DataBean dataBean = getData().get(position);
            // The title, image and introduction come straight from the item, with no null check on
            // the item itself.
            tvSnName.setText(dataBean.getTitle());
            // Neither a crop nor an error placeholder is set, so the image keeps its own shape and
            // a failed load falls back to Glide's default.
            Glide.with(getContext())
                    .load(dataBean.getImage())
                    .dontAnimate()
                    .into(ivSnPic);
            tvSnAbout.setText(dataBean.getIntroduction());
        }
    }
}
