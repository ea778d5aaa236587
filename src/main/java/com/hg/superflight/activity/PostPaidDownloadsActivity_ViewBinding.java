/*
 * Wires the views of a PostPaidDownloadsActivity into its fields and routes clicks on five of them
 * to the activity's single onViewClicked handler, then undoes that in unbind. The constructor
 * looks up each view by id under the given root and casts it to the field's type. Clickable views
 * are also kept in private fields here, so unbind can later detach their listeners. unbind may run
 * only once; a second call throws because target is already null.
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
import com.hg.superflight.util.view.SwitchButton;

public class PostPaidDownloadsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used by unbind as the "already cleared" marker.
   */
  private PostPaidDownloadsActivity target;

  /**
   * Keeps the raw checkbox View so its click listener can be removed in unbind; the other View
   * fields below do the same for their views.
   */
  private View view7f0900c4;

  private View view7f09033a;

  private View view7f0900c2;

  private View view7f090335;

  private View view7f09008a;

  public PostPaidDownloadsActivity_ViewBinding(PostPaidDownloadsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PostPaidDownloadsActivity_ViewBinding(final PostPaidDownloadsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description is only used in that error message.
    target.sbVideoDownloadSwitch = Utils.findRequiredViewAsType(source, R.id.sb_video_download_switch, "field 'sbVideoDownloadSwitch'", SwitchButton.class);
    // Clickable views are found and cast in two steps so the plain View can also be stored for
    // detaching its listener.
    view = Utils.findRequiredView(source, R.id.cb_pay_off, "field 'cbPayOff' and method 'onViewClicked'");
    target.cbPayOff = Utils.castView(view, R.id.cb_pay_off, "field 'cbPayOff'", AppCompatCheckBox.class);
    view7f0900c4 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // normally run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_off, "field 'llPayOff' and method 'onViewClicked'");
    target.llPayOff = Utils.castView(view, R.id.ll_pay_off, "field 'llPayOff'", LinearLayout.class);
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_open_payment, "field 'cbOpenPayment' and method 'onViewClicked'");
    target.cbOpenPayment = Utils.castView(view, R.id.cb_open_payment, "field 'cbOpenPayment'", AppCompatCheckBox.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_payment, "field 'llOpenPayment' and method 'onViewClicked'");
    target.llOpenPayment = Utils.castView(view, R.id.ll_open_payment, "field 'llOpenPayment'", LinearLayout.class);
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price input and its container get no listener, so no View is stored for them.
    target.etVideoDownloadPrice = Utils.findRequiredViewAsType(source, R.id.et_video_download_price, "field 'etVideoDownloadPrice'", AppCompatEditText.class);
    target.llVideoDownloadPrice = Utils.findRequiredViewAsType(source, R.id.ll_video_download_price, "field 'llVideoDownloadPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm_video_download, "field 'btConfirmVideoDownload' and method 'onViewClicked'");
    target.btConfirmVideoDownload = Utils.castView(view, R.id.bt_confirm_video_download, "field 'btConfirmVideoDownload'", AppCompatButton.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOpenDownload = Utils.findRequiredViewAsType(source, R.id.ll_open_download, "field 'llOpenDownload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostPaidDownloadsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after it has been unbound.
    target.sbVideoDownloadSwitch = null;
    target.cbPayOff = null;
    target.llPayOff = null;
    target.cbOpenPayment = null;
    target.llOpenPayment = null;
    target.etVideoDownloadPrice = null;
    target.llVideoDownloadPrice = null;
    target.btConfirmVideoDownload = null;
    target.llOpenDownload = null;

    // Removing each listener drops the views' reference to the anonymous listener, which in turn
    // holds the activity.
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
  }
}
