/*
 * Remembers the attached RecyclerView and hands every bind to the holder's onBindView. Its inner
 * ViewHolder inflates a layout id into the attached RecyclerView and binds ButterKnife fields
 * before any bind, so subclasses only name a layout and fill views.
 */
package com.hg.superflight.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * RecyclerView 适配器基类：子类的 ViewHolder 只给出布局，由它填充并绑定 ButterKnife
 */
public abstract class BaseAdaptiveAdapter extends RecyclerView.Adapter<BaseAdaptiveAdapter.ViewHolder> {

    private final Context mContext;
    private RecyclerView mRecyclerView;

    public BaseAdaptiveAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so holders can inflate into it and BaseAdapter can pass it to click listeners; it
        // is null before attach and after detach.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@LayoutRes int id) {
            // 以所在的 RecyclerView 为父布局填充，条目的 LayoutParams 才会生效
            super(LayoutInflater.from(mContext).inflate(id, mRecyclerView, false));
            // Fields are filled here once per holder, so onBindView can use them on every rebind.
            ButterKnife.bind(this, itemView);
        }

        public abstract void onBindView(int position);
    }
}
