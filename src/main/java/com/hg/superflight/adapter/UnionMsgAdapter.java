/*
 * Shows a list of union request messages, each row with a join name, a head image loaded by Glide,
 * and a label. The list starts empty, and setData swaps in the list held by a UnionMsgInfo and
 * refreshes the widget. Rows reuse their child views through a holder stored in the view's tag.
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
import com.hg.superflight.entity.UnionMsgInfo;

import java.util.ArrayList;
import java.util.List;

public class UnionMsgAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list, so getCount returns 0 until setData is first called.
     */
    private List<UnionMsgInfo.DataBean.ListBean> mList = new ArrayList<>();

    public UnionMsgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the list the info object returns instead of copying it, then tells the
     * widget to redraw.
     */
    public void setData(UnionMsgInfo unionMsgInfo) {
        mList = unionMsgInfo.getData().getList();
        notifyDataSetChanged();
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
        // Ids are plain positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A view is inflated only when the widget has none to recycle; otherwise the holder saved
        // in its tag supplies the cached children.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_request_union, null);
            viewHolder.mTvName = convertView.findViewById(R.id.tv_name);
            viewHolder.mIvHeadPic = convertView.findViewById(R.id.icon);
            viewHolder.mTvType = convertView.findViewById(R.id.tv_type);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The row is read once and all three fields are filled from it, overwriting any values a
        // recycled view still holds.
        UnionMsgInfo.DataBean.ListBean listBean = mList.get(position);
        viewHolder.mTvName.setText(listBean.getJoinName());
        Glide.with(context).load(listBean.getHead()).into(viewHolder.mIvHeadPic);
        viewHolder.mTvType.setText(listBean.getLabel());
        return convertView;
    }

    private static class ViewHolder {
        TextView mTvName;
        ImageView mIvHeadPic;
        TextView mTvType;
    }
}
