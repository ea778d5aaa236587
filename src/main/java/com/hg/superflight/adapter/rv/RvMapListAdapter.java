/*
 * Lists Baidu map search results, one row per PoiInfo, and each row shows the point's name and
 * address.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;

public class RvMapListAdapter extends BaseAdapter<PoiInfo> {

    public RvMapListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row shares one holder type, so viewType is ignored.
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.tv_poi_name)
        TextView tvPoiName;
        @BindView(R.id.tv_poi_address)
        TextView tvPoiAddress;

        public ViewHolder() {
            // The row layout handed to the base holder must contain both text view ids.
            super(R.layout.rv_map_list);
        }

        @Override
        public void onBindView(int i) {
            PoiInfo poiInfo = getData().get(i);
            // The public name and address fields of PoiInfo are read directly, and the two setText
            // calls can run in either order.
            tvPoiAddress.setText(poiInfo.address);
            tvPoiName.setText(poiInfo.name);
        }
    }
}
