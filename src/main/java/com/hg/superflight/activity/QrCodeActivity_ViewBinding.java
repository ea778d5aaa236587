/*
 * Binds eight views of the QR screen to QrCodeActivity fields and routes taps on the QR image and
 * the share button to its onViewClicked handler. Both taps go through debouncing click listeners.
 * The two clickable views are also kept here, so unbind can detach their listeners after it nulls
 * the fields and drops the activity reference.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The activity's own field is cleared
   * separately.
   */
  private View ivQrcodeClickView;

  private View buShareItClickView;

  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.civIcon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'civIcon'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    // The view is first found without a type check so the same instance can be cast into the field
    // and also serve as the click source. The description mentions the handler so a failed lookup
    // names both uses.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onViewClicked'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", AppCompatImageView.class);
    ivQrcodeClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not open two dialogs or start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserCard = Utils.findRequiredViewAsType(source, R.id.tv_user_card, "field 'tvUserCard'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bu_shareIt, "field 'buShareIt' and method 'onViewClicked'");
    target.buShareIt = Utils.castView(view, R.id.bu_shareIt, "field 'buShareIt'", AppCompatButton.class);
    buShareItClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civIcon = null;
    target.tvName = null;
    target.tvUser = null;
    target.ivQrcode = null;
    target.tvUserCard = null;
    target.tvUserName = null;
    target.buShareIt = null;
    target.pbProgress = null;

    // Listeners are removed after the fields are cleared, so no later tap can reach the released
    // activity through this binding.
    ivQrcodeClickView.setOnClickListener(null);
    ivQrcodeClickView = null;
    buShareItClickView.setOnClickListener(null);
    buShareItClickView = null;
  }
}
