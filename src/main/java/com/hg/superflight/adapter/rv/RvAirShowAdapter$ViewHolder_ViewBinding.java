/*
 * Binder that connects the six views of an air show row to its holder fields and clears all of
 * them on unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvAirShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvAirShowAdapter.ViewHolder target;

  public RvAirShowAdapter$ViewHolder_ViewBinding(RvAirShowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds a child by id and casts it, failing with the quoted field description if
    // the id is missing.
    target.tvPlaneName = Utils.findRequiredViewAsType(source, R.id.tv_plane_name, "field 'tvPlaneName'", AppCompatTextView.class);
    target.tvPlaneType = Utils.findRequiredViewAsType(source, R.id.tv_plane_type, "field 'tvPlaneType'", AppCompatTextView.class);
    target.tvPlaneFineness = Utils.findRequiredViewAsType(source, R.id.tv_plane_fineness, "field 'tvPlaneFineness'", AppCompatTextView.class);
    // The picture view is the only field looked up as an image view; the other five are text
    // views.
    target.ivPlaneShow = Utils.findRequiredViewAsType(source, R.id.iv_plane_show, "field 'ivPlaneShow'", AppCompatImageView.class);
    target.tvPlaneIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_plane_introduction, "field 'tvPlaneIntroduction'", AppCompatTextView.class);
    target.tvPlaneTime = Utils.findRequiredViewAsType(source, R.id.tv_plane_time, "field 'tvPlaneTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvAirShowAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so later calls hit the check above.
    this.target = null;

    target.tvPlaneName = null;
    target.tvPlaneType = null;
    target.tvPlaneFineness = null;
    target.ivPlaneShow = null;
    target.tvPlaneIntroduction = null;
    target.tvPlaneTime = null;
  }
}
