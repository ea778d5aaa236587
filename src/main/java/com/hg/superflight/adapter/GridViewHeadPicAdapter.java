/*
 * Shows a grid of friends, each cell a head picture and a shortened user name, taken from the
 * DataBean list inside the FriendsSimpleInfo passed to setData. Cells are inflated once and reused
 * through a ViewHolder stored as the view's tag. Each bind reloads the picture with Glide and
 * passes the name through process.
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
import com.hg.superflight.entity.FriendsSimpleInfo;

import java.util.ArrayList;
import java.util.List;

public class GridViewHeadPicAdapter extends BaseAdapter {
    private Context context;

    /**
     * Empty until setData runs, so the grid starts with no cells.
     */
    private List<FriendsSimpleInfo.DataBean> mList = new ArrayList<>();

    public GridViewHeadPicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }


    public void setData(FriendsSimpleInfo friendsSimpleInfo){
        // The list from getData is used directly; if it is null, getCount throws.
        mList=friendsSimpleInfo.getData();
        this.notifyDataSetChanged();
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
            view = LayoutInflater.from(context).inflate(R.layout.layout_grid_item, null);
            holder.gridImageView = (ImageView) view.findViewById(R.id.grid_IV_Id);
            holder.gridTextView = (TextView) view.findViewById(R.id.grid_TV_Id);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The name has to be non-null, because process reads its length.
        holder.gridTextView.setText(process(mList.get(i).getUserName()));
        Glide.with(context).load(mList.get(i).getHeadPic()).dontAnimate().into(holder.gridImageView);
        return view;
    }



    /**
     * Names longer than three characters are cut to their first three plus a tilde, e.g.
     * "Alexander" becomes "Ale~"; names of three characters or fewer are returned unchanged.
     */
    private String process(String name) {
        if (name.length() > 3) {
            // 获取屏蔽字符串
            String secretName = name.substring(0, 3) + "~";
            return secretName;
        }
        return name;
    }


    static class ViewHolder { // 自定义的优化类
        ImageView gridImageView;
        TextView gridTextView;
    }
}
