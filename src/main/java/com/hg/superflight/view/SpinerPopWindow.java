/*
 * Shows a spinner list in a wrap-content PopupWindow backed by a NormalSpinerAdapter. refreshData
 * hands items to the adapter. Tapping a row dismisses the window first and then reports the row's
 * position to the optional IOnItemSelectListener.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hg.superflight.R;

import java.util.List;

/**
 * 下拉菜单弹窗：列出 refreshData 给的各项，点中一项后回调 IOnItemSelectListener 并关闭
 */
public class SpinerPopWindow extends PopupWindow {

    private final NormalSpinerAdapter mAdapter;
    private AbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;

    public SpinerPopWindow(Context context) {
        super(context);
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.spiner_window_layout, null);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so the back key or a touch outside the list dismisses
        // the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        mAdapter = new NormalSpinerAdapter(context);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemClick(position);
            }
        });
    }

    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    public void refreshData(List<String> list, int selIndex) {
        // A null list or a selIndex of -1 is ignored, and the items already shown stay as they
        // are.
        if (list != null && selIndex != -1) {
            mAdapter.refreshData(list, selIndex);
        }
    }
}
