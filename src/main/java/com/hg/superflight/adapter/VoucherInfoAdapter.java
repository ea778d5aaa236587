/*
 * Lists saved invoice titles held as JSONObjects. Each row shows the title and a company or
 * personal label chosen by taxType, and for company titles it also shows the tax code.
 * setVoucherInfoData swaps in the caller's list and redraws. getView reuses recycled rows through
 * the ViewHolder tag.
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

/**
 * Saved invoice titles. taxType "1" is a company title with its tax code, "2" a personal title
 * without one.
 */
public class VoucherInfoAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until setVoucherInfoData is called.
     */
    private ArrayList<JSONObject> data = new ArrayList<>();
    private Context context;

    public VoucherInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setVoucherInfoData(ArrayList<JSONObject> data) {
        // Passing null here would make getCount throw on the next redraw.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.voucher_info_items, null);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvCode = (TextView) convertView.findViewById(R.id.tv_code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JSONObject voucher = data.get(position);
        holder.tvTitle.setText(voucher.optString("title"));
        // Only the text "1" selects the company branch. "2", a missing taxType (for which
        // optString gives an empty string) and any other value all show as personal.
        if ("1".equals(voucher.optString("taxType"))) {
            holder.tvType.setText("企业");
            // Visibility is set in both branches because a recycled row may still carry the other
            // kind's state.
            holder.tvCode.setVisibility(View.VISIBLE);
            holder.tvCode.setText("税号：" + voucher.optString("taxCode"));
        } else {
            holder.tvType.setText("个人");
            holder.tvCode.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvType;
        TextView tvTitle;
        TextView tvCode;
    }
}
