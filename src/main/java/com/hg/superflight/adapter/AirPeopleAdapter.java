/*
 * Adapts a list of passenger records for a list widget, with one row per record showing its name
 * and ID number. The list starts empty. setPassengerData replaces the whole list and then asks the
 * widget to redraw. getView inflates a row only when no recycled row is offered; otherwise it
 * reuses that row's cached holder.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.entity.PassengerInfo;

import java.util.ArrayList;
import java.util.List;

public class AirPeopleAdapter extends BaseAdapter {
	/**
	 * Starts empty so getCount returns zero before any data arrives.
	 */
	private List<PassengerInfo.DataBean> data = new ArrayList<>();
	private Context context;

	public AirPeopleAdapter(Context context) {
		this.context = context;

	}

	/**
	 * Keeps the caller's list by reference instead of copying it. A null list would fail at the
	 * next getCount, which calls size on it directly.
	 */
	public void setPassengerData(List<PassengerInfo.DataBean> mdata) {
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
					R.layout.airpeople_item, null);
			holder.airPeoplename = (TextView) view
					.findViewById(R.id.air_peoplename);
			holder.airPeopleID = (TextView) view.findViewById(R.id.air_peopleID);
			// Storing the holder as the row's tag lets a recycled row skip the findViewById
			// lookups.
			view.setTag(holder);
		} else {
			view = opt_view;
			holder = (ViewHolder) view.getTag();
		}
		holder.airPeoplename.setText(data.get(position).getName());
		holder.airPeopleID.setText(data.get(position).getIdNo());
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	class ViewHolder {
		TextView airPeoplename,airPeopleID;
	}
}
