/*
 * Binds the views of FlyingGliderEnrollActivity's layout to its fields and routes clicks from four
 * of them to the activity's onViewClicked method. Those four are back, collection, submit and the
 * date input row. The constructor looks up each id under the source view and fails if a required
 * view is missing or has the wrong type. unbind undoes this by clearing every field and the four
 * click listeners, and it may run only once per binding.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class FlyingGliderEnrollActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private FlyingGliderEnrollActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View ivBackView;

  private View llCollectionView;

  private View tvSubmitView;

  private View llDateinputView;

  @UiThread
  public FlyingGliderEnrollActivity_ViewBinding(FlyingGliderEnrollActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlyingGliderEnrollActivity_ViewBinding(final FlyingGliderEnrollActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, which needs the plain View before it is cast into the
    // field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, and the
    // quoted text names the field in that message.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    // Looked up as a plain View so the same object can be cast into the field and also kept for
    // its listener. The message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    // llBack only gets a field; no click listener is attached to it here.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share icon and its row are bound as fields only, so share taps are not routed through
    // this binding.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvPictureNum = Utils.findRequiredViewAsType(source, R.id.tv_picture_num, "field 'tvPictureNum'", TextView.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivInter = Utils.findRequiredViewAsType(source, R.id.iv_inter, "field 'ivInter'", ImageView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    // The submit button is the third view that routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date input row is the fourth, and last, click target bound here.
    view = Utils.findRequiredView(source, R.id.ll_dateinput, "field 'llDateinput' and method 'onViewClicked'");
    target.llDateinput = Utils.castView(view, R.id.ll_dateinput, "field 'llDateinput'", LinearLayout.class);
    llDateinputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvNotice1 = Utils.findRequiredViewAsType(source, R.id.tv_notice1, "field 'tvNotice1'", TextView.class);
    target.tvNotice2 = Utils.findRequiredViewAsType(source, R.id.tv_notice2, "field 'tvNotice2'", TextView.class);
    target.tvNotice3 = Utils.findRequiredViewAsType(source, R.id.tv_notice3, "field 'tvNotice3'", TextView.class);
    target.tvNotice4 = Utils.findRequiredViewAsType(source, R.id.tv_notice4, "field 'tvNotice4'", TextView.class);
    target.tvNotice5 = Utils.findRequiredViewAsType(source, R.id.tv_notice5, "field 'tvNotice5'", TextView.class);
    target.tvNotice6 = Utils.findRequiredViewAsType(source, R.id.tv_notice6, "field 'tvNotice6'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // rlDelete is a RelativeLayout, unlike the other containers; a view of any other class under
    // this id makes the lookup throw.
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlyingGliderEnrollActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops holding the activity even though the local copy is still
    // used below.
    this.target = null;

    // Nulls each bound field so the activity no longer points at views from its old layout.
    target.ivPicture = null;
    target.ivBack = null;
    target.llBack = null;
    target.ivCollection = null;
    target.llCollection = null;
    target.ivShare = null;
    target.llShare = null;
    target.tvPictureNum = null;
    target.llPicture = null;
    target.tvDate = null;
    target.ivInter = null;
    target.tvTotalprice = null;
    target.tvSubmit = null;
    target.llDateinput = null;
    target.tvCost = null;
    target.tvNotice1 = null;
    target.tvNotice2 = null;
    target.tvNotice3 = null;
    target.tvNotice4 = null;
    target.tvNotice5 = null;
    target.tvNotice6 = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.rlDelete = null;

    // The anonymous listeners capture target, so each is detached before its view reference is
    // dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llDateinputView.setOnClickListener(null);
    llDateinputView = null;
  }
}
