/*
 * Shows tour orders in a list, one recycled row per order. Each getView call either inflates
 * tour_order_items and caches its six views in a ViewHolder stored as the row's tag, or takes that
 * holder back from a recycled row. It then fills the views from the order at that position. The
 * list belongs to the caller, so rows change only after the caller edits it and calls
 * notifyDataSetChanged. The subclass TourOrderAdapter passes in an empty list of its own.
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
import com.hg.superflight.entity.TourOrderBean;
import com.hg.superflight.util.DateUtil;

import java.util.List;

/**
 * Tour orders: picture, description, order date, people count, total price and whether it is
 * paid (state 1) or still waits for payment.
 */
public class TourOrderCopyAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list itself, so its changes show after notifyDataSetChanged.
     */
    private List<TourOrderBean> mList;

    public TourOrderCopyAdapter(Context context, List<TourOrderBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The row count always follows the shared list's current size.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. Storing the holder as the tag
        // lets later calls skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.tour_order_items, null);
            holder.ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvPeople = (TextView) convertView.findViewById(R.id.tv_people);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Fields are read each time the row is bound. An orderDate that is not a whole number,
        // such as an empty string, makes Long.parseLong below throw NumberFormatException.
        TourOrderBean order = mList.get(position);
        // A failed picture load shows load_error instead of leaving the image blank.
        Glide.with(context).load(order.getOrderPic()).error(R.drawable.load_error).into(holder.ivPic);
        holder.tvDesc.setText(order.getOrderDesc());
        // The order date is a millisecond time stamp as text, as the order list's click reads it.
        holder.tvDate.setText(DateUtil.getDateToString(Long.parseLong(order.getOrderDate()), "yyyy-MM-dd"));
        // The people count is shown with the 人 suffix, e.g. 3 becomes "3人".
        holder.tvPeople.setText(order.getOrderPeopleNum() + "人");
        holder.tvPrice.setText("¥" + order.getOrderPrice());
        // Only state 1 reads as paid. 0 and any other code fall to the waiting-for-payment text.
        holder.tvState.setText(order.getOrderState() == 1 ? "已支付" : "待支付");
        return convertView;
    }

    class ViewHolder {
        ImageView ivPic;
        TextView tvDesc;
        TextView tvDate;
        TextView tvPeople;
        TextView tvPrice;
        TextView tvState;
    }
}
