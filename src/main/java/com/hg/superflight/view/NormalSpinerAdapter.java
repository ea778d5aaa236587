/*
 * Binds AbstractSpinerAdapter to String items, adding nothing beyond passing the context on.
 */
package com.hg.superflight.view;

import android.content.Context;

/**
 * 下拉菜单弹出的布局适配器
 */
public class NormalSpinerAdapter extends AbstractSpinerAdapter<String> {
    public NormalSpinerAdapter(Context context) {
        super(context);
    }
}
