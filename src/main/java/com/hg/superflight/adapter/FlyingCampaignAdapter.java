/*
 * Feeds a three-item list of labels into campaign rows. The constructor fills the list and nothing
 * in the class changes it afterward. Each row layout holds a content text, three pictures, a time
 * text and a number text. Binding sets only the time text, to the label at that position, and
 * leaves the other views as inflated.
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

public class FlyingCampaignAdapter extends BaseAdapter{
	private ArrayList<String> data = new ArrayList<String>();
	private Context context;

	public FlyingCampaignAdapter(Context context) {
		this.context = context;
		// The order of these adds fixes the row order: position 0 shows this first label, and
		// positions 1 and 2 show the two date strings that follow.
		data.add("最新");
		data.add("2017-01-09");
		data.add("2016-12-21");
		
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
			view = LayoutInflater.from(context).inflate(R.layout.flying_campaign_items, null);
			holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
			holder.iv_picture_01 = (ImageView) view.findViewById(R.id.iv_picture_01);
			holder.iv_picture_02 = (ImageView) view.findViewById(R.id.iv_picture_02);
			holder.iv_picture_03 = (ImageView) view.findViewById(R.id.iv_picture_03);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_sn_time);
			holder.tv_number = (TextView) view.findViewById(R.id.tv_number);
			// The holder caches all six views so later binds of a recycled row skip the lookups.
			view.setTag(holder);
		} else {
			view = opt_view;
			holder = (ViewHolder) view.getTag();
		}
		
		holder.tv_time.setText(data.get(position));
		
	return view;
	}

	class ViewHolder {
		TextView tv_content, tv_time,tv_number;
		ImageView iv_picture_01,iv_picture_02,iv_picture_03;
	}
}
