/*
 * Builds a plain dialog from the wait layout with a toast-style animation, no dimmed background
 * and cancel turned off, so only code can close it.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseDialog;

/**
 * 等待对话框：只有一行提示文字，不能取消，由代码关闭
 */
public final class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_wait);
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            setCancelable(false);
        }
    }
}
