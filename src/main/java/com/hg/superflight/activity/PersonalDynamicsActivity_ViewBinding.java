/*
 * Connects PersonalDynamicsActivity's annotated fields to views found under a source view, and
 * sends clicks on the cancel-search icon to onViewClicked through a debouncing listener. unbind
 * can run only once: it nulls the fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalDynamicsActivity_ViewBinding implements Unbinder {
  private PersonalDynamicsActivity target;

  /**
   * Kept so that unbind can remove the click listener from the cancel icon.
   */
  private View ivSsCancelView;

  @UiThread
  public PersonalDynamicsActivity_ViewBinding(PersonalDynamicsActivity target) {
    // The default source is the activity's decor view, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDynamicsActivity_ViewBinding(final PersonalDynamicsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // error names the field.
    target.rvPersonalSm = Utils.findRequiredViewAsType(source, R.id.rv_personal_sm, "field 'rvPersonalSm'", SmartRefreshLayout.class);
    target.ivPersonBack = Utils.findRequiredViewAsType(source, R.id.iv_person_back, "field 'ivPersonBack'", AppCompatImageView.class);
    target.tvPersonBack = Utils.findRequiredViewAsType(source, R.id.tv_person_back, "field 'tvPersonBack'", AppCompatTextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.etDynamicSs = Utils.findRequiredViewAsType(source, R.id.et_dynamic_ss, "field 'etDynamicSs'", AppCompatEditText.class);
    // The cancel icon serves both as a field and as a click source, so it is looked up untyped and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_ss_cancel, "field 'ivSsCancel' and method 'onViewClicked'");
    target.ivSsCancel = Utils.castView(view, R.id.iv_ss_cancel, "field 'ivSsCancel'", AppCompatImageView.class);
    ivSsCancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wrPersonalDynamic = Utils.findRequiredViewAsType(source, R.id.wr_personal_dynamic, "field 'wrPersonalDynamic'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDynamicsActivity target = this.target;
    // A null target means unbind already ran; this guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPersonalSm = null;
    target.ivPersonBack = null;
    target.tvPersonBack = null;
    target.llTop = null;
    target.etDynamicSs = null;
    target.ivSsCancel = null;
    target.wrPersonalDynamic = null;

    ivSsCancelView.setOnClickListener(null);
    ivSsCancelView = null;
  }
}
