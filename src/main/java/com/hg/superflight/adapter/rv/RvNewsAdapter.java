/*
 * Lists BeanNews.DataBean items, each inflated from item_rv_news with only its title shown; data
 * handling, clicks and holder creation come from BaseAdapter and BaseAdaptiveAdapter.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanNews;

/**
 * News list, one title per row.
 */
public class RvNewsAdapter extends BaseAdapter<BeanNews.DataBean> {

    public RvNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.item_tv_news_title)
        AppCompatTextView itemTvNewsTitle;

        public ViewHolder() {
            super(R.layout.item_rv_news);
        }

        @Override
        public void onBindView(int position) {
            // The position is used directly as the index into getData(), so it must lie within the
            // current list.
            itemTvNewsTitle.setText(getData().get(position).getTitle());
        }
    }
}
