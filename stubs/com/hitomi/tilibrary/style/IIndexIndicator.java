// Stand-in for Transferee (com.github.Hitomis.transferee, not served here): shows which of the
// images the viewer is on.
package com.hitomi.tilibrary.style;

import android.widget.FrameLayout;

public interface IIndexIndicator {

    /** Puts the indicator's view into the viewer. */
    void attach(FrameLayout parent);

    void onPageSelected(int position, int count);
}
