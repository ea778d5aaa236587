/*
 * Lists hotels from HotelInfo row beans, showing name, starting price, distance from the user's
 * location and an image. setHotelData swaps in the given list by reference and asks the list to
 * redraw. Rows reuse recycled views through a holder kept in the tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.entity.HotelInfo;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class HotelAdapter extends BaseAdapter {

	/**
	 * Starts empty, so the list shows no rows until setHotelData supplies data.
	 */
	private List<HotelInfo.DataBean.RowsBean> data = new ArrayList<>();
	private Context context;

	public HotelAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setHotelData(List<HotelInfo.DataBean.RowsBean> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.hotel_item, null);
			vh.tv_hotelname = (TextView) convertView
					.findViewById(R.id.tv_hotelname);
			vh.tv_hotelprice = (TextView) convertView
					.findViewById(R.id.tv_hotelprice);
			vh.tv_hotelwhere = (TextView) convertView
					.findViewById(R.id.tv_hotelwhere);
			vh.iv_hotel = (ImageView) convertView.findViewById(R.id.iv_hotel);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		vh.tv_hotelname.setText(data.get(position).getName());
		vh.tv_hotelprice.setText(data.get(position).getPrice() + "起");
		// The distance is cast to int, which drops the fraction: 152.9 shows as 152 metres.
		vh.tv_hotelwhere.setText("距您的定位" + (int)data.get(position).getDistance() + "米");
		// A null default image shows the load_error drawable instead of calling bind. Both
		// branches write to the ImageView, so a recycled row does not skip the image step.
		if (data.get(position).getDefaultImage() != null) {
			x.image().bind(vh.iv_hotel,data.get(position).getDefaultImage());
		}else {
			vh.iv_hotel.setImageResource(R.drawable.load_error);
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_hotelname;
		TextView tv_hotelprice;
		TextView tv_hotelwhere;
		private ImageView iv_hotel;
	}
}
