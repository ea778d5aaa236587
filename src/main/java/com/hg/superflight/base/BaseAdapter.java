/*
 * Keeps the row list that subclass holders read by index, and attaches item, long-press and one
 * child-view click listener to each row at bind time. The list methods pair each change with the
 * matching RecyclerView notify call. Click callbacks receive a data position computed at click
 * time, with WrapRecyclerView headers subtracted.
 */
package com.hg.superflight.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hg.superflight.util.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带数据列表和点击监听的 RecyclerView 适配器
 */
public abstract class BaseAdapter<T> extends BaseAdaptiveAdapter {

    /**
     * Starts empty; setData can replace it with null, which getItemCount reports as 0 rows.
     */
    private List<T> mData = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private OnChildClickListener mChildClickListener;
    @IdRes
    private int mChildId;

    public BaseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 直接使用传入的列表（不复制）
     */
    public void setData(List<T> data) {
        // Later edits the caller makes to that list change the rows without any notify call.
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(data);
        // The range starts after the old rows: with 10 rows and 5 added, the size becomes 15 and
        // items 10 to 14 are reported as inserted.
        notifyItemRangeInserted(mData.size() - data.size(), data.size());
    }

    public void clearData() {
        if (mData != null) {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mData.get(position);
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    /**
     * 监听条目中 id 为 childId 的子 View 的点击
     */
    public void setOnChildClickListener(@IdRes int childId, OnChildClickListener listener) {
        mChildId = childId;
        mChildClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // 点击时再取位置，条目增删后位置仍然正确
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v ->
                    mItemClickListener.onItemClick(getRecyclerView(), v, position(holder)));
        }
        if (mItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v ->
                    mItemLongClickListener.onItemLongClick(getRecyclerView(), v, position(holder)));
        }
        // If no child listener is set, or the row has no view with mChildId, no child click
        // listener is attached.
        View child = mChildClickListener == null ? null : holder.itemView.findViewById(mChildId);
        if (child != null) {
            child.setOnClickListener(v ->
                    mChildClickListener.onChildClick(getRecyclerView(), v, position(holder)));
        }
    }

    /** 数据中的位置：WrapRecyclerView 的头部不算在内 */
    private int position(ViewHolder holder) {
        // Example: with 2 headers, a holder at adapter position 5 maps to data index 3. When the
        // adapter is detached, getRecyclerView is null and no headers are subtracted; a holder
        // with no adapter position (-1) gives a negative result.
        RecyclerView recyclerView = getRecyclerView();
        int headers = recyclerView instanceof WrapRecyclerView ? ((WrapRecyclerView) recyclerView).getHeaderViewsCount() : 0;
        return holder.getAdapterPosition() - headers;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnItemLongClickListener {
        /**
         * The returned boolean goes back to the view's long-click handling, where true marks the
         * press as consumed.
         */
        boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }
}
