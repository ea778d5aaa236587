// Stand-in for Transferee (com.github.Hitomis.transferee, not served here): "3/9" at the top of
// the viewer.
package com.hitomi.tilibrary.style.index;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hitomi.tilibrary.style.IIndexIndicator;

public class NumberIndexIndicator implements IIndexIndicator {

    private TextView mText;

    @Override
    public void attach(FrameLayout parent) {
        mText = new TextView(parent.getContext());
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                parent.getResources().getDisplayMetrics());
        parent.addView(mText, lp);
    }

    @Override
    public void onPageSelected(int position, int count) {
        mText.setText((position + 1) + "/" + count);
    }
}
