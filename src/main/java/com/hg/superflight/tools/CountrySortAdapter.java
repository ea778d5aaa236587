/*
 * Feeds a ListView of countries, one row per model, and shows a letter header above the first row
 * of each letter group. A row's section is the character code of the first character of its
 * sortLetters. getView compares a row's position with the first position of its section to decide
 * whether the header is visible. The list is expected to be sorted already, for example with
 * CountryComparator, so that equal letters sit next to each other. updateListView swaps in a new
 * list and redraws.
 */
package com.hg.superflight.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.hg.superflight.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountrySortAdapter extends BaseAdapter implements SectionIndexer {
    private List<CountrySortModel> mList;
    private Context mContext;

    public CountrySortAdapter(Context mContext, List<CountrySortModel> list) {
        this.mContext = mContext;
        // A null list becomes an empty list, so getCount and the other methods never dereference
        // null.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.mList = list;
    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // The view holder caches the three TextViews on the recycled row view, so findViewById
        // runs only when a row is first inflated.
        final CountrySortModel mContent = mList.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.coogame_country_item, null);
            viewHolder.countrySortName = (TextView) convertView.findViewById(R.id.country_catalog);
            viewHolder.countryName = (TextView) convertView.findViewById(R.id.country_name);
            viewHolder.countryNumber = (TextView) convertView.findViewById(R.id.country_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        int section = getSectionForPosition(position);
        // Take a list sorted as A, A, B. Row 1 has section 'A', and the first 'A' is at row 0, so
        // its header is hidden. Row 2 is the first 'B', so its header shows "B".
        if (position == getPositionForSection(section)) {
            viewHolder.countrySortName.setVisibility(View.VISIBLE);
            viewHolder.countrySortName.setText(mContent.sortLetters);
        } else {
            viewHolder.countrySortName.setVisibility(View.GONE);
        }

        viewHolder.countryName.setText(mList.get(position).countryName);
        viewHolder.countryNumber.setText(mList.get(position).countryNumber);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }


    @Override
    public int getPositionForSection(int section) {
        // The '*' section always maps to the top of the list, whatever the contents are.
        if (section == '*') {
            return 0;
        }
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).sortLetters;
            // The scan is linear and returns the first match, or -1 when no row begins with that
            // character. Every sortLetters must be non-null and non-empty, or charAt(0) throws.
            char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character widened to an int, for example 'C' becomes 67, so it can be
        // compared directly with the section values used above.
        return mList.get(position).sortLetters.charAt(0);
    }


    public void updateListView(List<CountrySortModel> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The adapter keeps the caller's list reference rather than a copy, so later changes to
        // that list show up on the next redraw.
        this.mList = list;
        notifyDataSetChanged();
    }


    public static class ViewHolder {
        public TextView countrySortName;
        public TextView countryName;
        public TextView countryNumber;
    }
}
