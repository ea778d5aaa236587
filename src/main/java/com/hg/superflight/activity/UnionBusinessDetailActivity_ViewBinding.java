/*
 * Binds and releases the view fields of UnionBusinessDetailActivity. The one-argument constructor
 * uses the activity's window decor view as the search root and hands off to the two-argument form.
 * That form looks up each view by id and assigns it to the matching field, and unbind sets those
 * fields back to null.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.MyFilletRecView;

public class UnionBusinessDetailActivity_ViewBinding implements Unbinder {
  private UnionBusinessDetailActivity target;

  public UnionBusinessDetailActivity_ViewBinding(UnionBusinessDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the layout lacks the id or holds a view of
   * another type. Layout changes must therefore keep these ids and view classes.
   */
  public UnionBusinessDetailActivity_ViewBinding(UnionBusinessDetailActivity target, View source) {
    this.target = target;

    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.llHeadPic = Utils.findRequiredViewAsType(source, R.id.ll_head_pic, "field 'llHeadPic'", LinearLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvFriendsNumber = Utils.findRequiredViewAsType(source, R.id.tv_friends_number, "field 'tvFriendsNumber'", TextView.class);
    target.civFriend1 = Utils.findRequiredViewAsType(source, R.id.civ_friend_1, "field 'civFriend1'", AppCompatImageView.class);
    target.civFriend2 = Utils.findRequiredViewAsType(source, R.id.civ_friend_2, "field 'civFriend2'", AppCompatImageView.class);
    target.civFriend3 = Utils.findRequiredViewAsType(source, R.id.civ_friend_3, "field 'civFriend3'", AppCompatImageView.class);
    target.etJianjie = Utils.findRequiredViewAsType(source, R.id.et_jianjie, "field 'etJianjie'", EditText.class);
    target.mfrvAgree = Utils.findRequiredViewAsType(source, R.id.mfrv_agree, "field 'mfrvAgree'", MyFilletRecView.class);
    target.mfrvRefuse = Utils.findRequiredViewAsType(source, R.id.mfrv_refuse, "field 'mfrvRefuse'", MyFilletRecView.class);
  }

  @Override
  public void unbind() {
    UnionBusinessDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the detached views be garbage collected even while the
    // activity object is still alive.
    target.tvBusinessName = null;
    target.llHeadPic = null;
    target.tvLabel = null;
    target.tvRegion = null;
    target.tvFriendsNumber = null;
    target.civFriend1 = null;
    target.civFriend2 = null;
    target.civFriend3 = null;
    target.etJianjie = null;
    target.mfrvAgree = null;
    target.mfrvRefuse = null;
  }
}
