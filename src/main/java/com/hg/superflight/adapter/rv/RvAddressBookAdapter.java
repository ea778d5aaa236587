/*
 * Recycler adapter on the project's base adapter that lists address book entries, one row per
 * entry showing its name and phone number. Holders are created without the parent view and pass
 * the rv_address_book layout to their base class, which uses the generated binder to fill the two
 * annotated text fields.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanAddressBook;

public class RvAddressBookAdapter extends BaseAdapter<BeanAddressBook> {
    public RvAddressBookAdapter(Context context) {
        super(context);
    }

    @Override
    public RvAddressBookAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position gets the same holder type, so viewType is not consulted.
        return new RvAddressBookAdapter.ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {
        @BindView(R.id.rv_tv_name_ab)
        AppCompatTextView rvTvNameAb;
        @BindView(R.id.rv_tv_ph_ab)
        AppCompatTextView rvTvPhAb;

        public ViewHolder() {
            super(R.layout.rv_address_book);
        }

        @Override
        public void onBindView(int position) {
            // The name and phone are both read from the same data item at this position.
            rvTvNameAb.setText(getData().get(position).getName());
            rvTvPhAb.setText(getData().get(position).getPhone());
        }
    }
}
