/*
 * Produces three rows from a layout with an image, a name, a distance and a price field, without
 * any backing data. getView only inflates or reuses the row and caches its views. Every row
 * therefore shows the layout's own content.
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

public class KTVAdapter extends BaseAdapter{
	private Context context;

	public KTVAdapter(Context context) {
		this.context = context;
		
	}
	
	@Override
	public int getCount() {
		// The row count is fixed at three. getItem returns the same constant for every position,
		// so no row has an item of its own.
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
	
	@Override
	public View getView(int position, View opt_view, ViewGroup opt_parnet) {
		ViewHolder holder;
		View view;
		if (opt_view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.periphera_item, null);
			holder.iv_ktvimage = (ImageView) view.findViewById(R.id.iv_ktvimage);
			holder.tv_ktvname = (TextView) view.findViewById(R.id.tv_ktvname);
			holder.tv_ktvdistance = (TextView) view.findViewById(R.id.tv_ktvdistance);
			holder.tv_ktvprice = (TextView) view.findViewById(R.id.tv_ktvprice);
			// Keeping the holder in the tag lets a recycled row skip the four view lookups.
			view.setTag(holder);
		} else {
			view = opt_view;
			holder = (ViewHolder) view.getTag();
		}
		
	return view;
	}

	class ViewHolder {
		TextView tv_ktvname, tv_ktvdistance,tv_ktvprice;
		ImageView iv_ktvimage;
	}
}
