/*
 * Lists the user's saved hotels from raw JSON objects and lets each row delete its own entry.
 * Tapping a row's delete icon opens a confirm dialog. Confirming sends the row's id with the
 * stored token through NetWorkUtil. Only a true status in the JSON reply removes the entry from
 * data, redraws the list and calls turnNormal on the SideslipListView given to the constructor.
 * Row views are recycled through a holder kept in the view tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hg.superflight.R;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.IphoneDialog;
import com.hg.superflight.view.SideslipListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

public class HotelCollectionAdapter extends BaseAdapter {
	ArrayList<JSONObject> data = new ArrayList<>();
	private Context context;
	private IphoneDialog id;
	/**
	 * Kept so that a successful delete can call turnNormal on it once the row is gone.
	 */
	private SideslipListView lv_collection;

	public HotelCollectionAdapter(Context context,
			SideslipListView lv_collection) {
		super();
		this.context = context;
		this.lv_collection = lv_collection;
	}

	public void setHotelData(ArrayList<JSONObject> data) {
		this.data = data;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.hotel_collection_item, null);
			vh.tv_hotelname = (TextView) convertView
					.findViewById(R.id.tv_hotelname);
			vh.tv_hotelprice = (TextView) convertView
					.findViewById(R.id.tv_hotelprice);
			vh.tv_hotelwhere = (TextView) convertView
					.findViewById(R.id.tv_hotelwhere);
			vh.iv_hotel = (ImageView) convertView.findViewById(R.id.iv_hotel);
			vh.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		vh.tv_hotelname.setText(data.get(position).optString("name"));
		// A missing price key makes optDouble return NaN, which is passed on to Constant.saveNum.
		vh.tv_hotelprice.setText(Constant.saveNum(data.get(position).optDouble(
				"price"))
				+ "起");
		vh.tv_hotelwhere.setText(data.get(position).optString("address"));

		// optString returns "" rather than null when the key is missing
		if (!data.get(position).optString("defaultImage").isEmpty()) {
			x.image().bind(vh.iv_hotel, data.get(position).optString("defaultImage"));
		} else {
			vh.iv_hotel.setImageResource(R.drawable.load_error);
		}
		// A new listener is set on every bind, so a recycled delete icon always carries the
		// position of the row it now shows.
		vh.iv_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tap builds a fresh dialog and stores it in the shared field, replacing any
				// earlier one.
				id = new IphoneDialog(context);
				id.setText("确认删除收藏吗？", "取消", "确认");
				id.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {

					@Override
					public void onOk() {
						Map<String, Object> params = new HashMap<String, Object>();
						// The object is read when the user confirms and held as item. The success
						// callback then removes that object rather than whatever sits at position
						// when the reply arrives.
						final JSONObject item = data.get(position);
						params.put("id", item.optString("id"));
						Log.i("id2", "------" + item.optString("id"));
						String token = DateSharedPreferences.getInstance()
								.getToken(context);
						NetWorkUtil.getInstance().getDeleteHotelData(params,
								token, new Callback.CommonCallback() {

									@Override
									public void onSuccess(Object result) {
										Log.i("success2", "------"
												+ result.toString());
										// If the reply is not valid JSON, the exception is caught
										// and neither toast is shown.
										try {
											JSONObject object = new JSONObject(
													result.toString());
											// A missing or non-boolean status counts as false and
											// shows the failure toast, leaving the entry in data.
											if (object.optBoolean("status")) {
												// Removes the entry that was confirmed. The
												// refresh that follows rebinds every row, so the
												// remaining rows get their new positions.
												data.remove(item);
												notifyDataSetChanged();
												lv_collection.turnNormal();
												Toast.makeText(context,
														"取消收藏成功！",
														Toast.LENGTH_SHORT)
														.show();
											} else {
												Toast.makeText(context,
														"取消收藏失败！",
														Toast.LENGTH_SHORT)
														.show();
											}
										} catch (Exception e) {
										}
									}

									@Override
									public void onError(Throwable ex,
											boolean isOnCallback) {
										// On a network error the entry stays in data and only a
										// toast appears.
										Log.i("failure2",
												"------" + ex.getMessage());
										Toast.makeText(context, "网络异常！",
												Toast.LENGTH_SHORT).show();
									}

									@Override
									public void onCancelled(
											Callback.CancelledException cex) {
									}

									@Override
									public void onFinished() {
									}
								});
					}
				});
				id.show();
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView tv_hotelname;
		TextView tv_hotelprice;
		TextView tv_hotelwhere;
		ImageView iv_hotel;
		ImageView iv_delete;
	}
}
