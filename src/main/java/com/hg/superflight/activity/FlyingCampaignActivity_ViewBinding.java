/*
 * Butter Knife binding for the camp list screen. The constructor assigns the title bar and list
 * view from the layout, and unbind clears both once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hjq.bar.TitleBar;

public class FlyingCampaignActivity_ViewBinding implements Unbinder {
  private FlyingCampaignActivity target;

  public FlyingCampaignActivity_ViewBinding(FlyingCampaignActivity target) {
    // Without an explicit source, the lookup runs over the window's decor view, which needs the
    // content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public FlyingCampaignActivity_ViewBinding(FlyingCampaignActivity target, View source) {
    this.target = target;

    // The field is named TitleBar, the same as its type; the last argument here is the class used
    // to check the view's type.
    target.TitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'TitleBar'", TitleBar.class);
    target.lvFlyingCampaign = Utils.findRequiredViewAsType(source, R.id.lv_flying_campaign, "field 'lvFlyingCampaign'", ListView.class);
  }

  @Override
  public void unbind() {
    FlyingCampaignActivity target = this.target;
    if (target == null) {
      // Guards against a second unbind.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.TitleBar = null;
    target.lvFlyingCampaign = null;
  }
}
