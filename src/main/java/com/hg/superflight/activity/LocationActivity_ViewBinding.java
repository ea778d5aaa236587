/*
 * Wires LocationActivity's layout views to its fields and sends clicks from eleven of those views
 * to one handler, then undoes all of it on request. The constructor looks up each required view
 * under a source view, stores it in the activity, and for clickable views also keeps a private
 * reference and attaches a debounced listener. Every such listener calls target.onViewClicked with
 * the clicked view, so the activity must tell clicks apart by that view. unbind must run at most
 * once, after the constructor, and leaves the activity's bound fields null.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.hg.superflight.R;

/**
 * Implements Unbinder so the owner can keep this object as the Unbinder type and call unbind when
 * its views go away.
 */
public class LocationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that as its
     * "already cleared" marker.
     */
    private LocationActivity target;

    /**
     * Private copies of the eleven clickable views, kept apart from the activity's fields so
     * unbind can still reach them to remove listeners after it has nulled those fields.
     */
    private View view7f0900b7;
    private View view7f0902d2;
    private View view7f09027e;
    private View view7f090315;
    private View view7f090367;
    private View view7f090306;
    private View view7f09043b;
    private View view7f0906bb;
    private View view7f09054b;
    private View view7f0906eb;
    private View view7f0902e2;

    /**
     * Uses the window's decor view as the search root, so every id looked up below must exist
     * somewhere in the activity's current content; calling this before the layout is set makes the
     * required lookups fail.
     */
    public LocationActivity_ViewBinding(LocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is "required": if an id is absent under source, or a view is not of the
     * stated class, the library throws and names the field in its message, so the constructor
     * never finishes with some fields silently unset.
     */
    public LocationActivity_ViewBinding(final LocationActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, holding the raw view between lookup,
        // cast, storing and listener setup.
        View view;
        target.hsLocation = Utils.findRequiredViewAsType(source, R.id.hs_location, "field 'hsLocation'", HorizontalScrollView.class);
        // Clickable views are found as plain View first, so the same object can be cast into the
        // activity field and also kept untyped in this class's own field.
        view = Utils.findRequiredView(source, R.id.bu_sure, "field 'buSure' and method 'onViewClicked'");
        target.buSure = Utils.castView(view, R.id.bu_sure, "field 'buSure'", AppCompatButton.class);
        view7f0900b7 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has
        // finished being handled, so fast taps do not run onViewClicked twice for one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same handler is reached from all eleven listeners; the argument v is the
                // clicked view, from which the activity can read the id to pick its action.
                target.onViewClicked(v);
            }
        });
        // The map view is only bound to a field; nothing here attaches a listener to it.
        target.tmvLocation = Utils.findRequiredViewAsType(source, R.id.tmv_location, "field 'tmvLocation'", TextureMapView.class);
        view = Utils.findRequiredView(source, R.id.iv_zhishengji, "field 'ivZhishengji' and method 'onViewClicked'");
        target.ivZhishengji = Utils.castView(view, R.id.iv_zhishengji, "field 'ivZhishengji'", AppCompatImageView.class);
        view7f0902d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llZhishengji = Utils.findRequiredViewAsType(source, R.id.ll_zhishengji, "field 'llZhishengji'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_help_feiji, "field 'ivHelpFeiji' and method 'onViewClicked'");
        target.ivHelpFeiji = Utils.castView(view, R.id.iv_help_feiji, "field 'ivHelpFeiji'", AppCompatImageView.class);
        view7f09027e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llHelpFeiji = Utils.findRequiredViewAsType(source, R.id.ll_help_feiji, "field 'llHelpFeiji'", LinearLayout.class);
        // Views bound without a listener are for display or later changes by the activity; clicks
        // on them are not routed to onViewClicked.
        target.ivFeiji = Utils.findRequiredViewAsType(source, R.id.iv_feiji, "field 'ivFeiji'", AppCompatImageView.class);
        target.llFeiji = Utils.findRequiredViewAsType(source, R.id.ll_feiji, "field 'llFeiji'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_feiji_selection, "field 'llFeijiSelection' and method 'onViewClicked'");
        target.llFeijiSelection = Utils.castView(view, R.id.ll_feiji_selection, "field 'llFeijiSelection'", LinearLayout.class);
        view7f090315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sousuo, "field 'llSousuo' and method 'onViewClicked'");
        target.llSousuo = Utils.castView(view, R.id.ll_sousuo, "field 'llSousuo'", LinearLayout.class);
        view7f090367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These text and image views sit near llCivilAviation; only the enclosing LinearLayout
        // gets a click listener, so taps land on the layout rather than its children unless a
        // child handles clicks itself.
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
        target.tvZuobiao = Utils.findRequiredViewAsType(source, R.id.tv_zuobiao, "field 'tvZuobiao'", AppCompatTextView.class);
        target.tvCivilAviation = Utils.findRequiredViewAsType(source, R.id.tv_civil_aviation, "field 'tvCivilAviation'", AppCompatTextView.class);
        target.imCivilAviation = Utils.findRequiredViewAsType(source, R.id.im_civil_aviation, "field 'imCivilAviation'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_civil_aviation, "field 'llCivilAviation' and method 'onViewClicked'");
        target.llCivilAviation = Utils.castView(view, R.id.ll_civil_aviation, "field 'llCivilAviation'", LinearLayout.class);
        view7f090306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The next five groups follow one pattern: a text view, an image view, and a clickable
        // LinearLayout, and only the LinearLayout gets a listener.
        target.oneType = Utils.findRequiredViewAsType(source, R.id.oneType, "field 'oneType'", AppCompatTextView.class);
        target.oneiamge = Utils.findRequiredViewAsType(source, R.id.oneiamge, "field 'oneiamge'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.oneline, "field 'oneline' and method 'onViewClicked'");
        target.oneline = Utils.castView(view, R.id.oneline, "field 'oneline'", LinearLayout.class);
        view7f09043b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.twoType = Utils.findRequiredViewAsType(source, R.id.twoType, "field 'twoType'", AppCompatTextView.class);
        target.twoiamge = Utils.findRequiredViewAsType(source, R.id.twoiamge, "field 'twoiamge'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.twoline, "field 'twoline' and method 'onViewClicked'");
        target.twoline = Utils.castView(view, R.id.twoline, "field 'twoline'", LinearLayout.class);
        view7f0906bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.thereType = Utils.findRequiredViewAsType(source, R.id.thereType, "field 'thereType'", AppCompatTextView.class);
        target.thereiamge = Utils.findRequiredViewAsType(source, R.id.thereiamge, "field 'thereiamge'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.thereline, "field 'thereline' and method 'onViewClicked'");
        target.thereline = Utils.castView(view, R.id.thereline, "field 'thereline'", LinearLayout.class);
        view7f09054b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.watertype = Utils.findRequiredViewAsType(source, R.id.watertype, "field 'watertype'", AppCompatTextView.class);
        target.wateriamge = Utils.findRequiredViewAsType(source, R.id.wateriamge, "field 'wateriamge'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.waterline, "field 'waterline' and method 'onViewClicked'");
        target.waterline = Utils.castView(view, R.id.waterline, "field 'waterline'", LinearLayout.class);
        view7f0906eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last group; a missing or wrongly typed linshi view throws after the earlier fields and
        // listeners are already set on the activity.
        target.linshiType = Utils.findRequiredViewAsType(source, R.id.linshiType, "field 'linshiType'", AppCompatTextView.class);
        target.linshiiamge = Utils.findRequiredViewAsType(source, R.id.linshiiamge, "field 'linshiiamge'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.linshiline, "field 'linshiline' and method 'onViewClicked'");
        target.linshiline = Utils.castView(view, R.id.linshiline, "field 'linshiline'", LinearLayout.class);
        view7f0902e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the state set up by the constructor; once it returns, the activity's bound fields are
     * null and the eleven views hold no listener from this class.
     */
    @Override
    public void unbind() {
        LocationActivity target = this.target;
        // A second call throws instead of quietly doing nothing, so callers need to track that
        // they unbind only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other fields, so the guard above stops any later call even if the
        // activity still uses the object.
        this.target = null;

        // Nulling the 31 activity fields stops them from holding views after unbind; code in the
        // activity that reads them afterwards sees null.
        target.hsLocation = null;
        target.buSure = null;
        target.tmvLocation = null;
        target.ivZhishengji = null;
        target.llZhishengji = null;
        target.ivHelpFeiji = null;
        target.llHelpFeiji = null;
        target.ivFeiji = null;
        target.llFeiji = null;
        target.llFeijiSelection = null;
        target.llSousuo = null;
        target.tvLocation = null;
        target.tvZuobiao = null;
        target.tvCivilAviation = null;
        target.imCivilAviation = null;
        target.llCivilAviation = null;
        target.oneType = null;
        target.oneiamge = null;
        target.oneline = null;
        target.twoType = null;
        target.twoiamge = null;
        target.twoline = null;
        target.thereType = null;
        target.thereiamge = null;
        target.thereline = null;
        target.watertype = null;
        target.wateriamge = null;
        target.waterline = null;
        target.linshiType = null;
        target.linshiiamge = null;
        target.linshiline = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable through their listeners; the stored reference is then dropped too.
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
        view7f0902d2.setOnClickListener(null);
        view7f0902d2 = null;
        view7f09027e.setOnClickListener(null);
        view7f09027e = null;
        view7f090315.setOnClickListener(null);
        view7f090315 = null;
        view7f090367.setOnClickListener(null);
        view7f090367 = null;
        view7f090306.setOnClickListener(null);
        view7f090306 = null;
        view7f09043b.setOnClickListener(null);
        view7f09043b = null;
        view7f0906bb.setOnClickListener(null);
        view7f0906bb = null;
        view7f09054b.setOnClickListener(null);
        view7f09054b = null;
        view7f0906eb.setOnClickListener(null);
        view7f0906eb = null;
        // After the last pair, this object holds no views and no target, which matches the guard
        // at the top of unbind.
        view7f0902e2.setOnClickListener(null);
        view7f0902e2 = null;
    }
}
