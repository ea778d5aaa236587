package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.entity.SafeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Insurance choices of an order form: logo, title and price of each SafeData, with a check box.
 * One row is checked at a time; checking a row reports its position to the listener.
 */
public class TicketSafeAdapter extends BaseAdapter {
    private Context context;
    private List<SafeType.SafeData> data = new ArrayList<>();
    /**
     * Position of the checked row, -1 while none is checked.
     */
    private int index = -1;
    private OnSelectClickListener onSelectClickListener;

    public TicketSafeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself. A new list clears the checked row.
     */
    public void setTicketType(List<SafeType.SafeData> data) {
        this.data = data;
        index = -1;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ticket_safe_items, null);
            holder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.cbSelect = (CheckBox) convertView.findViewById(R.id.cb_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SafeType.SafeData safe = data.get(position);
        Glide.with(context).load(safe.getLogo()).into(holder.ivLogo);
        holder.tvTitle.setText(safe.getFirmName() + " " + safe.getTitle());
        holder.tvPrice.setText("¥" + safe.getPrice());
        holder.cbSelect.setChecked(position == index);
        holder.cbSelect.setOnClickListener(v -> {
            index = position;
            notifyDataSetChanged();
            if (onSelectClickListener != null) {
                onSelectClickListener.OnSelect(position);
            }
        });
        return convertView;
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    /**
     * Receives the position of the row whose check box was tapped.
     */
    public interface OnSelectClickListener {
        void OnSelect(int position);
    }

    class ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvPrice;
        CheckBox cbSelect;
    }
}
