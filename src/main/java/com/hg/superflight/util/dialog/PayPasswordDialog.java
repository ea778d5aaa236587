/*
 * Builds a non-cancelable dialog that collects a payment password in a text field and shows a
 * title, a subtitle and an amount. A TextWatcher on the field checks the length after every edit.
 * When the length equals the required count, the dialog closes and the text goes to onCompleted.
 * The close button is the other way out and triggers onCancel.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseDialog;

/**
 * 输入支付密码的对话框：标题、说明、金额，输满 6 位密码后关闭并回调 onCompleted
 */
public final class PayPasswordDialog {

    /**
     * The number of characters that ends entry; the check compares for equality, not for at least
     * this many.
     */
    private static final int PASSWORD_LENGTH = 6;

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mSubTitleView;
        private final TextView mMoneyView;
        private final EditText mPasswordView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_pay_password);
            // Marked not cancelable, which leaves the close button as the intended way out.
            setCancelable(false);
            mTitleView = findViewById(R.id.tv_pay_password_title);
            mSubTitleView = findViewById(R.id.tv_pay_password_sub_title);
            mMoneyView = findViewById(R.id.tv_pay_password_money);
            mPasswordView = findViewById(R.id.et_pay_password);
            setOnClickListener(R.id.tv_pay_password_close, (dialog, view) -> {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            // Only afterTextChanged does work; the other two methods are required by the interface
            // and left empty.
            mPasswordView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit. Typing the sixth character triggers it, but text that
                    // jumps past six at once, such as a seven-character paste, never matches.
                    if (s.length() == PASSWORD_LENGTH) {
                        // Dismissal is requested before the listener hears the result.
                        autoDismiss();
                        if (mListener != null) {
                            // toString takes the current text as a String, so the listener gets a
                            // plain string, not the live Editable.
                            mListener.onCompleted(getDialog(), s.toString());
                        }
                    }
                }
            });
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setSubTitle(CharSequence text) {
            mSubTitleView.setText(text);
            return this;
        }

        /**
         * 金额（元）
         */
        public Builder setMoney(String money) {
            // Puts the yuan sign in front of the amount exactly as given; no formatting is
            // applied.
            mMoneyView.setText("¥" + money);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        /**
         * 输完了密码
         */
        void onCompleted(BaseDialog dialog, String password);

        /**
         * 点了取消
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
