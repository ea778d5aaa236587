/*
 * Looks up each annotated view of GolfDetailsActivity by id, assigns it to the matching field, and
 * clears those fields again in unbind. The one-argument constructor searches the activity window's
 * decor view. findRequiredViewAsType fails when an id is missing or its view has another type.
 * unbind works once; after that target is null and a second call throws IllegalStateException.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class GolfDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are set; nulled by unbind to mark the bindings as cleared.
     */
    private GolfDetailsActivity target;

    public GolfDetailsActivity_ViewBinding(GolfDetailsActivity target) {
        // Uses the decor view as the root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public GolfDetailsActivity_ViewBinding(GolfDetailsActivity target, View source) {
        this.target = target;

        target.tvGolfCourseName = Utils.findRequiredViewAsType(source, R.id.tv_golf_course_name, "field 'tvGolfCourseName'", TextView.class);
        target.tvGolfCourseIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_golf_course_introduction, "field 'tvGolfCourseIntroduction'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        target.tvGolfCourseAddress = Utils.findRequiredViewAsType(source, R.id.tv_golf_course_address, "field 'tvGolfCourseAddress'", TextView.class);
        target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        target.rgGolfItems = Utils.findRequiredViewAsType(source, R.id.rg_golf_items, "field 'rgGolfItems'", RadioGroup.class);
        target.btJoinNow = Utils.findRequiredViewAsType(source, R.id.bt_join_now, "field 'btJoinNow'", AppCompatButton.class);

    }

    @Override
    public void unbind() {
        GolfDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above rejects any later unbind.
        this.target = null;

        target.tvGolfCourseName = null;
        target.tvGolfCourseIntroduction = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.tvGolfCourseAddress = null;
        target.llLocation = null;
        target.rgGolfItems = null;
        target.btJoinNow = null;

    }
}
