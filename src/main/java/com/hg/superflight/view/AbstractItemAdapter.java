/*
 * Subclass that adds nothing to AbstractSpinerAdapter beyond passing the context up.
 */
package com.hg.superflight.view;

import android.content.Context;

/**
 * 下拉选择列表的适配器：与 AbstractSpinerAdapter 相同，每行显示一项的 toString()，选中项用主题色
 */
public abstract class AbstractItemAdapter<T> extends AbstractSpinerAdapter<T> {

    public AbstractItemAdapter(Context context) {
        super(context);
    }
}
