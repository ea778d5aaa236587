/*
 * Dialog with a text field and OK and cancel buttons. Both buttons dismiss the dialog first. Then,
 * if a listener was set through setOnInputPwdListener, OK passes the field's text and cancel calls
 * onCancel.
 */
package com.hg.superflight.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;

import com.hg.superflight.R;

/**
 * 输入一段文字（赠送卡券时给好友的留言）的对话框
 */
public class EditTextDialog extends Dialog {

    private OnEditListener editListener;
    private EditText et_msg;

    public EditTextDialog(Context context) {
        super(context, R.style.my_dialog_style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_text);
        et_msg = findViewById(R.id.et_msg);
        findViewById(R.id.ok).setOnClickListener(v -> {
            dismiss();
            if (editListener != null) {
                // The text is passed exactly as typed, even when empty; nothing is trimmed or
                // checked.
                editListener.onOk(et_msg.getText().toString());
            }
        });
        findViewById(R.id.no).setOnClickListener(v -> {
            dismiss();
            if (editListener != null) {
                editListener.onCancel();
            }
        });
    }

    public void setOnInputPwdListener(OnEditListener editListener) {
        this.editListener = editListener;
    }

    public interface OnEditListener {
        void onOk(String text);

        void onCancel();
    }
}
