/*
 * Adapts a list of JSONObjects to a ListView, one row per object. setAfficheData replaces the
 * backing list and asks the view to redraw. getView reuses recycled rows through a ViewHolder kept
 * in the view's tag and fills them with optString values.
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
 * System announcements built from JSON objects: the title, and the introduction below it.
 */
public class MessageItemAdapter extends BaseAdapter {
    /**
     * Starts empty so the list can be shown before any data arrives. It must never be null,
     * because getCount reads its size.
     */
    private ArrayList<JSONObject> data = new ArrayList<>();
    private Context context;

    public MessageItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setAfficheData(ArrayList<JSONObject> data) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.message_items, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so findViewById runs only once per row
            // view.
            holder = (ViewHolder) convertView.getTag();
        }
        // optString gives an empty string for a missing key, so an object without "title" shows a
        // blank line instead of throwing.
        holder.tv_name.setText(data.get(position).optString("title"));
        holder.tv_content.setText(data.get(position).optString("introduction"));
        return convertView;
    }

    class ViewHolder {
        TextView tv_name, tv_content;
    }
}
