/*
 * Binds the single calendar container of a TourCalendarActivity to its llCalendar field, looking
 * it up in the window's decor view or in a given source view. unbind clears the field and throws
 * if called twice.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class TourCalendarActivity_ViewBinding implements Unbinder {
  private TourCalendarActivity target;

  @UiThread
  public TourCalendarActivity_ViewBinding(TourCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TourCalendarActivity_ViewBinding(TourCalendarActivity target, View source) {
    this.target = target;

    // Fails with an error naming llCalendar if the layout lacks the id or the view is not a
    // LinearLayout.
    target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TourCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCalendar = null;
  }
}
