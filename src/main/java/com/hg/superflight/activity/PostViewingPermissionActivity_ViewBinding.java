/*
 * Binds nine views of PostViewingPermissionActivity and sends clicks from seven of them to the
 * activity's onViewClicked: the three checkboxes, their three rows and the confirm button. The
 * handler then chooses a case by view id. Each clickable view is looked up, cast into the
 * activity's field and also kept in a private field here. unbind nulls the activity's fields and
 * detaches every stored listener, and it may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class PostViewingPermissionActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound/unbound flag: set in the constructor, cleared first thing in unbind.
   */
  private PostViewingPermissionActivity target;

  /**
   * This field and the six View fields below mirror the clickable views. unbind can then detach
   * listeners after the activity's own fields have been nulled.
   */
  private View view7f0900c7;

  private View view7f09034b;

  private View view7f0900cd;

  private View view7f090392;

  private View view7f0900c5;

  private View view7f09033b;

  private View view7f09008c;

  public PostViewingPermissionActivity_ViewBinding(PostViewingPermissionActivity target) {
    // Binds against the activity's decor view, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PostViewingPermissionActivity_ViewBinding(final PostViewingPermissionActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong class throws with a message naming the field, so a layout change
    // that drops or retypes one of these views fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.cb_public, "field 'cbPublic' and method 'onViewClicked'");
    target.cbPublic = Utils.castView(view, R.id.cb_public, "field 'cbPublic'", AppCompatCheckBox.class);
    view7f0900c7 = view;
    // Each listener passes the clicked View through, which lets onViewClicked tell a checkbox from
    // its row by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_public, "field 'llPublic' and method 'onViewClicked'");
    target.llPublic = Utils.castView(view, R.id.ll_public, "field 'llPublic'", LinearLayout.class);
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_visible_to_friends, "field 'cbVisibleToFriends' and method 'onViewClicked'");
    target.cbVisibleToFriends = Utils.castView(view, R.id.cb_visible_to_friends, "field 'cbVisibleToFriends'", AppCompatCheckBox.class);
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visible_to_friends, "field 'llVisibleToFriends' and method 'onViewClicked'");
    target.llVisibleToFriends = Utils.castView(view, R.id.ll_visible_to_friends, "field 'llVisibleToFriends'", LinearLayout.class);
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pay_to_watch, "field 'cbPayToWatch' and method 'onViewClicked'");
    target.cbPayToWatch = Utils.castView(view, R.id.cb_pay_to_watch, "field 'cbPayToWatch'", AppCompatCheckBox.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_to_watch, "field 'llPayToWatch' and method 'onViewClicked'");
    target.llPayToWatch = Utils.castView(view, R.id.ll_pay_to_watch, "field 'llPayToWatch'", LinearLayout.class);
    view7f09033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price input and its panel are only read or toggled by the activity, so they get no
    // listener and no stored View.
    target.etDynamicPrice = Utils.findRequiredViewAsType(source, R.id.et_dynamic_price, "field 'etDynamicPrice'", AppCompatEditText.class);
    target.llPayToWatchBu = Utils.findRequiredViewAsType(source, R.id.ll_pay_to_watch_bu, "field 'llPayToWatchBu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_determine_the_amount, "field 'btDetermineTheAmount' and method 'onViewClicked'");
    target.btDetermineTheAmount = Utils.castView(view, R.id.bt_determine_the_amount, "field 'btDetermineTheAmount'", AppCompatButton.class);
    view7f09008c = view;
    // The confirm button uses the same debounced path, which damps a rapid double tap that would
    // otherwise call setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostViewingPermissionActivity target = this.target;
    // A second unbind on the same instance throws here instead of failing on a null View below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; listeners are then detached through the stored Views,
    // since the activity's fields are already null at that point.
    target.cbPublic = null;
    target.llPublic = null;
    target.cbVisibleToFriends = null;
    target.llVisibleToFriends = null;
    target.cbPayToWatch = null;
    target.llPayToWatch = null;
    target.etDynamicPrice = null;
    target.llPayToWatchBu = null;
    target.btDetermineTheAmount = null;

    // Each listener is removed before its View reference is dropped, so the views stop referencing
    // the activity.
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
  }
}
