/*
 * Lists return-route rows in a ListView and lets the user book one. Each row shows start and end
 * times, addresses, price, aircraft model and flight type, and its pay button opens
 * FlightAirOrderActivity with that row's id, addresses, model and the flag from setFalg. Data
 * arrives through setBackData, which replaces the list and refreshes; setFalg only stores a value
 * that is read when a click fires.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.zUnUsed.FlightAirOrderActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.BackRoute;

import java.util.ArrayList;
import java.util.List;

public class BackRouteAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so getCount returns 0 before any data is set.
     */
    private List<BackRoute.DataBean.RowsBean> rows = new ArrayList<>();
    private String falg = "";

    public BackRouteAdapter(Context context) {

        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy; it must be non-null, because getCount
     * reads its size.
     */
    public void setBackData(List<BackRoute.DataBean.RowsBean> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    /**
     * Triggers no refresh; a value set after rows are bound is still used, because the click
     * handler reads the field only when it fires.
     */
    public void setFalg(String name) {
        this.falg = name;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BackRouteAdapter.ViewHolder vh;
        if (convertView == null) {
            vh = new BackRouteAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.backroute_item, null);
            vh.route_start = (TextView) convertView.findViewById(R.id.route_start);
            vh.route_stop = (TextView) convertView.findViewById(R.id.route_stop);
            vh.route_money = (TextView) convertView.findViewById(R.id.route_money);
            vh.route_from = (TextView) convertView.findViewById(R.id.route_from);
            vh.route_to = (TextView) convertView.findViewById(R.id.route_to);
            vh.route_remoney = (TextView) convertView.findViewById(R.id.route_remoney);
            vh.route_airtype = (TextView) convertView.findViewById(R.id.route_airtype);
            vh.route_style = (TextView) convertView.findViewById(R.id.route_style);
            vh.route_pay = (TextView) convertView.findViewById(R.id.route_pay);
            convertView.setTag(vh);
        } else {
            vh = (BackRouteAdapter.ViewHolder) convertView.getTag();
        }
        // Keeps characters 10 to 15 of the formatted start timestamp; the formatted string must be
        // at least 16 characters long, or substring throws.
        vh.route_start.setText(Constant.stampToDate(rows.get(position).getBeginTime() + "").substring
                (10, 16));
        vh.route_stop.setText(Constant.stampToDate(rows.get(position).getEndTime() + "").substring(10, 16));
        vh.route_from.setText(rows.get(position).getFromAddr());
        vh.route_to.setText(rows.get(position).getToAddr());
        vh.route_money.setText(rows.get(position).getAmount() + "");
        // Both amount views show the same getAmount value.
        vh.route_remoney.setText(rows.get(position).getAmount() + "");
        // Type "1" shows fixed-wing, "2" shows helicopter, and any other value shows both joined
        // by "|"; a null type throws.
        if (rows.get(position).getFlightType().equals("1")) {
            vh.route_style.setText("固定翼");
        } else if (rows.get(position).getFlightType().equals("2")) {
            vh.route_style.setText("直升机");
        } else {
            vh.route_style.setText("固定翼|直升机");
        }
        vh.route_airtype.setText(rows.get(position).getModelName());

        // A new listener is set on every bind, so a recycled row books the position it now shows,
        // not the one it was first inflated for.
        vh.route_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is sent as a string by appending it to an empty string; the other extras
                // pass the row's values unchanged.
                Intent intent = new Intent(context, FlightAirOrderActivity.class);
                intent.putExtra("flightId", rows.get(position).getId() + "");
                intent.putExtra("start", rows.get(position).getFromAddr());
                intent.putExtra("stop", rows.get(position).getToAddr());
                intent.putExtra("model", rows.get(position).getModel());
                intent.putExtra("falg", falg);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView route_start;
        TextView route_stop;
        TextView route_money;
        TextView route_from;
        TextView route_to;
        TextView route_remoney;
        TextView route_airtype;
        TextView route_style;
        TextView route_pay;
    }
}
