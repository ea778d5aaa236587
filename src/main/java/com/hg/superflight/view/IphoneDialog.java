/*
 * Shows a confirm dialog with a message and two buttons whose texts come from setText. OK
 * dismisses the dialog and then calls the optional OnIphoneListener, while the cancel button only
 * dismisses, so no callback ever reports a cancel.
 */
package com.hg.superflight.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.hg.superflight.R;

/**
 * 仿 iPhone 的确认框：一句提示，左边取消，右边确定
 */
public class IphoneDialog extends Dialog {

    private OnIphoneListener iphoneListener;
    private TextView tv_msg, tv_no, tv_ok;

    public IphoneDialog(Context context) {
        super(context, R.style.my_dialog_style);
        // Requested before setContentView, since a window accepts features only before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_iphone);
        tv_msg = findViewById(R.id.tv_msg);
        tv_no = findViewById(R.id.no);
        tv_ok = findViewById(R.id.ok);
        tv_ok.setOnClickListener(v -> {
            dismiss();
            if (iphoneListener != null) {
                iphoneListener.onOk();
            }
        });
        // No callback here, because OnIphoneListener has only onOk.
        tv_no.setOnClickListener(v -> dismiss());
    }

    /**
     * 设置提示、取消按钮和确定按钮的文字
     */
    public void setText(String msg, String no, String ok) {
        tv_msg.setText(msg);
        tv_no.setText(no);
        tv_ok.setText(ok);
    }

    public void setOnIphoneListener(OnIphoneListener iphoneListener) {
        this.iphoneListener = iphoneListener;
    }

    public interface OnIphoneListener {
        void onOk();
    }
}
