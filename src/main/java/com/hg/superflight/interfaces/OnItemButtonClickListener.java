/*
 * Reports a button tap in a list row, passing which button it was and that row's data.
 */
package com.hg.superflight.interfaces;

import com.hg.superflight.bean.BeanDynamicList;

/**
 * 列表条目中按钮的点击回调，type 区分是哪个按钮（1 = 关注）
 */
public interface OnItemButtonClickListener {

    void onItemButtonClick(int type, BeanDynamicList.DataBean.RowsBean itemData);
}
