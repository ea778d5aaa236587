package com.hg.superflight.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hg.superflight.R;

import java.util.List;

/**
 * Grid of the medical report photos picked so far, followed by one add cell. A list of n photos
 * gives n + 1 cells; position n is the add cell.
 */
public class MedicalExaminationReportAdapter extends BaseAdapter {
    private Context context;
    private List<Bitmap> list;

    public MedicalExaminationReportAdapter(Context context, List<Bitmap> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the given list itself and redraws the grid.
     */
    public void setList(List<Bitmap> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size() + 1;
    }

    /**
     * The photo at the position, or null for the add cell.
     */
    @Override
    public Object getItem(int position) {
        return position < list.size() ? list.get(position) : null;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.medical_examination_report_items, null);
            holder.ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position < list.size()) {
            holder.ivPhoto.setImageBitmap(list.get(position));
        } else {
            holder.ivPhoto.setImageResource(android.R.drawable.ic_input_add);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivPhoto;
    }
}
