/*
 * Looks up BusinessListActivity's two ListViews by id, in the decor view or a given root, and
 * stores them in its fields. unbind nulls them and releases the activity.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class BusinessListActivity_ViewBinding implements Unbinder {
  private BusinessListActivity target;

  public BusinessListActivity_ViewBinding(BusinessListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessListActivity_ViewBinding(BusinessListActivity target, View source) {
    this.target = target;

    target.lvHotestBusiness = Utils.findRequiredViewAsType(source, R.id.lv_hotest_business, "field 'lvHotestBusiness'", ListView.class);
    target.lvIntelligentRecommendation = Utils.findRequiredViewAsType(source, R.id.lv_intelligent_recommendation, "field 'lvIntelligentRecommendation'", ListView.class);
  }

  @Override
  public void unbind() {
    BusinessListActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHotestBusiness = null;
    target.lvIntelligentRecommendation = null;
  }
}
