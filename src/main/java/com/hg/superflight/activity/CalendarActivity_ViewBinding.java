/*
 * Binds the calendar activity's LinearLayout field to the view with id ll_calendar and clears it
 * again on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class CalendarActivity_ViewBinding implements Unbinder {
    private CalendarActivity target;

    public CalendarActivity_ViewBinding(CalendarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
        this.target = target;

        target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CalendarActivity target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCalendar = null;
    }
}
