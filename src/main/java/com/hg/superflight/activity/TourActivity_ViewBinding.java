/*
 * Connects a TourActivity to its layout. The constructor finds ten views by id in the source view
 * and assigns them to the activity's bound fields. It also attaches debouncing click listeners to
 * five of those views, and each listener calls the activity's onViewClicked. Those five views are
 * held here so unbind can clear their listeners. unbind nulls the activity's fields and the
 * listeners and can be called only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.CustScrollView;
import com.hg.superflight.view.SuperListView;
import com.youth.banner.Banner;

public class TourActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the binding has already been released.
   */
  private TourActivity target;

  /**
   * This field and the next four exist only so unbind can detach the click listeners set in the
   * constructor.
   */
  private View viewTicket;

  private View viewRecord;

  private View viewBack;

  private View viewDelete;

  private View viewSearch;

  @UiThread
  public TourActivity_ViewBinding(TourActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TourActivity_ViewBinding(final TourActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error naming the field when the id is missing or the view has
    // another type. A layout change that drops an id therefore fails here, not later in the
    // activity.
    target.brTour = Utils.findRequiredViewAsType(source, R.id.br_tour, "field 'brTour'", Banner.class);
    // A view that has both a field and a click handler is found once, cast for the field, then
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_tour_ticket, "field 'llTourTicket' and method 'onViewClicked'");
    target.llTourTicket = Utils.castView(view, R.id.ll_tour_ticket, "field 'llTourTicket'", LinearLayout.class);
    viewTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tour_record, "field 'llTourRecord' and method 'onViewClicked'");
    target.llTourRecord = Utils.castView(view, R.id.ll_tour_record, "field 'llTourRecord'", LinearLayout.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvRecommend = Utils.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lvRecommend'", SuperListView.class);
    target.csMyscross = Utils.findRequiredViewAsType(source, R.id.cs_myscross, "field 'csMyscross'", CustScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onViewClicked'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSearch has no click handler. TourActivity only reads its background to fade it while
    // scrolling.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TourActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brTour = null;
    target.llTourTicket = null;
    target.llTourRecord = null;
    target.lvRecommend = null;
    target.csMyscross = null;
    target.ivBack = null;
    target.etInput = null;
    target.ivDelete = null;
    target.btSearch = null;
    target.llSearch = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewTicket.setOnClickListener(null);
    viewTicket = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
