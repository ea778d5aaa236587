/*
 * Builds a text-input dialog inside the frame of UIDialog. The builder registers itself as a show
 * listener so it can open the soft keyboard shortly after the dialog appears. Confirm and cancel
 * clicks first let the dialog dismiss itself and then report to an optional OnListener, confirm
 * with the current text of the input. A preset text moves the cursor to its end.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseDialog;

public final class InputDialog {

    public static final class Builder
            extends UIDialog.Builder<Builder>
            implements BaseDialog.OnShowListener {

        /**
         * The single input whose text is returned to onConfirm.
         */
        private final EditText mInputView;


        @Nullable
        private InputDialog.OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.input_dialog);
            mInputView = findViewById(R.id.tv_input_message);
            // The builder listens for its own dialog being shown, which triggers onShow below.
            addOnShowListener(this);
        }

        public Builder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }


        public Builder setContent(@StringRes int id) {
            return setContent(getString(id));
        }

        /**
         * With preset text the field also takes focus, so the cursor is placed there; for example
         * "abc" has length 3 and the selection goes to 3. Empty text leaves focus and cursor
         * unchanged.
         */
        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            // 光标自动移动到文本末尾
            int length = mInputView.getText().toString().length();
            if (length > 0) {
                mInputView.requestFocus();
                mInputView.setSelection(length);
            }
            return this;
        }

        public Builder setListener(InputDialog.OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // The keyboard request waits 500 ms.
            postDelayed(() -> {
                // 对话框显示之后再弹出软键盘
                InputMethodManager service = getSystemService(InputMethodManager.class);
                service.showSoftInput(mInputView, 0);

            }, 500);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_ui_confirm:

                    // The dialog may be dismissed before the listener runs; the text is still read
                    // from mInputView afterwards.
                    autoDismiss();
                    if (mListener != null) {
                        // getDialog() gives the listener the dialog this builder created.
                        mListener.onConfirm(getDialog(), mInputView.getText().toString());
                    }
                    break;

                case R.id.tv_ui_cancel:
                    autoDismiss();
                    if (mListener != null) {
                        mListener.onCancel(getDialog());
                    }
                    break;
                // Clicks on any other view are ignored.
                default:
                    break;
            }
        }
    }


    /**
     * onCancel has an empty default, so an implementation only has to supply onConfirm.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         *
         * @param dialog        对话框对象
         * @param content       输入框中的内容
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         *
         * @param dialog        对话框对象
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

}
