/*
 * Untitled dialog showing dialog_hotel with one OK button that only dismisses it; nothing is
 * reported back to the caller.
 */
package com.hg.superflight.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.hg.superflight.R;

/**
 * 会所详情里点击房型图片时弹出的提示框
 */
public class HotelDialog extends Dialog {

    public HotelDialog(Context context) {
        super(context, R.style.my_dialog_style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hotel);
        findViewById(R.id.ok).setOnClickListener(v -> dismiss());
    }
}
