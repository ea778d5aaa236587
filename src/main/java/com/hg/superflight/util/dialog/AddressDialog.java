/*
 * Builds a bottom dialog that takes the user through province, then city, then district, using the
 * region JSON from assets. One ListView and one adapter serve all three levels. The constructor
 * parses the data and lists the provinces. Each tap goes to onItemSelected, which works out the
 * level from which of mProvince and mCity is still null, stores the choice and refills the list
 * through showList. Selection ends in complete, which dismisses the dialog and reports the names
 * to the listener; the cancel button reports onCancel instead. There is no back step: once a level
 * is chosen it stays chosen for the life of the builder.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.util.AssetsUtils;
import com.hg.superflight.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省、市、区的底部对话框。地区数据读自 assets/allCity.json（与旧的添加地址界面同一份）：
 * 省的数组 {provCode, provName, cities}，市为 {cityCode, cityName, areas}，区为文字。
 * 依次选省、市、区，选完区（或所选的市没有区）后关闭并回调
 */
public final class AddressDialog {

    private static final String TAG = "AddressDialog";

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mSelectedView;
        private final ListView mListView;
        private final ArrayAdapter<String> mAdapter;
        /**
         * Starts empty so that, if parsing below fails, showList still runs and the dialog opens
         * with no rows.
         */
        private JSONArray mProvinces = new JSONArray();
        /**
         * The chosen province and city. Null means that level has not been picked yet, so these
         * two fields are the dialog's whole step state.
         */
        private JSONObject mProvince;
        private JSONObject mCity;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_address);
            setGravity(Gravity.BOTTOM);
            mTitleView = findViewById(R.id.tv_address_title);
            mSelectedView = findViewById(R.id.tv_address_selected);
            mListView = findViewById(R.id.lv_address_list);
            mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
            mListView.setAdapter(mAdapter);
            // The row position indexes the JSON array shown at that moment, because showList fills
            // the adapter in array order.
            mListView.setOnItemClickListener((parent, view, position, id) -> onItemSelected(position));
            setOnClickListener(R.id.tv_address_cancel, (dialog, view) -> {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            // A parse error is only logged, and mProvinces keeps its empty default.
            try {
                mProvinces = new JSONArray(AssetsUtils.readStringFromAssets(context, "allCity.json"));
            } catch (JSONException e) {
                LogUtil.e(TAG, "没有地区数据：" + e.getMessage());
            }
            showList(mProvinces, "provName");
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Example: tapping 3, then 0, then 5 picks the fourth province, its first city and that
         * city's sixth district, then completes.
         */
        private void onItemSelected(int position) {
            if (mProvince == null) {
                mProvince = mProvinces.optJSONObject(position);
                JSONArray cities = mProvince.optJSONArray("cities");
                // A province with no cities finishes at once, with empty city and district
                // strings.
                if (cities == null || cities.length() == 0) {
                    complete("", "");
                    return;
                }
                mSelectedView.setText(mProvince.optString("provName"));
                showList(cities, "cityName");
            } else if (mCity == null) {
                // Reads the cities from mProvince again instead of keeping the array, since that
                // array is the list shown right now.
                mCity = mProvince.optJSONArray("cities").optJSONObject(position);
                JSONArray areas = mCity.optJSONArray("areas");
                // A city without areas finishes with the city name and an empty district.
                if (areas == null || areas.length() == 0) {
                    complete(mCity.optString("cityName"), "");
                    return;
                }
                // The header shows the path so far: province and city names joined with no
                // separator.
                mSelectedView.setText(mProvince.optString("provName") + mCity.optString("cityName"));
                showList(areas, null);
            } else {
                // At the third level the areas are plain strings, so the district is read by index
                // straight from the array.
                complete(mCity.optString("cityName"), mCity.optJSONArray("areas").optString(position));
            }
        }

        /**
         * Dismisses before calling back. The province name is read from mProvince, which has been
         * set by the time any path reaches here.
         */
        private void complete(String city, String district) {
            autoDismiss();
            if (mListener != null) {
                mListener.onSelected(getDialog(), mProvince.optString("provName"), city, district);
            }
        }

        /**
         * 列出数组里每项的 key 字段（key 为 null 时数组项本身就是文字）
         */
        private void showList(JSONArray array, String key) {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // With a null key each element is read as text, because the area array holds
                // strings; otherwise the named field of each object is read.
                names.add(key == null ? array.optString(i) : array.optJSONObject(i).optString(key));
            }
            // Clearing and then adding replaces the rows in the same adapter, so the ListView
            // keeps its click listener across levels.
            mAdapter.clear();
            mAdapter.addAll(names);
        }
    }

    public interface OnListener {

        /**
         * 选好了地区
         */
        void onSelected(BaseDialog dialog, String province, String city, String district);

        /**
         * 点了取消
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
