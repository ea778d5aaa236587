package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

/**
 * Butter Knife binding for AirPeopleDetailActivity. It looks up the title bar, the child
 * container, the list and the refresh layout in the window's decor view, and nulls all four again
 * on unbind.
 */
public class AirPeopleDetailActivity_ViewBinding implements Unbinder {
  private AirPeopleDetailActivity target;

  public AirPeopleDetailActivity_ViewBinding(AirPeopleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AirPeopleDetailActivity_ViewBinding(AirPeopleDetailActivity target, View source) {
    this.target = target;

    // rl_title is looked up as optional, so a layout without it leaves rlTitle null instead of
    // failing; the other three ids must exist or construction fails.
    target.rlTitle = Utils.findOptionalViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llChildshow = Utils.findRequiredViewAsType(source, R.id.ll_childshow, "field 'llChildshow'", LinearLayout.class);
    target.airList = Utils.findRequiredViewAsType(source, R.id.air_list, "field 'airList'", ListView.class);
    target.airReflush = Utils.findRequiredViewAsType(source, R.id.air_reflush, "field 'airReflush'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AirPeopleDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.llChildshow = null;
    target.airList = null;
    target.airReflush = null;
  }
}
