/*
 * List adapter that shows each item as text and marks one row as selected. refreshData replaces
 * the list and the selected index together and triggers a redraw. getView reuses a recycled row or
 * inflates spiner_item_layout, casting its root to TextView, and colours the row by comparing its
 * position with the stored index.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hg.superflight.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉菜单（SpinerPopWindow）的列表适配器：每行显示一项的 toString()，选中项用主题色
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {

    /**
     * 下拉菜单选中某一项时的回调，pos 是它在 refreshData 传入的列表中的位置
     */
    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    private final Context mContext;
    /**
     * Starts empty so getCount is 0 before the first refreshData; refreshData then keeps the
     * caller's list by reference, so a null list makes getCount throw.
     */
    private List<T> mObjects = new ArrayList<>();
    /**
     * An index outside the list leaves every row in title_color.
     */
    private int mSelectItem = 0;

    public AbstractSpinerAdapter(Context context) {
        mContext = context;
    }

    /**
     * 设置数据和当前选中项
     */
    public void refreshData(List<T> objects, int selIndex) {
        mObjects = objects;
        mSelectItem = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.spiner_item_layout, parent, false));
        textView.setText(String.valueOf(getItem(position)));
        textView.setTextColor(mContext.getResources().getColor(
                position == mSelectItem ? R.color.colorPrimary : R.color.title_color));
        return textView;
    }
}
