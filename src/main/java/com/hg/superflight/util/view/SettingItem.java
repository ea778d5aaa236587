/*
 * Builds a horizontal row in code from two text views: a name on the left and a grey,
 * right-aligned value that fills the remaining width. The constructor creates both views and, when
 * the row is inflated from XML, copies android:text into the left one. The two setters change
 * either text later.
 */
package com.hg.superflight.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置项：左边是名称，右边是当前值（灰色，靠右）。名称可在布局里用 android:text 给出
 */
public class SettingItem extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp of horizontal padding, converted to pixels for this screen.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);

        mLeftView = new TextView(context);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftView.setTextColor(0xFF333333);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRightView = new TextView(context);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setTextColor(0xFF999999);
        mRightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 makes the value take all the space left after the name, so its
        // end gravity pushes the text to the right edge.
        addView(mRightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        if (attrs != null) {
            // Reads only the standard text attribute; index 0 matches its place in the one-element
            // array.
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = array.getText(0);
            if (text != null) {
                mLeftView.setText(text);
            }
            // Recycled once read, as TypedArray requires.
            array.recycle();
        }
    }

    public void setLeftText(CharSequence text) {
        mLeftView.setText(text);
    }

    public void setRightText(CharSequence text) {
        mRightView.setText(text);
    }
}
