/*
 * Provides a builder base for dialogs that have a content area above a cancel button and a confirm
 * button. The constructor sets the shared layout and registers both buttons for clicks, which
 * arrive in onClick. Subclasses inflate their own content through setCustomView and override
 * onClick to tell the buttons apart by id. The type parameter B lets each setter return the
 * subclass builder, so calls can be chained.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseDialog;

/**
 * 带取消、确定按钮的对话框：子类用 setCustomView 放进自己的内容，在 onClick 里处理两个按钮
 */
public final class UIDialog {

    @SuppressWarnings("unchecked")
    public static class Builder<B extends UIDialog.Builder<?>> extends BaseDialog.Builder<B> {

        private final ViewGroup mContainerLayout;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_ui);
            mContainerLayout = findViewById(R.id.ll_ui_container);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            // Both buttons are routed to this builder's onClick, which subclasses override.
            setOnClickListener(mCancelView, mConfirmView);
        }

        /**
         * 按钮上方的内容
         */
        public B setCustomView(@LayoutRes int id) {
            // Inflates into the container and attaches the result; calling it twice stacks both
            // layouts.
            LayoutInflater.from(getContext()).inflate(id, mContainerLayout, true);
            // Unchecked cast to the subclass type. It holds as long as each subclass names itself
            // as B, as MessageDialog and SelectDialog do.
            return (B) this;
        }

        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return (B) this;
        }

        /**
         * 文字为空时不显示取消按钮
         */
        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            // Null or empty text hides the button with GONE, so it takes no space in the layout.
            mCancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        /**
         * 默认两个按钮都只关闭对话框
         */
        @Override
        public void onClick(View v) {
            // The base behaviour for both buttons. A subclass that overrides this without closing
            // keeps the dialog open, as SelectDialog does when nothing is selected.
            autoDismiss();
        }
    }
}
