package com.hg.superflight.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.hg.superflight.R;

/**
 * 提示安装银联支付控件的对话框：确定后回调 onOk() 去安装
 */
public class InstallDialog extends Dialog {

    private OnInstallDialogListener dialogListener;

    public InstallDialog(Context context) {
        super(context, R.style.my_dialog_style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_iphone);
        ((TextView) findViewById(R.id.tv_msg)).setText("完成支付需要安装银联支付控件，是否安装？");
        ((TextView) findViewById(R.id.ok)).setText("安装");
        findViewById(R.id.ok).setOnClickListener(v -> {
            dismiss();
            if (dialogListener != null) {
                dialogListener.onOk();
            }
        });
        findViewById(R.id.no).setOnClickListener(v -> dismiss());
    }

    public void setOnDialogListener(OnInstallDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface OnInstallDialogListener {
        void onOk();
    }
}
