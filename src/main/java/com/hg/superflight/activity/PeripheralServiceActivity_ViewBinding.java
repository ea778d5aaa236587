/*
 * Looks up three LinearLayouts in PeripheralServiceActivity's view tree, stores them in the
 * activity's fields and sends every click on them to the activity's single onViewClicked method.
 * Both constructors do all of the binding at once. unbind undoes it: it clears the activity's
 * fields, then removes each listener through a view reference that this binder holds itself.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class PeripheralServiceActivity_ViewBinding implements Unbinder {
    private PeripheralServiceActivity target;

    /**
     * The binder keeps its own references to the clickable views so that unbind can still reach
     * them after it has nulled the activity's fields.
     */
    private View viewJiudian;
    private View viewLvyou;
    private View viewYule;

    public PeripheralServiceActivity_ViewBinding(PeripheralServiceActivity target) {
        // Searching from the window's decor view lets any id in the activity's content be found.
        this(target, target.getWindow().getDecorView());
    }

    public PeripheralServiceActivity_ViewBinding(final PeripheralServiceActivity target, View source) {
        this.target = target;
        View view;
        // If the id is absent, findRequiredView throws, and the description string becomes part of
        // the error message.
        view = Utils.findRequiredView(source, R.id.jiudian, "field 'jiudian' and method 'onViewClicked'");
        target.jiudian = Utils.castView(view, R.id.jiudian, "field 'jiudian'", LinearLayout.class);
        viewJiudian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views call the same handler, so onViewClicked has to branch on
                // v.getId().
                target.onViewClicked(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.lvyou, "field 'lvyou' and method 'onViewClicked'");
        target.lvyou = Utils.castView(view, R.id.lvyou, "field 'lvyou'", LinearLayout.class);
        viewLvyou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.yule, "field 'yule' and method 'onViewClicked'");
        target.yule = Utils.castView(view, R.id.yule, "field 'yule'", LinearLayout.class);
        viewYule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PeripheralServiceActivity target = this.target;
        // The binding can be cleared once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jiudian = null;
        target.lvyou = null;
        target.yule = null;

        // Clearing the listeners drops each anonymous listener's captured reference to the
        // activity.
        viewJiudian.setOnClickListener(null);
        viewJiudian = null;
        viewLvyou.setOnClickListener(null);
        viewLvyou = null;
        viewYule.setOnClickListener(null);
        viewYule = null;
    }
}
