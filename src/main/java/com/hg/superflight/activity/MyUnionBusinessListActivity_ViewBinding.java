/*
 * Binds lvMyUnionBusiness from the activity's layout, searching the window's decor view when no
 * root is passed. unbind nulls the field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class MyUnionBusinessListActivity_ViewBinding implements Unbinder {
    private MyUnionBusinessListActivity target;

    public MyUnionBusinessListActivity_ViewBinding(MyUnionBusinessListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyUnionBusinessListActivity_ViewBinding(MyUnionBusinessListActivity target, View source) {
        this.target = target;

        // Throws if lv_my_union_business is missing or is not a ListView.
        target.lvMyUnionBusiness = Utils.findRequiredViewAsType(source, R.id.lv_my_union_business, "field 'lvMyUnionBusiness'", ListView.class);
    }

    @Override
    public void unbind() {
        MyUnionBusinessListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMyUnionBusiness = null;
    }
}
