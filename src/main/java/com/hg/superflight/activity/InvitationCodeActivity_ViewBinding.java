/*
 * Butter Knife binding for InvitationCodeActivity. The constructor looks up tv_yaoyuema and
 * btn_copy under the root view and assigns them to the activity's fields. It keeps the button so
 * that unbind can later detach the click listener that forwards taps to onViewClicked. unbind
 * clears the target first, so a second call throws instead of touching released views.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  private View btnCopyView;

  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvYaoyuema = Utils.findRequiredViewAsType(source, R.id.tv_yaoyuema, "field 'tvYaoyuema'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", Button.class);
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvitationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYaoyuema = null;
    target.btnCopy = null;

    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
  }
}
