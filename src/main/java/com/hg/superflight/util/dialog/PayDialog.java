/*
 * Builds a bottom dialog with four payment option buttons, a title, a price line and a cancel
 * button. In the constructor each option is bound by setPayType to one PayUtil constant, so a tap
 * closes the dialog and hands that constant to the listener. Cancel only closes the dialog and
 * sends no callback.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.util.viewutil.PayUtil;

/**
 * 选择支付方式的底部对话框：余额、支付宝、微信、数字货币，点中后回调对应的 PayUtil.PAY_BY_*
 */
public final class PayDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mPriceView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_pay);
            setGravity(Gravity.BOTTOM);
            mTitleView = findViewById(R.id.tv_pay_title);
            mPriceView = findViewById(R.id.tv_pay_price);
            setPayType(R.id.tv_pay_balance, PayUtil.PAY_BY_YU_E);
            setPayType(R.id.tv_pay_alipay, PayUtil.PAY_BY_ALI);
            setPayType(R.id.tv_pay_wechat, PayUtil.PAY_BY_WECHAT);
            setPayType(R.id.tv_pay_digital, PayUtil.PAY_BY_DIGITAL);
            // Unlike the option buttons, cancel never reaches the listener, so callers get no
            // signal when the user backs out.
            setOnClickListener(R.id.tv_pay_cancel, (dialog, view) -> autoDismiss());
        }

        /**
         * The lambda captures payType, so each view's constant is fixed when the dialog is built,
         * while mListener is read only at click time.
         */
        private void setPayType(int id, String payType) {
            setOnClickListener(id, (dialog, view) -> {
                autoDismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), payType);
                }
            });
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        /**
         * 金额（元）
         */
        public Builder setPrice(String price) {
            // Puts the yuan sign in front of the text exactly as given; no number formatting
            // happens here.
            mPriceView.setText("¥" + price);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        /**
         * 选中了支付方式 payType（PayUtil.PAY_BY_*）
         */
        void onSelected(BaseDialog dialog, String payType);
    }
}
