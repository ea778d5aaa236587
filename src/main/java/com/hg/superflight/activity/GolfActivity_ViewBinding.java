/*
 * Binds the golf screen's recycler view and refresh layout onto the activity's fields, throwing if
 * either is missing or has the wrong type. No click listeners are attached here, so unbind only
 * nulls the two fields and the stored target, and it throws when called a second time.
 */
package com.hg.superflight.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GolfActivity_ViewBinding implements Unbinder {
    private GolfActivity target;

    public GolfActivity_ViewBinding(GolfActivity target) {
        // The decor view is the root of the whole window, so the activity's layout ids are found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public GolfActivity_ViewBinding(GolfActivity target, View source) {
        this.target = target;

        target.wrGolf = Utils.findRequiredViewAsType(source, R.id.wr_golf, "field 'wrGolf'", WrapRecyclerView.class);
        target.smGolf = Utils.findRequiredViewAsType(source, R.id.sm_golf, "field 'smGolf'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GolfActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrGolf = null;
        target.smGolf = null;
    }
}
