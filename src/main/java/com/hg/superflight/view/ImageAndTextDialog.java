/*
 * Dialog that shows a price and a group of pay-type radio buttons. OK dismisses it and maps the
 * checked button to one of PayUtil's pay codes for the listener. Cancel only dismisses, with no
 * callback.
 */
package com.hg.superflight.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.util.viewutil.PayUtil;

/**
 * 购买时选择支付方式的对话框：显示价格，选余额、支付宝或微信，确认后回调选中的支付方式
 */
public class ImageAndTextDialog extends Dialog {

    private OnMyDialogListener dialogListener;
    private TextView tv_price;
    private RadioGroup rg_pay_type;

    public ImageAndTextDialog(Context context) {
        super(context, R.style.my_dialog_style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_image_and_text);
        tv_price = findViewById(R.id.tv_price);
        rg_pay_type = findViewById(R.id.rg_pay_type);
        findViewById(R.id.ok).setOnClickListener(v -> {
            dismiss();
            if (dialogListener != null) {
                // The trade type is one of PayUtil's pay types, which the callers compare with.
                int checked = rg_pay_type.getCheckedRadioButtonId();
                // Any other state, including no button checked, falls back to Alipay; the
                // digital-currency code is never returned here.
                dialogListener.onOk(checked == R.id.rb_balance ? PayUtil.PAY_BY_YU_E
                        : checked == R.id.rb_wechat ? PayUtil.PAY_BY_WECHAT : PayUtil.PAY_BY_ALI);
            }
        });
        findViewById(R.id.no).setOnClickListener(v -> dismiss());
    }

    /**
     * 设置显示的价格
     */
    public ImageAndTextDialog setPrice(String price) {
        // The price is shown as given after the yuan sign, e.g. "12.50" becomes "¥ 12.50".
        // Returning this lets the call be chained.
        tv_price.setText("¥ " + price);
        return this;
    }

    public void SetOnMyDialogListener(OnMyDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface OnMyDialogListener {
        void onOk(String tradeType);
    }
}
