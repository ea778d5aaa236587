// Stand-in for com.github.donkingliang:ConsecutiveScroller (not served here): stacks its
// children top to bottom; a scrolling child (a list) placed last gets the room left below the
// others and scrolls inside it. The app only holds it as a field.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConsecutiveScrollerLayout extends LinearLayout {

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
