/*
 * Shows a dialog holding a PasswordView and two buttons. Each button first dismisses the dialog
 * and then reports to the optional OnInputPwdListener: OK passes the text typed so far, and the
 * other button calls onCancel. The listener is read only at click time, so it can be set or
 * replaced at any point before a tap.
 */
package com.hg.superflight.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.hg.superflight.R;

/**
 * 输入 6 位支付密码的对话框
 */
public class InputPwdDialog extends Dialog {

    /** 密码输入框，调用者用它弹出和收起软键盘 */
    public PasswordView mPasswordView;
    private OnInputPwdListener inputPwdListener;
    private TextView tv_no, tv_ok;

    public InputPwdDialog(Context context) {
        super(context, R.style.my_dialog_style);
        // The no-title feature must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_pwd);
        mPasswordView = findViewById(R.id.pv_pwd);
        tv_no = findViewById(R.id.no);
        tv_ok = findViewById(R.id.ok);
        tv_ok.setOnClickListener(v -> {
            dismiss();
            if (inputPwdListener != null) {
                // The password here can hold fewer than six digits, because OK is not tied to the
                // sixth digit.
                inputPwdListener.onOk(mPasswordView.getPassword());
            }
        });
        tv_no.setOnClickListener(v -> {
            dismiss();
            if (inputPwdListener != null) {
                inputPwdListener.onCancel();
            }
        });
    }

    /**
     * 设置取消按钮和确定按钮的文字
     */
    public void setText(String no, String ok) {
        tv_no.setText(no);
        tv_ok.setText(ok);
    }

    public void setOnInputPwdListener(OnInputPwdListener inputPwdListener) {
        this.inputPwdListener = inputPwdListener;
    }

    public interface OnInputPwdListener {
        void onOk(String pwd);

        void onCancel();
    }
}
