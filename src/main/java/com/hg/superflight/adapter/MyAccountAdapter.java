/*
 * Shows three fixed account-state rows. Each row puts a label from initData over a per-state
 * background and colours its price text. The labels, the imgs backgrounds and the colors resources
 * line up by position, so all three must keep the same length and order. Row views are recycled
 * through a holder in the tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hg.superflight.R;

import java.util.ArrayList;

public class MyAccountAdapter extends BaseAdapter {
	private ArrayList<String> data = new ArrayList<>();
	private Context context;

	public MyAccountAdapter(Context context) {
		super();
		this.context = context;
		data  =data;
		// The list is filled in the constructor, so getCount already returns three before any view
		// is requested.
		initData();
	}
	private void initData() {
	data.add("已入账");
	data.add("待退款");
	data.add("已到账");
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
	private int[] imgs = new int[] { R.drawable.account_ok,
			R.drawable.account_wait, R.drawable.account_arrive };
	/** 各状态对应的金额文字颜色 */
	private int[] colors = new int[] { R.color.account_ok,
			R.color.account_wait, R.color.account_arrive };
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.my_account_items, null);
			vh.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			vh.tv_about = (TextView) convertView.findViewById(R.id.tv_about);
			vh.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			vh.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Index 0, 1 and 2 pair the matching label, background and colour from each table. A data
		// list longer than imgs or colors would throw here.
		vh.tv_status.setBackgroundResource(imgs[position]);
		vh.tv_status.setText(data.get(position));
		// colors holds resource ids, so each one is resolved to an actual colour value through
		// Resources before it is applied.
		vh.tv_price.setTextColor(context.getResources().getColor(colors[position]));
		return convertView;
	}

	class ViewHolder {
		TextView tv_date;
		TextView tv_status;
		TextView tv_about;
		TextView tv_price;
	}
}
