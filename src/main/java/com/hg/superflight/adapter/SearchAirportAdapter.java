/*
 * Adapts airport row beans to a ListView and reuses row views through a ViewHolder stored in each
 * view's tag. setRowlist replaces the list and redraws. getView fills the coordinates, address and
 * id from the bean. It loads the default image with xUtils' image loader, or shows a bundled
 * airport drawable when the bean has none.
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
import com.hg.superflight.entity.AirPortInfo;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * Airports found by a search, in the card the map shows for an airport: picture, coordinates,
 * address and id.
 */
public class SearchAirportAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so the list shows no rows before a search. The setter replaces it with the
     * caller's list.
     */
    private List<AirPortInfo.DataBean.RowsBean> rowlist = new ArrayList<>();

    public SearchAirportAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setRowlist(List<AirPortInfo.DataBean.RowsBean> rowlist) {
        this.rowlist = rowlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rowlist.size();
    }

    @Override
    public Object getItem(int position) {
        return rowlist.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.apirport_item, null);
            holder.airimage = (ImageView) convertView.findViewById(R.id.airimage);
            holder.airzuobiao = (TextView) convertView.findViewById(R.id.airzuobiao);
            holder.airdizhi = (TextView) convertView.findViewById(R.id.airdizhi);
            holder.airid = (TextView) convertView.findViewById(R.id.airid);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AirPortInfo.DataBean.RowsBean bean = rowlist.get(position);
        // Built as N followed by the latitude and ,E followed by the longitude. For example,
        // latitude 30.5 and longitude 114.3 give "N30.5,E114.3".
        holder.airzuobiao.setText("N" + bean.getLatitude() + ",E" + bean.getLongitude());
        holder.airdizhi.setText(bean.getAddress());
        holder.airid.setText(bean.getId());
        // Only null takes the bundled drawable. Any non-null value, including an empty string,
        // goes to the image loader.
        if (bean.getDefaultImage() != null) {
            x.image().bind(holder.airimage, bean.getDefaultImage());
        } else {
            // Set explicitly so a recycled row does not keep the previous airport's picture.
            holder.airimage.setImageResource(R.drawable.jichang);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView airimage;
        TextView airzuobiao;
        TextView airdizhi;
        TextView airid;
    }
}
