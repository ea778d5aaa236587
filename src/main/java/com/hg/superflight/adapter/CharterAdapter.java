/*
 * Lists charter offers from a list of CharterInfo.DataBean, which the caller replaces through
 * setCharterData; that call also refreshes the list. Each row shows the price, the aircraft kind,
 * the model and the carrying capacity, with child views cached in a ViewHolder on the row's tag.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.entity.CharterInfo;

import java.util.ArrayList;
import java.util.List;

public class CharterAdapter extends BaseAdapter {
    private Context context;

    /**
     * Starts empty, so getCount returns 0 before any data arrives.
     */
    private List<CharterInfo.DataBean> dataAll = new ArrayList<>();

    public CharterAdapter(Context context) {
        this.context = context;
    }

    public void setCharterData(List<CharterInfo.DataBean>dataBeans){
        // The caller's list is kept by reference; passing null makes the next getCount throw.
        this.dataAll = dataBeans;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataAll.size() ;
    }

    @Override
    public Object getItem(int i) {
        return dataAll.get(i);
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
            view = LayoutInflater.from(context).inflate(R.layout.charter_item, null);
            holder.routeMoney = (TextView) view.findViewById(R.id.route_money);
            holder.routeReMoney = (TextView) view.findViewById(R.id.route_remoney);
            holder.routeAirType = (TextView) view.findViewById(R.id.route_airtype);
            holder.routeStyle = (TextView) view.findViewById(R.id.route_style);
            holder.routeSeat = (TextView) view.findViewById(R.id.route_seat);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Appending "" turns the price into a String, so setText never treats a numeric price as a
        // resource id.
        holder.routeMoney.setText(dataAll.get(i).getPrice()+"");
        // A plane type of "1" shows 固定翼 (fixed-wing), and any other value, including null, shows
        // 直升机 (helicopter); calling equals on the literal keeps a null type from throwing.
        if ("1".equals(dataAll.get(i).getPlaneType())){
            holder.routeAirType.setText("固定翼");
        }else {
            holder.routeAirType.setText("直升机");
        }


        holder.routeStyle.setText(dataAll.get(i).getModel());
        holder.routeSeat.setText(dataAll.get(i).getCarryingCapacity());

        return view;
    }

    class ViewHolder { // 自定义的优化类
        TextView routeAirType;
        TextView routeMoney;
        TextView routeStyle;
        TextView routeSeat;
        TextView routeReMoney;
    }
}
