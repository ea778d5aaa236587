/*
 * Binds a caller-supplied list of AirShowBean to ListView rows, one row per bean. Inflated rows
 * are reused through a ViewHolder kept in each view's tag.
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
import com.hg.superflight.entity.AirShowBean;

import java.util.List;

import org.xutils.x;

/**
 * Description:航展加载数据
 */
public class AirShowAdapter extends BaseAdapter {

    public Context mContext;

    /**
     * Read directly by every call and never copied; there is no setter, so a caller that edits
     * this list must call notifyDataSetChanged itself.
     */
    public List<AirShowBean> mList;

    public LayoutInflater mLayoutInflater;

    /**
     * 构造
     */
    public AirShowAdapter(Context context, List<AirShowBean> list) {
        this.mList = list;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates and caches the six child views only when convertView is null; recycled rows fetch
     * the holder from the tag and have every field rebound, so no text from an earlier row
     * remains.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.activity_air_show_listview, null);
            viewHolder.mPlaneName = (TextView) convertView.findViewById(R.id.tv_plane_name);
            viewHolder.mPlaneType = (TextView) convertView.findViewById(R.id.tv_plane_type);
            viewHolder.mPlaneFineness = (TextView) convertView.findViewById(R.id.tv_plane_fineness);
            viewHolder.mPlaneImage = (ImageView) convertView.findViewById(R.id.iv_plane_show);
            viewHolder.mPlaneIntroduction = (TextView) convertView.findViewById(R.id.tv_plane_introduction);
            viewHolder.mPlaneTime = (TextView) convertView.findViewById(R.id.tv_plane_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AirShowBean bean = mList.get(position);
        // Name and type get a trailing "|" as a visual separator, so a type "X1" shows as "X1|".
        viewHolder.mPlaneName.setText(bean.getPlaneName() + "|");
        viewHolder.mPlaneType.setText(bean.getPlaneType() + "|");
        viewHolder.mPlaneFineness.setText(bean.getPlaneFineness());
        // xUtils loads the image named by the bean's image value into the ImageView,
        // asynchronously.
        x.image().bind(viewHolder.mPlaneImage, bean.getPlaneImage());
        viewHolder.mPlaneIntroduction.setText(bean.getPlaneIntroduction());
        viewHolder.mPlaneTime.setText(bean.getPlaneTime());
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    private static class ViewHolder {
        public ImageView mPlaneImage;//飞机图标
        public TextView mPlaneName;//飞机名字
        public TextView mPlaneIntroduction;//飞机介绍
        public TextView mPlaneType;//飞机型号
        public TextView mPlaneFineness;//飞机精细度
        public TextView mPlaneTime;//飞机时间
    }
}
