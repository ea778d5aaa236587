/*
 * Connects FlyingTriangleEnrollActivity to its layout. The constructor finds each view by id under
 * a root view, checks its class and stores it in the activity's field, and routes the collect row,
 * date row and submit button to the activity's onViewClicked. unbind reverses all of it, nulling
 * every field and detaching the three listeners. Binding needs the layout to be in place already,
 * since any missing id or wrong view class fails at once, and unbind can succeed once only.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class FlyingTriangleEnrollActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity so unbind can reach its fields; it is set to null on the first
   * unbind, which is how a second call is detected.
   */
  private FlyingTriangleEnrollActivity target;

  /**
   * The clickable views are also kept here as plain View references, so unbind can remove their
   * listeners after the activity's own fields are cleared.
   */
  private View llCollectionView;

  private View llDateinputView;

  private View tvSubmitView;

  public FlyingTriangleEnrollActivity_ViewBinding(FlyingTriangleEnrollActivity target) {
    // An activity has no root view to pass in, so its window's decor view becomes the tree that
    // every id is searched in.
    this(target, target.getWindow().getDecorView());
  }

  public FlyingTriangleEnrollActivity_ViewBinding(final FlyingTriangleEnrollActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another class; the quoted text names the field in that message.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    // Clickable views take two steps: the untyped lookup is kept for attaching the listener, then
    // castView checks the class before the typed field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    // The debouncing listener ignores clicks that follow the first in quick succession, so a fast
    // double tap on the collect row shows one toast; it captures target, which is why unbind has
    // to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPictureNum = Utils.findRequiredViewAsType(source, R.id.tv_picture_num, "field 'tvPictureNum'", TextView.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivInter = Utils.findRequiredViewAsType(source, R.id.iv_inter, "field 'ivInter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dateinput, "field 'llDateinput' and method 'onViewClicked'");
    target.llDateinput = Utils.castView(view, R.id.ll_dateinput, "field 'llDateinput'", LinearLayout.class);
    llDateinputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvNotice1 = Utils.findRequiredViewAsType(source, R.id.tv_notice1, "field 'tvNotice1'", TextView.class);
    target.tvNotice2 = Utils.findRequiredViewAsType(source, R.id.tv_notice2, "field 'tvNotice2'", TextView.class);
    target.tvNotice3 = Utils.findRequiredViewAsType(source, R.id.tv_notice3, "field 'tvNotice3'", TextView.class);
    target.tvNotice4 = Utils.findRequiredViewAsType(source, R.id.tv_notice4, "field 'tvNotice4'", TextView.class);
    target.tvNotice5 = Utils.findRequiredViewAsType(source, R.id.tv_notice5, "field 'tvNotice5'", TextView.class);
    target.tvNotice6 = Utils.findRequiredViewAsType(source, R.id.tv_notice6, "field 'tvNotice6'", TextView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FlyingTriangleEnrollActivity target = this.target;
    // Reading and nulling target first means a repeated unbind throws instead of touching the
    // already cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.ivBack = null;
    target.llBack = null;
    target.ivCollection = null;
    target.llCollection = null;
    target.tvPictureNum = null;
    target.llPicture = null;
    target.tvContent = null;
    target.tvDate = null;
    target.ivInter = null;
    target.llDateinput = null;
    target.tvAddress = null;
    target.tvCost = null;
    target.tvNotice1 = null;
    target.tvNotice2 = null;
    target.tvNotice3 = null;
    target.tvNotice4 = null;
    target.tvNotice5 = null;
    target.tvNotice6 = null;
    target.tvTotalprice = null;
    target.tvSubmit = null;
    target.rlDelete = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // captured target.
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llDateinputView.setOnClickListener(null);
    llDateinputView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
