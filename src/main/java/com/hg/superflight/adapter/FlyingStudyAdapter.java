/*
 * Binds a list of order JSON objects, replaced as a whole through setData, to rows that are
 * inflated once and reused through a ViewHolder tag. For each row getView reads the keys
 * defaultImg, about, date, totalprice and isPay through the opt getters, so a missing key gives an
 * empty string or false rather than an exception. Glide loads the picture from the defaultImg
 * string, and isPay selects the status icon.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Rows of the flying orders: the project, date, price and whether it is paid.
 */
public class FlyingStudyAdapter extends BaseAdapter {
    private Context context;

    /**
     * An unpaid row shows imgs[0], a paid one imgs[2].
     */
    private int imgs[] = {R.drawable.flyingstudy_buy, R.drawable.flyingstudy_cancle, R.drawable.flyingstudy_consume};
    /**
     * Starts empty; setData then keeps the caller's list by reference.
     */
    private List<JSONObject> data = new ArrayList<>();

    public FlyingStudyAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<JSONObject> data) {
        this.data = data;
        // Tells the attached list to rebuild its rows from the new data.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.flying_study_items, null);
            holder.iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            holder.tv_about = (TextView) view.findViewById(R.id.tv_about);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            holder.iv_status = (ImageView) view.findViewById(R.id.iv_status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        JSONObject order = data.get(i);
        // dontAnimate turns off Glide's transition, so a recycled row switches image at once.
        Glide.with(context).load(order.optString("defaultImg")).dontAnimate().into(holder.iv_pic);
        holder.tv_about.setText(order.optString("about"));
        holder.tv_date.setText(order.optString("date"));
        holder.tv_price.setText(order.optString("totalprice"));
        // A missing isPay reads as false, so such an order shows the unpaid icon.
        holder.iv_status.setImageResource(imgs[order.optBoolean("isPay") ? 2 : 0]);
        return view;
    }

    class ViewHolder { // 自定义的优化类
        ImageView iv_pic;
        TextView tv_about;
        TextView tv_date;
        TextView tv_price;
        ImageView iv_status;
    }
}
