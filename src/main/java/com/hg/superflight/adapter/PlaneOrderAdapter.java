/*
 * Renders air order rows. Each row shows a status icon chosen from the order status code, plus the
 * origin, destination, model, status date and amount, and a passenger line rebuilt from the
 * passengers string. setPlaneData replaces the backing list and redraws. getView reuses rows
 * through a tag-stored ViewHolder, so every field is rewritten on each bind.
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
import com.hg.superflight.entity.AirOrder;

import java.util.ArrayList;
import java.util.List;

public class PlaneOrderAdapter extends BaseAdapter {
    private Context context;
    /**
     * Empty until setPlaneData, so getCount is 0; the setter keeps the caller's list reference
     * rather than copying it.
     */
    private List<AirOrder.DataBean.RowsBean> data=new ArrayList<AirOrder.DataBean.RowsBean>();

    public PlaneOrderAdapter(Context context) {
        this.context=context;
    }
    public void setPlaneData(List<AirOrder.DataBean.RowsBean> data){
        this.data=data;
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
        ViewHolder vh;
        if(convertView==null){
            vh=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.plane_order_items,null);
            vh.tv_plane_from= (TextView) convertView.findViewById(R.id.tv_plane_from);
            vh.tv_plane_to= (TextView) convertView.findViewById(R.id.tv_plane_to);
            vh.iv_plane_status= (ImageView) convertView.findViewById(R.id.iv_plane_status);
            vh.tv_plane_price= (TextView) convertView.findViewById(R.id.tv_plane_price);
            vh.tv_plane_update= (TextView) convertView.findViewById(R.id.tv_plane_update);
            vh.tv_plane_type= (TextView) convertView.findViewById(R.id.tv_plane_type);
            vh.tv_plane_passenger= (TextView) convertView.findViewById(R.id.tv_plane_passenger);
            convertView.setTag(vh);
        }else{
            vh= (ViewHolder) convertView.getTag();
        }
        // Status "1" maps to order_reserve, "5" to order_complete, and any other value to
        // order_cancle; a null status would throw NullPointerException here.
        if(data.get(position).getOrderStatus().equals("1")){
            vh.iv_plane_status.setImageResource(R.drawable.order_reserve);
        }else{
            if(data.get(position).getOrderStatus().equals("5")){
                vh.iv_plane_status.setImageResource(R.drawable.order_complete);
            }else{
                vh.iv_plane_status.setImageResource(R.drawable.order_cancle);
            }
        }
        vh.tv_plane_from.setText(data.get(position).getFromAddr());
        vh.tv_plane_to.setText(data.get(position).getToAddr());
        vh.tv_plane_type.setText(data.get(position).getModel());
        vh.tv_plane_update.setText(data.get(position).getOrderStatusDate());
        // Concatenating with an empty string turns the amount into a String, so the CharSequence
        // overload of setText is used whatever the amount's numeric type.
        vh.tv_plane_price.setText(""+data.get(position).getAmount());
        String people="";
       // Splits the passengers value on commas, rejoins it with "、", then strips brackets and
       // double quotes. For example, ["A","B"] splits into ["A" and "B"], joins to ["A"、"B"], and
       // displays as A、B. An empty string yields one empty element and so an empty line; a null
       // value would throw NullPointerException.
       String [] name=data.get(position).getPassengers().split(",");
        for(int i=0;i< name.length;i++){
            if(i==name.length-1){
                people+=name[i];
            }else{
                people+=name[i]+"、";
            }
        }
        vh.tv_plane_passenger.setText(people.replace("[","").replace("]","").replace("\"",""));
        return convertView;
    }
    /**
     * Inside this adapter the name ViewHolder resolves to this nested class, which shadows the
     * package-level class of the same name.
     */
    class ViewHolder{
        ImageView iv_plane_status;
        TextView tv_plane_from;
        TextView tv_plane_to;
        TextView tv_plane_price;
        TextView tv_plane_update;
        TextView tv_plane_passenger;
        TextView tv_plane_type;

    }
}
