/*
 * Shows a list of accepted union requests, reusing the same row layout as the pending-request list
 * but also filling a tip text with the union_success string. setData replaces the list with the
 * one held by a UnionMsgSuccessInfo and refreshes the widget; before that the list is empty and
 * nothing is shown. Row views are recycled through a holder stored in each view's tag.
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
import com.hg.superflight.entity.UnionMsgSuccessInfo;

import java.util.ArrayList;
import java.util.List;

public class UnionMsgSuccessAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so that getCount works before any data arrives.
     */
    private List<UnionMsgSuccessInfo.DataBean.ListBean> mList = new ArrayList<>();
    private Context mContext;

    public UnionMsgSuccessAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the list reference from the info object and notifies observers so the visible rows are
     * rebound.
     */
    public void setData(UnionMsgSuccessInfo unionMsgInfo) {
        mList = unionMsgInfo.getData().getList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates the shared row layout only for fresh views and caches its four children,
        // including the tip text view, in the holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_request_union, null);
            viewHolder.mTvName = convertView.findViewById(R.id.tv_name);
            viewHolder.mIvHeadPic = convertView.findViewById(R.id.icon);
            viewHolder.mTvType = convertView.findViewById(R.id.tv_type);
            viewHolder.mTvTip = convertView.findViewById(R.id.tv_tip);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        UnionMsgSuccessInfo.DataBean.ListBean listBean = mList.get(position);
        viewHolder.mTvName.setText(listBean.getJoinName());
        // dontAnimate makes the head image appear without Glide's transition, so a recycled row
        // does not visibly fade from its old picture.
        Glide.with(mContext).load(listBean.getHead()).dontAnimate().into(viewHolder.mIvHeadPic);
        viewHolder.mTvType.setText(listBean.getLabel());
        // The tip is the same string resource for every row; only name, image and label vary by
        // position.
        viewHolder.mTvTip.setText(mContext.getString(R.string.union_success));
        return convertView;
    }

    static class ViewHolder {
        TextView mTvName;
        ImageView mIvHeadPic;
        TextView mTvType;
        TextView mTvTip;
    }
}
