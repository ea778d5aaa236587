/*
 * Recycler adapter on the project's base adapter that lists air show entries, one row per item
 * showing the title, plane type, fineness, a picture, an introduction and a creation date. Holders
 * pass the activity_air_show_listview layout to their base class, and their annotated fields are
 * filled by the generated binder before onBindView reads the data item for the row.
 */
package com.hg.superflight.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseAdapter;
import com.hg.superflight.base.BaseAdaptiveAdapter;
import com.hg.superflight.bean.BeanAirShow;

public class RvAirShowAdapter extends BaseAdapter<BeanAirShow.DataBean.RowsBean> {

    public RvAirShowAdapter(Context context) {
        super(context);
    }

    @Override
    public RvAirShowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RvAirShowAdapter.ViewHolder();
    }

    class ViewHolder extends BaseAdaptiveAdapter.ViewHolder {
        @BindView(R.id.tv_plane_name)
        AppCompatTextView tvPlaneName;
        @BindView(R.id.tv_plane_type)
        AppCompatTextView tvPlaneType;
        @BindView(R.id.tv_plane_fineness)
        AppCompatTextView tvPlaneFineness;
        @BindView(R.id.iv_plane_show)
        AppCompatImageView ivPlaneShow;
        @BindView(R.id.tv_plane_introduction)
        AppCompatTextView tvPlaneIntroduction;
        @BindView(R.id.tv_plane_time)
        AppCompatTextView tvPlaneTime;

        public ViewHolder() {
            // Every holder inflates this one layout; the binder expects all six ids to exist in
            // it.
            super(R.layout.activity_air_show_listview);
        }

        @Override
        public void onBindView(int position) {
            // Reads the item once and uses it for every field in the row.
            BeanAirShow.DataBean.RowsBean data = getData().get(position);
            // A "|" is appended to the title and plane type to separate them from the next field,
            // so title "A" and type "B" show as "A|" and "B|".
            tvPlaneName.setText(data.getTitle() + "|");
            tvPlaneType.setText(data.getPlaneType() + "|");
            tvPlaneFineness.setText(data.getFineness());
            // The image is loaded with the outer adapter's context; dontAnimate skips Glide's
            // transition on recycled rows.
            Glide.with(RvAirShowAdapter.this.getContext()).load(data.getPicture()).dontAnimate().into(ivPlaneShow);
            tvPlaneIntroduction.setText(data.getIntroduce());
            tvPlaneTime.setText(data.getCreateDate());
        }
    }
}
