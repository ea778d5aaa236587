/*
 * Recycler adapter on the project's base adapter that lists collected hotels, each row showing the
 * name, address, a formatted price and a default image. Holders pass the rv_collection_hotel
 * layout to their base class; the generated binder fills the four annotated fields before
 * onBindView copies the row data into them.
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
import com.hg.superflight.bean.BeanCollection;
import com.hg.superflight.comm.Constant;

public class RvCollectionAdapter extends BaseAdapter<BeanCollection.DataBean.RowsBean> {

    public RvCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public RvCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use the same holder type, so parent and viewType are not used.
        return new RvCollectionAdapter.ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {
        @BindView(R.id.iv_hotel)
        AppCompatImageView ivHotel;
        @BindView(R.id.tv_hotelname)
        AppCompatTextView tvHotelname;
        @BindView(R.id.tv_hotelwhere)
        AppCompatTextView tvHotelwhere;
        @BindView(R.id.tv_hotelprice)
        AppCompatTextView tvHotelprice;

        public ViewHolder() {
            super(R.layout.rv_collection_hotel);
        }

        @Override
        public void onBindView(int position) {
            tvHotelname.setText(getData().get(position).getName());
            tvHotelwhere.setText(getData().get(position).getAddress());
            // The price goes through Constant.saveNum and then gets a fixed suffix character
            // appended.
            tvHotelprice.setText(Constant.saveNum(getData().get(position).getPrice()) + "起");
            // Glide loads the default image with the outer adapter's context, shows the load_error
            // image if loading fails, and skips the transition animation on recycled rows.
            Glide.with(RvCollectionAdapter.this.getContext()).load(getData().get(position).getDefaultImage()).error(R.mipmap.load_error).dontAnimate().into(ivHotel);
        }
    }
}
