/*
 * Binds BusinessDetailActivity's eleven view fields to their layout ids. This covers the text
 * views, the header layout, three avatar slots, the more icon, the intro field and the alliance
 * button. Each lookup goes through findRequiredViewAsType, so a missing id or a type that does not
 * match stops the binding with an error. unbind drops the reference to the activity and then nulls
 * every field it had set.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.MyFilletRecView;

public class BusinessDetailActivity_ViewBinding implements Unbinder {
  private BusinessDetailActivity target;

  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The field assignments follow the declaration order in the activity; each name string is only
   * used in error messages.
   */
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target, View source) {
    this.target = target;

    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", AppCompatTextView.class);
    target.llHeadPic = Utils.findRequiredViewAsType(source, R.id.ll_head_pic, "field 'llHeadPic'", LinearLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", AppCompatTextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvFriendsNumber = Utils.findRequiredViewAsType(source, R.id.tv_friends_number, "field 'tvFriendsNumber'", AppCompatTextView.class);
    target.civFriend1 = Utils.findRequiredViewAsType(source, R.id.civ_friend_1, "field 'civFriend1'", AppCompatImageView.class);
    target.civFriend2 = Utils.findRequiredViewAsType(source, R.id.civ_friend_2, "field 'civFriend2'", AppCompatImageView.class);
    target.civFriend3 = Utils.findRequiredViewAsType(source, R.id.civ_friend_3, "field 'civFriend3'", AppCompatImageView.class);
    target.ivMoreFriends = Utils.findRequiredViewAsType(source, R.id.iv_more_friends, "field 'ivMoreFriends'", AppCompatImageView.class);
    target.etJianjie = Utils.findRequiredViewAsType(source, R.id.et_jianjie, "field 'etJianjie'", AppCompatEditText.class);
    target.mfrvUnion = Utils.findRequiredViewAsType(source, R.id.mfrv_union, "field 'mfrvUnion'", MyFilletRecView.class);
  }

  @Override
  public void unbind() {
    BusinessDetailActivity target = this.target;
    // Makes unbind single-use; calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the activity still refers to.
    target.tvBusinessName = null;
    target.llHeadPic = null;
    target.tvLabel = null;
    target.tvRegion = null;
    target.tvFriendsNumber = null;
    target.civFriend1 = null;
    target.civFriend2 = null;
    target.civFriend3 = null;
    target.ivMoreFriends = null;
    target.etJianjie = null;
    target.mfrvUnion = null;
  }
}
