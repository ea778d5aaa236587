package com.hg.superflight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;

/**
 * Adapter for a fixed list of three rows. Only the status image is bound; the other row views keep
 * their layout defaults.
 */
public class FlyingStudyAdapter extends BaseAdapter {
    private Context context;

    /**
     * Row i shows imgs[i]. getCount returns 3, so this array needs at least three entries.
     */
    private int imgs[] = {R.drawable.flyingstudy_buy, R.drawable.flyingstudy_cancle, R.drawable.flyingstudy_consume};

    public FlyingStudyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object getItem(int i) {
        return 3;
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
            view = LayoutInflater.from(context).inflate(R.layout.flying_study_items, null);
            holder.iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            holder.tv_about = (TextView) view.findViewById(R.id.tv_about);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            holder.iv_status = (ImageView) view.findViewById(R.id.iv_status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.iv_status.setImageResource(imgs[i]);
        return view;
    }

    class ViewHolder { // 自定义的优化类
        ImageView iv_pic;
        TextView tv_about;
        TextView tv_date;
        TextView tv_price;
        ImageView iv_status;
    }
}
