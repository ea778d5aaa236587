/*
 * Lists passengers from JSON records, each row showing a name and a masked ID number.
 * setPassengerInfoData replaces the list and redraws. getView reuses recycled rows through a
 * holder kept in the view tag, and it passes each idNo through dealIdcardNo before display.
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

import org.json.JSONObject;

public class PassengerInfoAdapter extends BaseAdapter {
	private ArrayList<JSONObject> data = new ArrayList<>();
	private Context context;

	public PassengerInfoAdapter(Context context) {
		this.context = context;
	}

	public void setPassengerInfoData(ArrayList<JSONObject> mdata) {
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
					R.layout.passenger_info_items, null);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			holder.tvIdcard = (TextView) view.findViewById(R.id.tv_idcard);
			view.setTag(holder);
		} else {
			view = opt_view;
			holder = (ViewHolder) view.getTag();
		}
		holder.tv_name.setText(data.get(position).optString("name"));
		// A missing idNo comes back from optString as a default short value, which dealIdcardNo
		// returns unchanged.
		holder.tvIdcard.setText(dealIdcardNo(data.get(position).optString("idNo")));
		return view;
	}

	//处理身份证号
	private String dealIdcardNo(String idNo){
		// The first four and the last four characters around "****"; a number shorter than four
		// characters (or none) is shown as it is.
		if (idNo.length() < 4) {
			return idNo;
		}
		// For an 18-character number, characters 0 to 3 and 14 to 17 are kept, giving 12
		// characters in all. From 4 to 7 characters the two ends overlap, so "ABCDEF" becomes
		// "ABCD****CDEF".
		return idNo.substring(0,4)+"****"+idNo.substring(idNo.length()-4);
	}

	class ViewHolder {
		TextView tv_name,tvIdcard;
	}
}
