/*
 * Shows countries grouped by the first letter of their sort key, with a letter header only on the
 * first row of each group. Each bound row gets the char code of its own first sort letter, then
 * scans the list for the first row with that letter. The header shows only where the two positions
 * match. This works only if the data is already sorted so that equal letters sit together.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.tools.CountrySortModel;

import java.util.Locale;

public class RvCountrySortAdapter extends BaseAdapter<CountrySortModel> {

    public RvCountrySortAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.country_catalog)
        AppCompatTextView countryCatalog;
        @BindView(R.id.country_name)
        AppCompatTextView countryName;
        @BindView(R.id.country_number)
        AppCompatTextView countryNumber;

        public ViewHolder() {
            super(R.layout.coogame_country_item);
        }

        @Override
        public void onBindView(int i) {
            // The section is the char code of the row's first sort letter, so 'C' gives 67.
            int section = getSectionForPosition(i);

            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (i == getPositionForSection(section)) {
                countryCatalog.setVisibility(View.VISIBLE);
                countryCatalog.setText(getData().get(i).sortLetters);
            } else {
                countryCatalog.setVisibility(View.GONE);
            }

            countryName.setText(getData().get(i).countryName);
            countryNumber.setText(getData().get(i).countryNumber);

        }
    }

    //根据当前位置获取分类的首字母的Char ascii值
    public int getSectionForPosition(int position) {
        // The row's sortLetters must be non-empty, because charAt(0) fails on an empty string.
        return getData().get(position).sortLetters.charAt(0);
    }

    //根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
    public int getPositionForSection(int section) {
        if (section == 42) {//42即'*'
            return 0;
        } else {
            // This is a linear scan over all rows, so binding one row costs time in proportion to
            // the list size. When nothing matches, the method returns -1, which never equals a
            // position, so the header stays hidden.
            for (int i = 0; i < getData().size(); i++) {
                String sortStr = getData().get(i).sortLetters;
                char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }
}
