/*
 * Butter Knife binding for MyFragment: the constructor finds the rv_person view in the inflated
 * layout and assigns it to rvPerson, failing if the id is absent or not a WrapRecyclerView. unbind
 * nulls that field, and a second unbind call throws.
 */
package com.hg.superflight.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", WrapRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvPerson = null;
    }
}
