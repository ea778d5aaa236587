/*
 * Lists saved addresses, one row per address entry, and each row shows the consignee and a full
 * address built from the area name and the street address.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanCommonAddress;

public class RvCommonAddressAdapter extends BaseAdapter<BeanCommonAddress.DataBean> {
    public RvCommonAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, so viewType is ignored.
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public ViewHolder() {
            super(R.layout.rv_address_info);
        }

        @Override
        public void onBindView(int i) {
            BeanCommonAddress.DataBean dataBean = getData().get(i);
            tvName.setText(dataBean.getConsignee());
            // Area name and address are joined with no separator, so area "Nanshan" and address
            // "Road 1" show as "NanshanRoad 1".
            tvAddress.setText(dataBean.getAreaName()+dataBean.getAddress());

        }
    }
}
