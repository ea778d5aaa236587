/*
 * Lists hotels. Each row loads the hotel's default image with Glide and fills in the name, the
 * distance and the starting-price text.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanHotel;

public class RvHotelAdapter extends BaseAdapter<BeanHotel.DataBean.RowsBean> {
    public RvHotelAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.iv_hotel)
        ImageView ivHotel;
        @BindView(R.id.tv_hotelname)
        TextView tvHotelname;
        @BindView(R.id.tv_hotelwhere)
        TextView tvHotelwhere;
        @BindView(R.id.tv_hotelprice)
        TextView tvHotelprice;

        public ViewHolder() {
            super(R.layout.rv_hotel);
        }

        @Override
        public void onBindView(int i) {
            BeanHotel.DataBean.RowsBean rowsBean = getData().get(i);
            // Glide loads asynchronously into the image view, and a failed load shows the
            // load-error mipmap instead.
            Glide.with(getContext())
                    .load(rowsBean.getDefaultImage())
                    .error(R.mipmap.load_error)
                    .into(ivHotel);
            tvHotelname.setText(rowsBean.getName());
            // The distance is wrapped in Chinese text meaning distance from your location in
            // metres, so a distance of 350 reads as 距您的定位350米.
            tvHotelwhere.setText("距您的定位"+rowsBean.getDistance()+"米");
            // The price gets a trailing 起, meaning "from", so 288 becomes 288起.
            tvHotelprice.setText(rowsBean.getPrice()+"起");
        }
    }
}
