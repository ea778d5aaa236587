/*
 * Callback pair for the confirm and cancel buttons of a dialog.
 */
package com.hg.superflight.interfaces;

/**
 * 弹窗按钮点击回调（确定 / 取消）
 */
public interface OnButtonClickListener {

    void onSureClick();

    void onCancelClick();
}
