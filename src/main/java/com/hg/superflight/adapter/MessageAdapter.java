/*
 * Binds JSON message records to rows showing the message text and its modification date formatted
 * as year-month-day. setMessageData replaces the list and redraws. getView reuses recycled rows
 * through a holder kept in the view tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.util.DateUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class MessageAdapter extends BaseAdapter {
	private ArrayList<JSONObject> data = new ArrayList<JSONObject>();
	private Context context;

	public MessageAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list by reference; a null list would fail at the next getCount.
	 */
	public void setMessageData(ArrayList<JSONObject> mdata) {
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
			view = LayoutInflater.from(context).inflate(
					R.layout.message_items, null);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			holder.tv_time=(TextView) view.findViewById(R.id.tv_sn_time);
			holder.tv_content=(TextView) view.findViewById(R.id.tv_content);
			view.setTag(holder);
		} else {
			view = opt_view;
			holder = (ViewHolder) view.getTag();
		}

		holder.tv_name.setText(data.get(position).optString("message"));
		// modifyDate is read as a string and parsed with Long.parseLong. A missing or non-numeric
		// value makes it throw NumberFormatException while the row binds. The parsed number goes
		// to DateUtil together with the pattern, which sets the displayed form.
		holder.tv_time.setText(DateUtil.getDateToString(Long.parseLong(data
				.get(position).optString("modifyDate")),"yyyy-MM-dd"));
		return view;
	}

	class ViewHolder {
		TextView tv_name, tv_time,tv_content;
	}
}
