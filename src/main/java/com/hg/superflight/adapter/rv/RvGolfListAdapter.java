/*
 * Lists golf courses, one row per entry, and copies each entry's course name, distance and address
 * into three text views.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanGolfList;

public class RvGolfListAdapter extends BaseAdapter<BeanGolfList.DataBean.ListBean> {
    public RvGolfListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single holder type serves every row, so viewType is unused.
        return new ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {

        @BindView(R.id.tv_golf_course_name)
        AppCompatTextView tvGolfCourseName;
        @BindView(R.id.tv_golf_course_distance)
        AppCompatTextView tvGolfCourseDistance;
        @BindView(R.id.tv_golf_course_address)
        AppCompatTextView tvGolfCourseAddress;

        public ViewHolder() {
            // The row layout handed to the base holder must contain all three text view ids.
            super(R.layout.rv_golf_list);
        }

        @Override
        public void onBindView(int i) {
            BeanGolfList.DataBean.ListBean listBean = getData().get(i);
            tvGolfCourseName.setText(listBean.getName());
            // No unit or label is added to the distance here, unlike the hotel rows, which wrap
            // their distance in text.
            tvGolfCourseDistance.setText(listBean.getDistance());
            tvGolfCourseAddress.setText(listBean.getAddress());
        }
    }
}
