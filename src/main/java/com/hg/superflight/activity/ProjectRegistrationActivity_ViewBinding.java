/*
 * Binds ten views of the project registration layout to fields of a ProjectRegistrationActivity,
 * and later releases them. The constructor looks up each view by id under a root view and assigns
 * it to the matching field. unbind nulls every field and drops the activity reference, so it works
 * only once for each binding.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class ProjectRegistrationActivity_ViewBinding implements Unbinder {
  private ProjectRegistrationActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups fail.
   */
  public ProjectRegistrationActivity_ViewBinding(ProjectRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. A missing id or a view of the wrong class throws, and the quoted
   * field description names the field in the error. Any root view that contains all ten ids can
   * serve as the source.
   */
  public ProjectRegistrationActivity_ViewBinding(ProjectRegistrationActivity target, View source) {
    this.target = target;

    target.etPrCompanyName = Utils.findRequiredViewAsType(source, R.id.et_pr_company_name, "field 'etPrCompanyName'", AppCompatEditText.class);
    target.etPrWorkPhone = Utils.findRequiredViewAsType(source, R.id.et_pr_work_phone, "field 'etPrWorkPhone'", AppCompatEditText.class);
    target.etPrPhone = Utils.findRequiredViewAsType(source, R.id.et_pr_phone, "field 'etPrPhone'", AppCompatEditText.class);
    target.tvPrAddress = Utils.findRequiredViewAsType(source, R.id.tv_pr_address, "field 'tvPrAddress'", AppCompatTextView.class);
    target.llSelectAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    target.edPrProjectName = Utils.findRequiredViewAsType(source, R.id.ed_pr_project_name, "field 'edPrProjectName'", AppCompatEditText.class);
    target.etPrProjectIntroduction = Utils.findRequiredViewAsType(source, R.id.et_pr_project_introduction, "field 'etPrProjectIntroduction'", AppCompatEditText.class);
    target.cvAttractionCover = Utils.findRequiredViewAsType(source, R.id.cv_attraction_cover, "field 'cvAttractionCover'", CardView.class);
    target.ivPrImages = Utils.findRequiredViewAsType(source, R.id.iv_pr_images, "field 'ivPrImages'", AppCompatImageView.class);
    target.buPr = Utils.findRequiredViewAsType(source, R.id.bu_pr, "field 'buPr'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ProjectRegistrationActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // activity even if a later step fails.
    this.target = null;

    target.etPrCompanyName = null;
    target.etPrWorkPhone = null;
    target.etPrPhone = null;
    target.tvPrAddress = null;
    target.llSelectAddress = null;
    target.edPrProjectName = null;
    target.etPrProjectIntroduction = null;
    target.cvAttractionCover = null;
    target.ivPrImages = null;
    target.buPr = null;
  }
}
