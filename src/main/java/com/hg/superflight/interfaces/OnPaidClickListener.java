/*
 * Single-method callback for a tap on the pay action.
 */
package com.hg.superflight.interfaces;

/**
 * 付费视频的“付费”点击回调
 */
public interface OnPaidClickListener {

    void onPaidClick();
}
