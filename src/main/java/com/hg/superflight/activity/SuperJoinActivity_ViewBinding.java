/*
 * Wires the views of SuperJoinActivity's layout into that activity's fields, and later clears them
 * again. The one-argument constructor searches the window's decor view, so the activity's content
 * view must already be set. The two-argument form accepts any root view that holds the ids. Each
 * lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws if an id is missing
 * or the view is not of the stated class. A layout change that drops or retypes any of these views
 * therefore fails as soon as binding runs. unbind undoes every assignment and may run only once
 * per binding.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class SuperJoinActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which also marks the binding as
   * spent.
   */
  private SuperJoinActivity target;

  /**
   * Searches the whole window, so every bound id may sit anywhere in the activity's view tree.
   */
  public SuperJoinActivity_ViewBinding(SuperJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns all 25 fields in one pass. The quoted string names the field in the exception message
   * if its lookup fails.
   */
  public SuperJoinActivity_ViewBinding(SuperJoinActivity target, View source) {
    this.target = target;

    // The field is bound as EditText, so the view with id tv_company_name must be an EditText or
    // binding throws.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", EditText.class);
    target.etCompanyCity = Utils.findRequiredViewAsType(source, R.id.et_company_city, "field 'etCompanyCity'", EditText.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", EditText.class);
    target.etJoinType = Utils.findRequiredViewAsType(source, R.id.et_join_type, "field 'etJoinType'", EditText.class);
    target.tvJoinType = Utils.findRequiredViewAsType(source, R.id.tv_join_type, "field 'tvJoinType'", TextView.class);
    target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude, "field 'tvLongitude'", TextView.class);
    target.llLongitude = Utils.findRequiredViewAsType(source, R.id.ll_longitude, "field 'llLongitude'", LinearLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_latitude, "field 'tvLatitude'", TextView.class);
    target.llLatitude = Utils.findRequiredViewAsType(source, R.id.ll_latitude, "field 'llLatitude'", LinearLayout.class);
    target.llView2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'llView2'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.llUploadPic = Utils.findRequiredViewAsType(source, R.id.ll_upload_pic, "field 'llUploadPic'", LinearLayout.class);
    target.llView3 = Utils.findRequiredViewAsType(source, R.id.ll_view3, "field 'llView3'", LinearLayout.class);
    target.etJianjie = Utils.findRequiredViewAsType(source, R.id.et_jianjie, "field 'etJianjie'", EditText.class);
    target.tvTextNo = Utils.findRequiredViewAsType(source, R.id.tv_text_no, "field 'tvTextNo'", TextView.class);
    target.llShowWordNum = Utils.findRequiredViewAsType(source, R.id.ll_show_word_num, "field 'llShowWordNum'", LinearLayout.class);
    target.selectedImageFromCamera = Utils.findRequiredViewAsType(source, R.id.selected_image_from_camera, "field 'selectedImageFromCamera'", TextView.class);
    target.selectedImageFromFile = Utils.findRequiredViewAsType(source, R.id.selected_image_from_file, "field 'selectedImageFromFile'", TextView.class);
    target.selectedImageCancel = Utils.findRequiredViewAsType(source, R.id.selected_image_cancel, "field 'selectedImageCancel'", TextView.class);
    target.llSelectedHead = Utils.findRequiredViewAsType(source, R.id.ll_selected_head, "field 'llSelectedHead'", LinearLayout.class);
    target.rlSelectedHead = Utils.findRequiredViewAsType(source, R.id.rl_selected_head, "field 'rlSelectedHead'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing this.target, so the nulling below still
    // reaches the activity.
    SuperJoinActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds these views once unbind has run.
    target.tvCompanyName = null;
    target.etCompanyCity = null;
    target.llCity = null;
    target.tvCompanyAddress = null;
    target.etJoinType = null;
    target.tvJoinType = null;
    target.tvLongitude = null;
    target.llLongitude = null;
    target.llView = null;
    target.tvLatitude = null;
    target.llLatitude = null;
    target.llView2 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.llUploadPic = null;
    target.llView3 = null;
    target.etJianjie = null;
    target.tvTextNo = null;
    target.llShowWordNum = null;
    target.selectedImageFromCamera = null;
    target.selectedImageFromFile = null;
    target.selectedImageCancel = null;
    target.llSelectedHead = null;
    target.rlSelectedHead = null;
  }
}
