/*
 * Fills a ListView with a fixed set of parachute rows, one for each status image in imgs: buy,
 * cancel and consume. setTourScenicData stores a JSON list and refreshes the list, while the row
 * count and the image shown come only from imgs.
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

public class FlyingParachuteAdapter extends BaseAdapter {
	ArrayList<JSONObject> data = new ArrayList<JSONObject>();
	private Context context;
	/**
	 * Holds three drawables, so getCount returns 3 and getView only sees positions 0 to 2.
	 */
	private int[] imgs=new int[]{
			R.drawable.flyingstudy_buy,
			R.drawable.flyingstudy_cancle,
			R.drawable.flyingstudy_consume};
	public FlyingParachuteAdapter(Context context) {
		this.context = context;
	}
	public void setTourScenicData(ArrayList<JSONObject> objects) {
		this.data = objects;
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return imgs.length;
	}

	public Object getItem(int position) {
		return imgs.length;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates flying_parachute_items only when no view is recycled, then sets just the status
	 * image; the other holder views keep whatever the layout gives them.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.flying_parachute_items,
					null);
			vh.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
			vh.tv_about = (TextView) convertView.findViewById(R.id.tv_about);
			vh.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			vh.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			vh.iv_status=(ImageView)convertView.findViewById(R.id.iv_status);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Row 0 shows the buy image, row 1 cancel and row 2 consume.
		vh.iv_status.setImageResource(imgs[position]);
		return convertView;
	}

	class ViewHolder {
		ImageView iv_pic;
		TextView tv_about;
		TextView tv_date;
		TextView tv_price;
		ImageView iv_status;
	}
}
