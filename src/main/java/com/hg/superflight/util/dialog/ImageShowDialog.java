/*
 * Builds a dialog from the dialog_wait layout that shows only an optional message, appears with
 * the toast animation, does not dim the screen behind it, and is set not cancelable.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseDialog;

/**
 * 等待对话框
 */
public class ImageShowDialog {

    public static final class Builder extends BaseDialog.Builder<ImageShowDialog.Builder> {

        @BindView(R.id.tv_wait_message)
        AppCompatTextView tvWaitMessage;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_wait);
            // Must run before setMessage, since tvWaitMessage stays null until this binding fills
            // it.
            ButterKnife.bind(this, getContentView());
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            setCancelable(false);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            tvWaitMessage.setText(text);
            // Only null hides the text view; an empty string keeps it visible with no text.
            tvWaitMessage.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }

    }
}
