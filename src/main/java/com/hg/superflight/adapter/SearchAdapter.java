/*
 * Shows each row bean's name in the platform's one-line list item, reusing a recycled row when the
 * list passes one. setSearchData replaces the backing list and triggers a redraw.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hg.superflight.entity.SearchPlane;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the stations found by an area search, one line each.
 */
public class SearchAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount returns 0 before any search. It must not be set to null.
     */
    private List<SearchPlane.DataBean.RowsBean> data = new ArrayList<>();

    public SearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setSearchData(List<SearchPlane.DataBean.RowsBean> data) {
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
        if (convertView == null) {
            // Inflated with the parent and attachToRoot set to false, so the parent's layout
            // params apply while the ListView still does the attaching.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(data.get(position).getName());
        return convertView;
    }
}
