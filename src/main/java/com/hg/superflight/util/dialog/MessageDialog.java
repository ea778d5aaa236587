/*
 * Fills the shared confirm/cancel dialog with a title and message text and routes its two buttons
 * to a listener. The constructor inflates the message layout into UIDialog's container, so the
 * title and message views exist before any setter runs. Clicks on the buttons arrive in onClick,
 * which overrides UIDialog's version.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseDialog;

/**
 * 消息对话框：标题、消息，确定 / 取消
 */
public final class MessageDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_message);
            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
        }

        /**
         * The resource overload looks up the string and hands it to the text version; setMessage
         * below works the same way.
         */
        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Both buttons close the dialog before any callback; with no listener set, closing is
            // all a click does.
            autoDismiss();
            if (mListener == null) {
                return;
            }
            // The two ids are UIDialog's buttons; any other click source only closes the dialog.
            if (v.getId() == R.id.tv_ui_confirm) {
                mListener.onConfirm(getDialog());
            } else if (v.getId() == R.id.tv_ui_cancel) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
