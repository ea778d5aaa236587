/*
 * Feeds a list with one row per outbound route entry. Each row shows the origin and destination
 * addresses, the row's position, and start and stop times cut from the strings that
 * Constant.stampToDate returns for the begin and end timestamps. setBoundData swaps in a new list
 * and triggers a redraw. getView then reuses recycled rows through a ViewHolder kept in each
 * view's tag. A marker view appears when a fixed slice of the two converted strings differs.
 */
package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.OutBound;

import java.util.ArrayList;
import java.util.List;

public class OutBoundAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount returns 0 until setBoundData runs; the setter stores the caller's
     * list itself, not a copy.
     */
    private List<OutBound.DataBean.RowsBean> rowsAll = new ArrayList<OutBound.DataBean.RowsBean>();

    public OutBoundAdapter(Context context) {
        this.context = context;
    }
    public void setBoundData(List<OutBound.DataBean.RowsBean> rowsAll){
        this.rowsAll=rowsAll;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return rowsAll.size();
    }

    @Override
    public Object getItem(int position) {
        return rowsAll.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // six views are looked up once and cached in the tag; recycled rows skip the findViewById
        // calls.
        if(convertView==null){
            vh=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.outbound_item,null);
            vh.tv_start= (TextView) convertView.findViewById(R.id.tv_start);
            vh.tv_type= (TextView) convertView.findViewById(R.id.tv_type);
            vh.tv_place= (TextView) convertView.findViewById(R.id.tv_place);
            vh.tv_start_time= (TextView) convertView.findViewById(R.id.tv_start_time);
            vh.tv_stop_time= (TextView) convertView.findViewById(R.id.tv_stop_time);
            vh.tv_moredate= (TextView) convertView.findViewById(R.id.tv_moredate);
            convertView.setTag(vh);
        }else{
            vh= (ViewHolder) convertView.getTag();
        }
        vh.tv_start.setText(rowsAll.get(position).getFromAddr());
        vh.tv_place.setText(rowsAll.get(position).getToAddr());
        // The label shows the zero-based position, so the first row reads "0".
        vh.tv_type.setText(""+position);
        String data1=Constant.stampToDate(rowsAll.get(position).getBeginTime()+"");
        String data2=Constant.stampToDate(rowsAll.get(position).getEndTime()+"");
        // Keeps characters 10 through 15 of each converted string; a string shorter than 16
        // characters would throw StringIndexOutOfBoundsException.
        vh.tv_start_time.setText(data1.substring(10,16));
        vh.tv_stop_time.setText(data2.substring(10,16));
        // Compares characters 8 through 10 of the two converted strings and shows the marker only
        // when they differ; both branches are needed because a recycled row may still carry the
        // other visibility.
        if(!data1.substring(8,11).equals(data2.substring(8,11))){
            vh.tv_moredate.setVisibility(View.VISIBLE);
        }else{
            vh.tv_moredate.setVisibility(View.GONE);
        }
        return convertView;
    }
    class ViewHolder{
        TextView tv_start;
        TextView tv_type;
        TextView tv_place;
        TextView tv_start_time;
        TextView tv_stop_time;
        TextView tv_moredate;
    }
}
