/*
 * Feeds a ListView a fixed set of three rows from the flying_perform_items layout, and recycles
 * row views through a holder kept in each view's tag. Only the status icon is bound per row,
 * picked by position from a three-entry drawable table. setTourScenicData stores the given list by
 * reference and asks the list to redraw.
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

import java.util.ArrayList;

import org.json.JSONObject;

public class FlyingPerformAdapter extends BaseAdapter {
	ArrayList<JSONObject> data = new ArrayList<>();
	private Context context;

	public FlyingPerformAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setTourScenicData(ArrayList<JSONObject> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The row count is fixed at three to match the imgs table that getView indexes by
		// position, so the two must keep the same length or imgs[position] throws
		// ArrayIndexOutOfBoundsException.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		return 3;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private int[] imgs = new int[] { R.drawable.flyingstudy_buy,
			R.drawable.flyingstudy_cancle, R.drawable.flyingstudy_consume };

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// A new row is inflated and its children are looked up once. The holder stored as the tag
		// lets a recycled row skip findViewById.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.flying_perform_items, null);
			vh.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
			vh.tv_about = (TextView) convertView.findViewById(R.id.tv_about);
			vh.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			vh.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			vh.iv_status = (ImageView) convertView.findViewById(R.id.iv_status);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Positions 0, 1 and 2 take the first, second and third drawables of imgs in that order.
		vh.iv_status.setImageResource(imgs[position]);
		return convertView;
	}

	class ViewHolder {
		ImageView iv_status;
		ImageView iv_pic;
		TextView tv_date;
		TextView tv_about;
		TextView tv_price;
	}
}
