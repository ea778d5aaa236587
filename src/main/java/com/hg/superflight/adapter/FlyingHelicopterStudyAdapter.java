/*
 * Binds a list of JSON records to rows showing a name, a time text, a formatted price and a
 * picture loaded by URL with Glide. setFlyingStudyData swaps in the whole list and redraws.
 * getView reads each field with the opt accessors, so a missing key yields a default value instead
 * of an exception. Recycled rows are reused through a holder kept in the view tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.comm.Constant;

import java.util.ArrayList;

import org.json.JSONObject;

public class FlyingHelicopterStudyAdapter extends BaseAdapter{
	private ArrayList<JSONObject> data = new ArrayList<JSONObject>();
	private Context context;

	public FlyingHelicopterStudyAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Takes the caller's list by reference; a null list would fail at the next getCount.
	 */
	public void setFlyingStudyData(ArrayList<JSONObject> mdata) {
		this.data = mdata;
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
	public View getView(int position, View opt_view, ViewGroup opt_parnet) {
		ViewHolder holder;
		View view;
		if (opt_view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.flying_helicopter_study_items, null);
			holder.iv_pic = (ImageView) view.findViewById(R.id.iv_picinto);
			holder.tv_about = (TextView) view.findViewById(R.id.tv_about);
			holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
			holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
			holder.tv_person = (TextView) view.findViewById(R.id.tv_person);
			view.setTag(holder);
		} else {
			view = opt_view;
			holder = (ViewHolder) view.getTag();
		}
		
		// optString returns a default rather than throwing, so a record without this key still
		// binds and simply shows no name.
		holder.tv_about.setText(data.get(position).optString("name"));
		holder.tv_date.setText(data.get(position).optString("times"));
		// optDouble returns NaN when the key is missing or not numeric, and that value is what
		// Constant.saveNum receives for formatting.
		holder.tv_price.setText(Constant.saveNum(data.get(position).optDouble("price")));
		// dontAnimate skips Glide's fade-in. Loading into the same ImageView on every bind lets
		// Glide replace any request still pending from the row's earlier position.
		Glide.with(context).load(data.get(position).optString("defaultImg")).dontAnimate().into(holder.iv_pic);
		
	return view;
	}

	class ViewHolder {
		ImageView iv_pic;
		TextView tv_about,tv_date,tv_price,tv_person;
	}
}
