// Stand-in for Transferee (com.github.Hitomis.transferee, not served here): shown over a page
// while its image loads.
package com.hitomi.tilibrary.style;

import android.widget.FrameLayout;

public interface IProgressIndicator {

    /** Shows the indicator over the page of the given position. */
    void attach(int position, FrameLayout page);

    /** The image of that page has loaded (or failed). */
    void hide(int position);
}
