// Stand-in for com.hjq:titlebar (not served here): told when the left or right part of a
// TitleBar is tapped.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onRightClick(View v);
}
