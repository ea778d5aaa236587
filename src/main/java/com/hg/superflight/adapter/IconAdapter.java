/*
 * Renders icon entries as rows with a Glide-loaded image and a name. The list is given at
 * construction and held by reference in a public field. Nothing in this class replaces or
 * refreshes the list after construction. Rows are recycled via a static holder stored in the view
 * tag.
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
import com.hg.superflight.entity.IconBean;

import java.util.List;

public class IconAdapter extends BaseAdapter {
	public List<IconBean> mList;
    public Context context;
    public IconAdapter(Context context,List<IconBean> mDatas) {
        this.mList = mDatas;
        this.context = context;
    }

    public int getCount() {
        return mList.size();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled convertView is rebound and returned as is. A fresh row is inflated and given a
     * holder only when the widget passes null.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.rv_my_friend, null);
            viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.item_iv_icon);
            viewHolder.mTextView = (TextView) convertView.findViewById(R.id.item_tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        IconBean iconBean = mList.get(position);
        // Glide loads the URL asynchronously into the reused ImageView, so the picture may appear
        // after the row itself is shown.
        Glide.with(context).load(iconBean.getIcon_Image_Url()).into(viewHolder.mImageView);
        viewHolder.mTextView.setText(iconBean.getIconName());

        return convertView;
    }

    /**
     * Static so each holder keeps no hidden reference to the adapter instance.
     */
    private static class ViewHolder {
        public ImageView mImageView;
        public TextView mTextView;
    }
}
