/*
 * Binds views from a layout into fields of a TicketDetailsActivity and sends clicks on seven of
 * them to the activity's single onViewClicked method. The constructor looks up each required view
 * under a root view and casts it to the type of its field. For each clickable view it also
 * attaches a listener and keeps a private reference to that view. unbind reverses all of this: it
 * nulls the activity's fields and detaches every listener, and it may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.TourScrollView;

public class TicketDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity's fields; it becomes null after unbind, which is
   * how a second unbind call is detected and rejected.
   */
  private TicketDetailsActivity target;

  /**
   * The seven private view references exist only so unbind can remove click listeners after the
   * matching target fields have already been nulled.
   */
  private View view7f0902f3;

  private View view7f090251;

  private View view7f0902be;

  private View view7f090345;

  private View view7f09030b;

  private View view7f09037d;

  private View view7f09037e;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs, or every required lookup fails.
   */
  public TicketDetailsActivity_ViewBinding(TicketDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketDetailsActivity_ViewBinding(final TicketDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string goes into that error message; the field and the listener share this one lookup.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0902f3 = view;
    // Each listener forwards the clicked view itself, so onViewClicked must tell the seven sources
    // apart by the view's id. The debouncing listener drops repeated clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step;
    // no private reference is kept because there is no listener to detach.
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_photos, "field 'llPhotos' and method 'onViewClicked'");
    target.llPhotos = Utils.castView(view, R.id.ll_photos, "field 'llPhotos'", LinearLayout.class);
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOpendate = Utils.findRequiredViewAsType(source, R.id.tv_opendate, "field 'tvOpendate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivInter = Utils.findRequiredViewAsType(source, R.id.iv_inter, "field 'ivInter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dateinput, "field 'llDateinput' and method 'onViewClicked'");
    target.llDateinput = Utils.castView(view, R.id.ll_dateinput, "field 'llDateinput'", LinearLayout.class);
    view7f09030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.llLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tv1, "field 'llTv1' and method 'onViewClicked'");
    target.llTv1 = Utils.castView(view, R.id.ll_tv1, "field 'llTv1'", LinearLayout.class);
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.llLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'llLine2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tv2, "field 'llTv2' and method 'onViewClicked'");
    target.llTv2 = Utils.castView(view, R.id.ll_tv2, "field 'llTv2'", LinearLayout.class);
    view7f09037e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTabTop = Utils.findRequiredViewAsType(source, R.id.ll_tab_top, "field 'llTabTop'", LinearLayout.class);
    target.llTop02 = Utils.findRequiredViewAsType(source, R.id.ll_top02, "field 'llTop02'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    // The cast fails at bind time if the layout declares this id with a class other than
    // TourScrollView.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", TourScrollView.class);
    target.llTop01 = Utils.findRequiredViewAsType(source, R.id.ll_top01, "field 'llTop01'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local before it is cleared, so the rest of the method can still
    // reach the activity.
    TicketDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so views used after unbind
    // surface as null rather than stale objects.
    target.llBack = null;
    target.ivCollection = null;
    target.llCollection = null;
    target.ivShare = null;
    target.llShare = null;
    target.tvName = null;
    target.llPhotos = null;
    target.tvAddress = null;
    target.tvOpendate = null;
    target.tvDate = null;
    target.ivInter = null;
    target.llDateinput = null;
    target.rlayout = null;
    target.tv1 = null;
    target.llLine1 = null;
    target.llTv1 = null;
    target.tv2 = null;
    target.llLine2 = null;
    target.llTv2 = null;
    target.llTabTop = null;
    target.llTop02 = null;
    target.fl = null;
    target.myScrollView = null;
    target.llTop01 = null;

    // Detaching goes through the private references because the target fields are already null.
    // The anonymous listeners capture the activity, so removing them ends each view's hold on it.
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
    view7f09030b.setOnClickListener(null);
    view7f09030b = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f09037e.setOnClickListener(null);
    view7f09037e = null;
  }
}
