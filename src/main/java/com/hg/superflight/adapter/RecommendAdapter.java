/*
 * Builds recommendation rows from a list fixed at construction. Each row shows a Glide-loaded
 * picture, a name, a price followed by a fixed currency suffix, and a per-item text background
 * image. The list is held by reference, and nothing here replaces or refreshes it. getView
 * recycles rows through a holder kept in the view tag.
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
import com.hg.superflight.entity.RecommendBean;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {
	private List<RecommendBean> mList;
    private Context context;
    public RecommendAdapter(Context context,List<RecommendBean> mDatas) {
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

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.recommend_item, null);
            viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.item_iv_icon);
            viewHolder.tvAbout = (TextView) convertView.findViewById(R.id.tv_about);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.ivBg = (ImageView) convertView.findViewById(R.id.iv_text_bg);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Loading into the same ImageView lets Glide cancel any request still pending from the
        // recycled row's earlier item.
        Glide.with(context).load(mList.get(position).getPic()).into(viewHolder.ivIcon);
        viewHolder.tvAbout.setText(mList.get(position).getName());
        // String concatenation turns whatever getPrice returns into text. A price of 120 shows as
        // 120, then five spaces, then the suffix.
        viewHolder.tvPrice.setText(mList.get(position).getPrice()+"     ¥/位");
        // The value is used directly as a drawable resource ID. It is set on every bind so a
        // recycled row takes its new item's background.
        viewHolder.ivBg.setImageResource(mList.get(position).getText_bg_resource());

        return convertView;
    }
    class ViewHolder {
        ImageView ivIcon;
        ImageView ivBg;
        TextView tvAbout;
        TextView tvPrice;
    }
}
