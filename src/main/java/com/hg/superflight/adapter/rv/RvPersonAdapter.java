package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;

/**
 * Menu rows: an icon and a title from a string array.
 */
public class RvPersonAdapter extends BaseAdapter<String> {

    private final int[] images;

    /**
     * The icons line up with the last rows: with more icons than rows the leading icons are
     * skipped (MyFragment passes 16 icons for 14 rows, the first two being for entries no longer
     * in R.array.rv_person).
     */
    public RvPersonAdapter(Context context, int[] images) {
        super(context);
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.item_iv_icon)
        AppCompatImageView itemIvIcon;
        @BindView(R.id.item_tv_name)
        AppCompatTextView itemTvName;

        public ViewHolder() {
            super(R.layout.item_rv_person);
        }

        @Override
        public void onBindView(int position) {
            itemIvIcon.setImageResource(images[position + images.length - getItemCount()]);
            itemTvName.setText(getData().get(position));
        }
    }
}
