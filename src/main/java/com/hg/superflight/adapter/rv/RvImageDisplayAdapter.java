/*
 * Shows images chosen with the image picker library and loads each one with Glide. Every row has a
 * close button that takes that image out of the adapter's list.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.ypx.imagepicker.bean.ImageItem;

public class RvImageDisplayAdapter extends BaseAdapter<ImageItem> {

    public RvImageDisplayAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.iv_image_ph)
        AppCompatImageView ivImagePh;
        @BindView(R.id.iv_close)
        AppCompatImageView ivClose;

        public ViewHolder() {
            super(R.layout.rv_image);
        }

        @Override
        public void onBindView(int i) {
            ImageItem imageItem = getData().get(i);
            Object obj = null;
            // A content Uri is preferred, and the file path is used only when the item has no Uri.
            if (imageItem.getUri() != null) {
                obj = imageItem.getUri();
            } else {
                obj = imageItem.path;
            }
            Glide.with(getContext())
                    .load(obj).error(R.mipmap.applogo).dontAnimate().into(ivImagePh);

            // The listener keeps the position it was given at bind time and calls removeItem with
            // it. It then calls notifyDataSetChanged so that every row binds again with its new
            // position.
            ivClose.setOnClickListener(v -> {
                removeItem(i);
                notifyDataSetChanged();
            });
        }
    }
}
