/*
 * Binds CertificationActivity's views by id from a root view into the activity's fields, and sends
 * clicks on six of them to the activity's single onViewClicked method. The constructor finds each
 * view, casts it to the field's declared type and stores it. Clickable views are also kept in
 * private fields so that unbind can detach their listeners later. Construction must happen on the
 * UI thread after the layout exists, because each lookup requires its id to be present. unbind
 * reverses everything and may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.SettingItem;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private CertificationActivity target;

  /**
   * These six views are held here, apart from the activity's fields, so unbind can still reach
   * them and remove their click listeners after the activity's fields are nulled.
   */
  private View personalAuthenticationView;
  private View enterpriseCertificationView;
  private View personalCertificateView;
  private View personalCertificateDownloadView;
  private View enterpriseCertificateView;
  private View enterpriseCertificateDownloadView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler method, so an error raised for a
    // missing id says which binding failed; lookup and cast are split because the same view also
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.si_personal_authentication, "field 'siPersonalAuthentication' and method 'onViewClicked'");
    target.siPersonalAuthentication = Utils.castView(view, R.id.si_personal_authentication, "field 'siPersonalAuthentication'", SettingItem.class);
    personalAuthenticationView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before it re-enables
    // itself on the main thread, which keeps a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same method, so the activity must tell the sources apart by
        // the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_enterprise_certification, "field 'siEnterpriseCertification' and method 'onViewClicked'");
    target.siEnterpriseCertification = Utils.castView(view, R.id.si_enterprise_certification, "field 'siEnterpriseCertification'", SettingItem.class);
    enterpriseCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler use the combined find-and-cast call and are not kept in a
    // private field, since there is no listener to remove.
    target.tvPersonalAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_personal_authentication, "field 'tvPersonalAuthentication'", AppCompatTextView.class);
    target.tvEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification, "field 'tvEnterpriseCertification'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_certificate_view, "field 'tvPersonalCertificateView' and method 'onViewClicked'");
    target.tvPersonalCertificateView = Utils.castView(view, R.id.tv_personal_certificate_view, "field 'tvPersonalCertificateView'", AppCompatTextView.class);
    personalCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_certificate_download, "field 'tvPersonalCertificateDownload' and method 'onViewClicked'");
    target.tvPersonalCertificateDownload = Utils.castView(view, R.id.tv_personal_certificate_download, "field 'tvPersonalCertificateDownload'", AppCompatTextView.class);
    personalCertificateDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two certificate rows are bound as LinearLayouts, separate from the text views inside
    // them that carry the view and download clicks.
    target.llPersonalCertificate = Utils.findRequiredViewAsType(source, R.id.ll_personal_certificate, "field 'llPersonalCertificate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_enterprise_certificate_view, "field 'tvEnterpriseCertificateView' and method 'onViewClicked'");
    target.tvEnterpriseCertificateView = Utils.castView(view, R.id.tv_enterprise_certificate_view, "field 'tvEnterpriseCertificateView'", AppCompatTextView.class);
    enterpriseCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enterprise_certificate_download, "field 'tvEnterpriseCertificateDownload' and method 'onViewClicked'");
    target.tvEnterpriseCertificateDownload = Utils.castView(view, R.id.tv_enterprise_certificate_download, "field 'tvEnterpriseCertificateDownload'", AppCompatTextView.class);
    enterpriseCertificateDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llEnterpriseCertificate = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_certificate, "field 'llEnterpriseCertificate'", LinearLayout.class);
    // The progress bar is the last required lookup, so a layout missing it fails only after every
    // earlier field has been assigned.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    CertificationActivity target = this.target;
    // A second call finds the field already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views once unbound.
    target.siPersonalAuthentication = null;
    target.siEnterpriseCertification = null;
    target.tvPersonalAuthentication = null;
    target.tvEnterpriseCertification = null;
    target.tvPersonalCertificateView = null;
    target.tvPersonalCertificateDownload = null;
    target.llPersonalCertificate = null;
    target.tvEnterpriseCertificateView = null;
    target.tvEnterpriseCertificateDownload = null;
    target.llEnterpriseCertificate = null;
    target.pbProgress = null;

    // The anonymous listeners capture the activity, so removing them breaks the path from each
    // view back to the activity before the view references are dropped.
    personalAuthenticationView.setOnClickListener(null);
    personalAuthenticationView = null;
    enterpriseCertificationView.setOnClickListener(null);
    enterpriseCertificationView = null;
    personalCertificateView.setOnClickListener(null);
    personalCertificateView = null;
    personalCertificateDownloadView.setOnClickListener(null);
    personalCertificateDownloadView = null;
    enterpriseCertificateView.setOnClickListener(null);
    enterpriseCertificateView = null;
    enterpriseCertificateDownloadView.setOnClickListener(null);
    enterpriseCertificateDownloadView = null;
  }
}
