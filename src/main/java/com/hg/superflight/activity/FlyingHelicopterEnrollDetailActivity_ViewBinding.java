/*
 * Connects FlyingHelicopterEnrollDetailActivity to its layout for ButterKnife. It looks up each
 * view by resource id, stores it in the activity's matching field, and forwards clicks on the
 * picture area and the submit bar to onViewClicked. The two clickable views are also kept here, so
 * that unbind can remove their listeners after the activity's fields have been nulled. A binder
 * serves one activity and can be unbound only once.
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

public class FlyingHelicopterEnrollDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which marks the binding as cleared.
   */
  private FlyingHelicopterEnrollDetailActivity target;

  /**
   * Kept so unbind can remove its click listener even after target.llPicture is nulled.
   */
  private View llPictureView;

  private View llSubmitView;

  public FlyingHelicopterEnrollDetailActivity_ViewBinding(
      FlyingHelicopterEnrollDetailActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FlyingHelicopterEnrollDetailActivity_ViewBinding(
      final FlyingHelicopterEnrollDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.TitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'TitleBar'", TitleBar.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvPictureNum = Utils.findRequiredViewAsType(source, R.id.tv_picture_num, "field 'tvPictureNum'", TextView.class);
    // This view is both a field and a click source, so it is found once and then cast rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.ll_picture, "field 'llPicture' and method 'onViewClicked'");
    target.llPicture = Utils.castView(view, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    llPictureView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    target.tvCourseInformation = Utils.findRequiredViewAsType(source, R.id.tv_course_information, "field 'tvCourseInformation'", TextView.class);
    target.tvClassIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_class_introduce, "field 'tvClassIntroduce'", TextView.class);
    target.tvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'tvClassAddress'", TextView.class);
    target.tvClassDate = Utils.findRequiredViewAsType(source, R.id.tv_class_date, "field 'tvClassDate'", TextView.class);
    target.tvClassPrice = Utils.findRequiredViewAsType(source, R.id.tv_class_price, "field 'tvClassPrice'", TextView.class);
    target.tvClassWhy = Utils.findRequiredViewAsType(source, R.id.tv_class_why, "field 'tvClassWhy'", TextView.class);
    target.tvClassPhone = Utils.findRequiredViewAsType(source, R.id.tv_class_phone, "field 'tvClassPhone'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlyingHelicopterEnrollDetailActivity target = this.target;
    // A second call finds target null and throws, instead of failing on the nulled views.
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
    target.tvClassPrice = null;
    target.tvClassWhy = null;
    target.tvClassPhone = null;
    target.tvClassName = null;
    target.llSubmit = null;

    // Removing the listeners drops their reference to the activity, so the views no longer call
    // into it.
    llPictureView.setOnClickListener(null);
    llPictureView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
  }
}
