/*
 * Connects a FlyingDoubleEnrollActivity to the views in its layout. The constructor looks up each
 * required view under a root view and stores it in the matching activity field. It also hooks four
 * of those views (ivBack, llCollection, llDateinput, tvSubmit) to the activity's single
 * onViewClicked handler. The four clickable views are kept in this object's own fields as well, so
 * unbind can detach their listeners later. unbind reverses the constructor: it nulls the target
 * reference and every activity field, then clears the listeners, and it can succeed only once per
 * binding.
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

public class FlyingDoubleEnrollActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private FlyingDoubleEnrollActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; the same holds for the
   * three View fields below.
   */
  private View view7f09023e;

  private View view7f090307;

  private View view7f09030b;

  private View view7f090680;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found. The layout must already be set, or the required lookups fail.
   */
  public FlyingDoubleEnrollActivity_ViewBinding(FlyingDoubleEnrollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlyingDoubleEnrollActivity_ViewBinding(final FlyingDoubleEnrollActivity target,
      View source) {
    this.target = target;

    // Reused for the four views that need both a field and a click listener: each is looked up
    // once untyped, then cast into its field and kept for unbind.
    View view;
    // A required lookup throws an exception carrying the quoted description if the id is missing
    // from the tree or the view has another type. A layout change that drops or retypes one of
    // these ids therefore breaks binding as soon as the activity binds.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09023e = view;
    // The debouncing listener suppresses rapid repeat clicks, then forwards to onViewClicked. It
    // captures target, so the listener keeps the activity reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this one handler; the clicked view is passed along so the
        // handler can tell them apart.
        target.onViewClicked(clicked);
      }
    });
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvPictureNum = Utils.findRequiredViewAsType(source, R.id.tv_picture_num, "field 'tvPictureNum'", TextView.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivInter = Utils.findRequiredViewAsType(source, R.id.iv_inter, "field 'ivInter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dateinput, "field 'llDateinput' and method 'onViewClicked'");
    target.llDateinput = Utils.castView(view, R.id.ll_dateinput, "field 'llDateinput'", LinearLayout.class);
    view7f09030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    view7f090680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the activity's fields can still be
    // nulled after this binding drops its reference.
    FlyingDoubleEnrollActivity target = this.target;
    // A repeat call finds null here and throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be released even if the activity object
    // lives on. Any use of these fields after unbind gives a NullPointerException.
    target.ivPicture = null;
    target.ivBack = null;
    target.llBack = null;
    target.ivCollection = null;
    target.llCollection = null;
    target.ivShare = null;
    target.llShare = null;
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

    // Listeners are removed from the kept views because each anonymous listener holds the target
    // activity; the kept view fields are then nulled as well.
    view7f09023e.setOnClickListener(null);
    view7f09023e = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f09030b.setOnClickListener(null);
    view7f09030b = null;
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
  }
}
