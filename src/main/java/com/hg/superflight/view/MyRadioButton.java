/*
 * Styles a radio button with a selector background and a left compound drawable in place of the
 * system circle. Its text turns a blue shade when checked and black otherwise, both at creation
 * and through a check-change listener. onDraw then shifts the drawable's bounds according to the
 * checked state.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.hg.superflight.R;

public class MyRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {

    private Context mContext;

    public MyRadioButton(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init(){
        setBackground(mContext.getResources().getDrawable(R.drawable.selector_custom_radio_button));
        //将系统样式去除
        setButtonDrawable(null);
        Drawable topLRIcon = mContext.getResources().getDrawable(R.drawable.left_top_right_icon);
        //放在drawableLeft的位置
        setCompoundDrawables(topLRIcon, null, null, null);
        // Applies the color once for the initial state, because the listener only fires on later
        // changes.
        if (isChecked()){
            setTextColor(Color.parseColor("#5E97C6"));
        } else {
            setTextColor(Color.BLACK);
        }
        // CompoundButton keeps a single listener, so a caller that sets its own replaces this one
        // and the color switch stops.
        setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                setTextColor(Color.parseColor("#5E97C6"));
            } else {
                setTextColor(Color.BLACK);
            }
        });

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are changed after super.onDraw has drawn the drawable, so they take effect on
        // the following draw.
        super.onDraw(canvas);
        Drawable drawable = getCompoundDrawables()[0];
        if (!isChecked()) {
            // For a 24 x 24 drawable, unchecked gives (-24, -24, 24, 24), a 48 x 48 box, and
            // checked gives (0, -24, 24, 24), a 24 x 48 box.
            drawable.setBounds(-1 * drawable.getIntrinsicWidth(), -1 * drawable.getIntrinsicWidth(), (int) (drawable.getIntrinsicWidth()), (int) (drawable.getIntrinsicHeight()));
        } else {
            drawable.setBounds(0, -1 * drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }
}
