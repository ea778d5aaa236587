/*
 * Links MyCardActivity's annotated fields and click handler to views in its layout and undoes that
 * link on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * form finds tv_valid and tv_invalid, stores them in the activity, sends both clicks to
 * onViewClicked through debouncing listeners, then binds lv_fly_card. unbind may run only once: it
 * clears target first, so a second call throws IllegalStateException.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.MyScrollListView;

public class MyCardActivity_ViewBinding implements Unbinder {
    private MyCardActivity target;

    /**
     * Kept so unbind can remove the click listeners after the activity's fields are nulled.
     */
    private View tvValidView;
    private View tvInvalidView;

    public MyCardActivity_ViewBinding(MyCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the message names the
        // field and method that need it.
        view = Utils.findRequiredView(source, R.id.tv_valid, "field 'tvValid' and method 'onViewClicked'");
        target.tvValid = Utils.castView(view, R.id.tv_valid, "field 'tvValid'", AppCompatTextView.class);
        tvValidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invalid, "field 'tvInvalid' and method 'onViewClicked'");
        target.tvInvalid = Utils.castView(view, R.id.tv_invalid, "field 'tvInvalid'", AppCompatTextView.class);
        tvInvalidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvFlyCard = Utils.findRequiredViewAsType(source, R.id.lv_fly_card, "field 'lvFlyCard'", MyScrollListView.class);
    }

    @Override
    public void unbind() {
        MyCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvValid = null;
        target.tvInvalid = null;
        target.lvFlyCard = null;

        tvValidView.setOnClickListener(null);
        tvValidView = null;
        tvInvalidView.setOnClickListener(null);
        tvInvalidView = null;
    }
}
