/*
 * Lets a RecyclerView show a list of header views above the items of whatever adapter is set.
 * setAdapter wraps the given adapter in the inner WrapAdapter. The wrapper reports the header
 * count plus the inner count, answers header positions itself, and forwards every other position
 * to the inner adapter after subtracting the header count. The header list lives in the outer view
 * and WrapAdapter reads it on each call, so a header added later shifts every inner position by
 * one. A data observer on the inner adapter re-sends its change events with the same shift.
 */
package com.hg.superflight.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以添加头部 View 的 RecyclerView：设置的适配器被包在一个带头部的适配器里，
 * 头部排在最前面，原适配器的条目依次在后（原适配器的第 n 条在第 头部数 + n 位）。
 * （RecyclerView 自己的 getAdapter() 返回包装后的适配器）。布局里没有指定 layoutManager 时，设置适配器时用竖向的 LinearLayoutManager
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * Header views in display order; the header at index i sits at adapter position i and uses
     * view type -1 - i.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    /**
     * Null until an adapter is set, and null again after setAdapter(null).
     */
    private WrapAdapter mWrapAdapter;

    public WrapRecyclerView(@NonNull Context context) {
        super(context);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The previous wrapper's observer is detached first; otherwise changes in the old inner
        // adapter would keep notifying a wrapper the view no longer uses.
        if (mWrapAdapter != null) {
            mWrapAdapter.release();
        }
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        // A layout manager is filled in only when none exists, so one set earlier, in code or in
        // the layout, is kept.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    /**
     * 在已有头部之后再加一个头部，设置适配器前后都可以加
     */
    public void addHeaderView(View view) {
        // The same view instance is added only once, since one view would otherwise map to two
        // positions and could have only one parent.
        if (mHeaderViews.contains(view)) {
            return;
        }
        mHeaderViews.add(view);
        // Before an adapter is set there is nothing to notify, and the wrapper counts the header
        // when it is created. Afterwards the new header is the last one, so it appears at position
        // size - 1, just before the first inner item.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyItemInserted(mHeaderViews.size() - 1);
        }
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    /**
     * 头部用负数的条目类型：第 i 个头部为 -1 - i，不与原适配器的类型冲突
     */
    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final RecyclerView.Adapter mAdapter;
        /**
         * Translates inner positions to wrapper positions by adding the current header count; for
         * example, with 2 headers an insert at inner position 0 is reported at position 2.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full refresh rather than as a shifted move.
                notifyDataSetChanged();
            }
        };

        WrapAdapter(RecyclerView.Adapter adapter) {
            mAdapter = adapter;
            // The observer stays registered for the wrapper's whole life and is removed only by
            // release(), which setAdapter calls before it replaces the wrapper.
            mAdapter.registerAdapterDataObserver(mObserver);
        }

        void release() {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }

        @Override
        public int getItemViewType(int position) {
            // Example with 2 headers: position 0 gives type -1, position 1 gives -2, and position
            // 2 gives the inner adapter's type for inner position 0.
            if (position < getHeaderViewsCount()) {
                return -1 - position;
            }
            return mAdapter.getItemViewType(position - getHeaderViewsCount());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reverses the encoding, so type -2 gives header index 1. A negative type whose index
            // lies past the header list is left to the inner adapter.
            int header = -1 - viewType;
            if (viewType < 0 && header < getHeaderViewsCount()) {
                View view = mHeaderViews.get(header);
                // A header view goes straight into the list, so it is taken out of any parent it
                // still has before it is handed to the holder.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // A header with no layout params gets full width and its own height.
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // The holder only wraps the header view; headers are never bound afterwards.
                return new RecyclerView.ViewHolder(view) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header positions need no binding, and inner positions are shifted back; for example,
            // position 3 with 2 headers binds inner position 1.
            if (position >= getHeaderViewsCount()) {
                mAdapter.onBindViewHolder(holder, position - getHeaderViewsCount());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position >= getHeaderViewsCount()) {
                mAdapter.onBindViewHolder(holder, position - getHeaderViewsCount(), payloads);
            }
        }

        @Override
        public int getItemCount() {
            return getHeaderViewsCount() + mAdapter.getItemCount();
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            // Only holders the inner adapter created are passed on: those with a non-negative
            // type, or a negative type beyond the header range. This is the same split
            // onCreateViewHolder uses.
            if (holder.getItemViewType() >= 0 || -1 - holder.getItemViewType() >= getHeaderViewsCount()) {
                mAdapter.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (holder.getItemViewType() >= 0 || -1 - holder.getItemViewType() >= getHeaderViewsCount()) {
                mAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            if (holder.getItemViewType() >= 0 || -1 - holder.getItemViewType() >= getHeaderViewsCount()) {
                mAdapter.onViewRecycled(holder);
            }
        }
    }
}
