/*
 * Builds a cancelable sign-in dialog with a single text view, placed near the top of the screen.
 * The constructor sets the layout, binds the text view, and positions the window horizontally
 * centred and offset from the top. setMessage then fills in or hides the text.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseDialog;

import q.rorbin.badgeview.DisplayUtil;

/**
 * 说明:签到弹窗
 */

public class SignedDialog {

    public final static class Builder extends BaseDialog.Builder<WaitDialog.Builder> {

        @BindView(R.id.tv_signed_money)
        AppCompatTextView tvSignedMoney;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_signed);
            ButterKnife.bind(this, getContentView());
            setAnimStyle(android.R.style.Animation_Toast);

            // 设置点击外部是否可以取消
            setBackgroundDimEnabled(false);
            setCancelable(true);


            // 设置重力，让其居顶
            setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            // The offset is 120 dp, passed through DisplayUtil.dp2px before it is used as the
            // window's vertical offset.
            setYOffset(DisplayUtil.dp2px(context,120));

        }

        /**
         * 设置消息
         */
        public SignedDialog.Builder setMessage(int id) {
            // Resolves the string resource and delegates to the CharSequence overload below.
            return setMessage(getString(id));
        }

        public SignedDialog.Builder setMessage(CharSequence text) {
            tvSignedMoney.setText(text);
            // Null text hides the view entirely, and any non-null text shows it. Returning the
            // builder allows calls to be chained.
            tvSignedMoney.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
