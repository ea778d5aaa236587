/*
 * Lists collected tour routes held as JSONObjects. Each row shows the name, a price formatted by
 * Constant.saveNum with the 起 suffix, and the default image, which xUtils loads or which falls
 * back to the load_error placeholder. The data list starts empty and is read directly by getCount,
 * getItem and getView. Rows are recycled through a ViewHolder stored as the view's tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.comm.Constant;

import java.util.ArrayList;

import org.json.JSONObject;
import org.xutils.x;

/**
 * Collected tour routes held as JSONObjects: picture, name and starting price.
 */
public class TourRouteCollectionAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<JSONObject> data = new ArrayList<>();

    public TourRouteCollectionAdapter(Context context) {
        this.context = context;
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
        ViewHolder vh;
        // A null convertView means a new row must be inflated. A non-null one already carries its
        // holder.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.tour_route_collection_items, null);
            vh.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            vh.tv_about = (TextView) convertView.findViewById(R.id.tv_about);
            vh.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // optString returns an empty string for a missing name, so the row shows blank text rather
        // than failing.
        vh.tv_about.setText(data.get(position).optString("name"));
        // optDouble yields NaN when price is missing or not numeric, and that value goes to
        // Constant.saveNum as is.
        vh.tv_price.setText("￥" + Constant.saveNum(data.get(position).optDouble("price")) + "起");
        // A missing defaultImage also gives an empty string and takes the placeholder branch.
        // Setting the placeholder explicitly also clears any picture left on a recycled row.
        if (!data.get(position).optString("defaultImage").isEmpty()) {
            x.image().bind(vh.iv_pic, data.get(position).optString("defaultImage"));
        } else {
            vh.iv_pic.setImageResource(R.drawable.load_error);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_pic;
        TextView tv_about;
        TextView tv_price;
    }
}
