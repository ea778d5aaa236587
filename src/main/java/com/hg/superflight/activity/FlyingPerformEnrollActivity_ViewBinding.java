/*
 * Binds FlyingPerformEnrollActivity's ten annotated fields to views found by id under a root view.
 * It also hooks the submit row's click to the activity's no-argument onViewClicked. The submit row
 * is held in a private field so unbind can later remove that listener. unbind clears the
 * activity's fields and may be called only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hjq.bar.TitleBar;

public class FlyingPerformEnrollActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the bindings are gone.
   */
  private FlyingPerformEnrollActivity target;

  /**
   * The submit row is kept solely so unbind can detach its listener.
   */
  private View view7f09036b;

  public FlyingPerformEnrollActivity_ViewBinding(FlyingPerformEnrollActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FlyingPerformEnrollActivity_ViewBinding(final FlyingPerformEnrollActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong class. A failure
    // here stops construction before the listener is attached.
    target.TitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'TitleBar'", TitleBar.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvPictureNum = Utils.findRequiredViewAsType(source, R.id.tv_picture_num, "field 'tvPictureNum'", TextView.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    target.tvCourseInformation = Utils.findRequiredViewAsType(source, R.id.tv_course_information, "field 'tvCourseInformation'", TextView.class);
    target.tvClassIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_class_introduce, "field 'tvClassIntroduce'", TextView.class);
    target.tvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'tvClassAddress'", TextView.class);
    target.tvClassDate = Utils.findRequiredViewAsType(source, R.id.tv_class_date, "field 'tvClassDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler to match the activity's signature, so the tapped view is
        // not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FlyingPerformEnrollActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // already-nulled submit field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleBar = null;
    target.ivPicture = null;
    target.tvPictureNum = null;
    target.llPicture = null;
    target.tvCourseType = null;
    target.tvCourseInformation = null;
    target.tvClassIntroduce = null;
    target.tvClassAddress = null;
    target.tvClassDate = null;
    target.llSubmit = null;

    // Detaching the listener drops the view's reference to the anonymous class that holds the
    // activity.
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
  }
}
