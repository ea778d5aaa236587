/*
 * Wires the course name, distance and address views of a golf-course row holder to views in the
 * row layout, and nulls them on unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvGolfListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvGolfListAdapter.ViewHolder target;

  public RvGolfListAdapter$ViewHolder_ViewBinding(RvGolfListAdapter.ViewHolder target,
      View source) {
    // Storing the holder lets unbind find it. Once unbind has cleared it, any later unbind throws
    // IllegalStateException.
    this.target = target;

    // All three lookups expect an AppCompatTextView, and a missing view or one of another type
    // makes the lookup throw.
    target.tvGolfCourseName = Utils.findRequiredViewAsType(source, R.id.tv_golf_course_name, "field 'tvGolfCourseName'", AppCompatTextView.class);
    target.tvGolfCourseDistance = Utils.findRequiredViewAsType(source, R.id.tv_golf_course_distance, "field 'tvGolfCourseDistance'", AppCompatTextView.class);
    target.tvGolfCourseAddress = Utils.findRequiredViewAsType(source, R.id.tv_golf_course_address, "field 'tvGolfCourseAddress'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvGolfListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGolfCourseName = null;
    target.tvGolfCourseDistance = null;
    target.tvGolfCourseAddress = null;
  }
}
