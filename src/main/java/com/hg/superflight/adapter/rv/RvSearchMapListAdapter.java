/*
 * Lists place suggestions from the map search SDK, one row per SuggestionInfo, showing its key as
 * the name and its city and district as the address. Binding reads the item at the position from
 * getData() and writes both text views.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;

public class RvSearchMapListAdapter extends BaseAdapter<SuggestionResult.SuggestionInfo> {

    public RvSearchMapListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {
        @BindView(R.id.tv_poi_name)
        TextView tvPoiName;
        @BindView(R.id.tv_poi_address)
        TextView tvPoiAddress;

        public ViewHolder() {
            super(R.layout.rv_map_list);
        }

        @Override
        public void onBindView(int position) {
            SuggestionResult.SuggestionInfo suggestionInfo = getData().get(position);
            // City and district are joined with no separator, and Java string concatenation writes
            // the word null for a missing part.
            tvPoiAddress.setText(suggestionInfo.city + suggestionInfo.district);
            tvPoiName.setText(suggestionInfo.key);
        }
    }
}
