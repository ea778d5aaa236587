/*
 * Recycler adapter on the project's base adapter that shows each keyword item's word in a single
 * text view. Each new holder passes the item_key_words layout to its base class, and the @BindView
 * field is filled by the matching _ViewBinding class.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanKeyWords;

public class RvAddKeywords extends BaseAdapter<BeanKeyWords.DataBean> {
    public RvAddKeywords(Context context) {
        super(context);
    }

    @Override
    public RvAddKeywords.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ignores parent and viewType, since every row uses the same holder type.
        return new RvAddKeywords.ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {
        @BindView(R.id.item_rv_key_words)
        AppCompatTextView itemRvKeyWords;

        public ViewHolder() {
            super(R.layout.item_key_words);
        }

        @Override
        public void onBindView(int position) {
            // The row comes from the base adapter's data list, read by position at bind time.
            itemRvKeyWords.setText(getData().get(position).getWord());
        }
    }
}
