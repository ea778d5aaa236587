/*
 * Lists the SafeData entries handed to setType, each row showing its title and price. The list
 * starts empty. setType swaps in the caller's list and asks the widget to redraw. getView reuses
 * recycled rows through a holder kept in the view tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.entity.SafeType;

import java.util.ArrayList;
import java.util.List;

public class SafeTypeAdapter extends BaseAdapter {
	/**
	 * Starts empty, so getCount returns zero until setType runs.
	 */
	private List<SafeType.SafeData> data = new ArrayList<>();
	private Context context;

	public SafeTypeAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the list by reference; a null list would fail at the next getCount.
	 */
	public void setType(List<SafeType.SafeData> mdata) {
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
					R.layout.safetype_item, null);
			holder.safeType = (TextView) view.findViewById(R.id.safe_type);
			holder.safePrice = (TextView) view.findViewById(R.id.safe_price);
			view.setTag(holder);
		} else {
			view = opt_view;
			holder = (ViewHolder) view.getTag();
		}
		holder.safeType.setText(data.get(position).getTitle());
		// Appending an empty string turns the price into text whatever its type. A bare int passed
		// to setText would be read as a string resource ID instead.
		holder.safePrice.setText(data.get(position).getPrice()+"");

		return view;
	}

	class ViewHolder {
		TextView safeType,safePrice;
	}
}
