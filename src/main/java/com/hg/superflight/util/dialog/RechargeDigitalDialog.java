/*
 * Builds a dialog that shows an image with cancel and download buttons, and back or outside taps
 * do not close it. The constructor sets the layout, binds the views with ButterKnife and registers
 * the builder as the image's long-click listener. Callers supply callbacks through the two
 * setters. Button clicks arrive in onViewClicked: cancel notifies the caller and dismisses, while
 * download only notifies and leaves dismissal to the caller. Long clicks on the image are logged
 * and passed on.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.interfaces.OnButtonClickListener;

/**
 * 说明:充值码弹窗
 */


public class RechargeDigitalDialog {

    public final static class Builder extends BaseDialog.Builder<WaitDialog.Builder> implements View.OnLongClickListener {

        @BindView(R.id.iv_recharge_digital)
        AppCompatImageView ivRechargeDigital;
        @BindView(R.id.bt_recharge_cancel)
        AppCompatButton btRechargeCancel;
        @BindView(R.id.bt_recharge_download)
        AppCompatButton btRechargeDownload;

        private OnButtonClickListener mOnButtonClickListener;
        private View.OnLongClickListener mOnLongClickListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_recharge_digital_show);
            // Binding must come after setContentView, because ButterKnife searches the view
            // returned by getContentView.
            ButterKnife.bind(this, getContentView());
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            // With cancelling off, closing depends on the cancel button or on the caller.
            setCancelable(false);
            ivRechargeDigital = (AppCompatImageView) findViewById(R.id.iv_recharge_digital);
            // The builder itself receives long clicks; onLongClick passes them to any listener set
            // later.
            ivRechargeDigital.setOnLongClickListener(this);
        }


        public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
            mOnButtonClickListener = onButtonClickListener;
        }

        public void setOnImageLongClickListener(View.OnLongClickListener onLongClickListener) {
            mOnLongClickListener = onLongClickListener;
        }

        @OnClick({R.id.bt_recharge_cancel, R.id.bt_recharge_download})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.bt_recharge_cancel:
                    // Both callbacks are optional, so a click with no listener set does nothing
                    // beyond the built-in behaviour.
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onCancelClick();
                    }
                    dismiss();
                    break;
                // Unlike cancel, download does not dismiss, so the dialog stays open after
                // onSureClick.
                case R.id.bt_recharge_download:
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onSureClick();
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            Log.i("yn_onLongClick", "onLongClick");
            if (mOnLongClickListener != null) {
                mOnLongClickListener.onLongClick(v);
            }
            // The forwarded listener's return value is ignored, and the long press is always
            // reported as not consumed.
            return false;
        }

    }
}
