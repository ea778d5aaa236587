/*
 * Shows a fixed nine rows of hotel orders in which only the status image differs per row. The
 * other cached views keep their layout content. The status picture is picked from imgs by
 * position, and getCount fixes the row count at the same nine entries that imgs holds.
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

public class HotelViewOrderAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Nine entries that repeat the same three images in turn. Positions 0, 3 and 6 share the first
	 * image, 1, 4 and 7 the second, and 2, 5 and 8 the third.
	 */
	private int[] imgs={R.drawable.order_reserve,R.drawable.order_complete,R.drawable.order_cancle,R.drawable.order_reserve,
			R.drawable.order_complete,R.drawable.order_cancle,R.drawable.order_reserve,R.drawable.order_complete,R.drawable.order_cancle};
	public HotelViewOrderAdapter(Context context) {
		this.context = context;
		
	}

	

	@Override
	public Object getItem(int position) {
		return 9;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View opt_view, ViewGroup opt_parnet) {
		ViewHolder holder;
		View view;
		if (opt_view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.hotelview_order_items, null);
			holder.iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
			holder.tv_hotelname = (TextView) view.findViewById(R.id.tv_hotelname);
			holder.iv_status = (ImageView) view.findViewById(R.id.iv_status);
			holder.tv_inhotel = (TextView) view.findViewById(R.id.tv_inhotel);
			holder.tv_outhotel = (TextView) view.findViewById(R.id.tv_outhotel);
			holder.tv_roomtype = (TextView) view.findViewById(R.id.tv_roomtype);
			holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
			view.setTag(holder);
		} else {
			view = opt_view;
			holder = (ViewHolder) view.getTag();
		}
		// The status is set as the background rather than the image source. It is reset on every
		// bind so a recycled row shows its new position's status.
		holder.iv_status.setBackgroundResource(imgs[position]);
		return view;
	}
	class ViewHolder {
		 TextView tv_hotelname,tv_inhotel,tv_outhotel,tv_roomtype,tv_price;
		 ImageView iv_pic,iv_status;
	}
	@Override
	public int getCount() {
		// Must not exceed imgs.length, because getView indexes that array directly by position.
		return 9;
	}
}
