/*
 * A SwitchCompat with no behavior of its own; both constructors only pass their arguments to the
 * SwitchCompat constructors of the same shape.
 */
package com.hg.superflight.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关按钮：点击切换选中状态，isChecked / setChecked / setOnCheckedChangeListener 同 CompoundButton
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
