/*
 * Shows city names in rows built from a grid item layout. The row at position zero gets its own
 * background and text color, and every other row gets a shared style. setCityData replaces the
 * whole list and triggers a redraw. getView reuses recycled rows through a holder kept in the view
 * tag, and it resets both style and text on every bind.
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
import java.util.List;

public class CityAdapter extends BaseAdapter {
	/**
	 * Empty until setCityData is called, so the widget shows no rows at first.
	 */
	private List<String> cityList=new ArrayList<>();
	private Context context;

	public CityAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Stores the caller's list by reference rather than copying it. A null list would fail at the
	 * next getCount, since size is called on it unchecked.
	 */
	public void setCityData(List<String> mList) {
		this.cityList = mList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cityList.size();
	}

	@Override
	public Object getItem(int position) {
		return cityList.get(position);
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
			view = LayoutInflater.from(context).inflate(R.layout.grid_first_item, null);
			holder.tvCity= (TextView) view.findViewById(R.id.tv_city);
			// Tagging lets a recycled row hand back its holder without new view lookups.
			view.setTag(holder);
		} else {
			view = opt_view;
			holder = (ViewHolder) view.getTag();
		}
		// The style is chosen each time a row is bound, so a recycled row takes its new position's.
		if (position==0) {
			holder.tvCity.setBackgroundResource(R.drawable.city_bg);
			holder.tvCity.setTextColor(context.getResources().getColor(R.color.tour_title));
		}else {
			holder.tvCity.setBackgroundResource(R.drawable.gridcity_bg);
			holder.tvCity.setTextColor(context.getResources().getColor(R.color.airport_tv));
		}
		holder.tvCity.setText(cityList.get(position));
		return view;
	}
	class ViewHolder {
		 TextView tvCity;
	}
}
