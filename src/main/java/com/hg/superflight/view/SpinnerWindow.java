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
 * 下拉选择弹窗：列出 refreshData 给的各项，点中一项后回调 OnItemClickAdapterListener 并关闭
 */
public class SpinnerWindow extends PopupWindow {

    private final NormalAdapter mAdapter;
    private AbstractItemAdapter.OnItemClickAdapterListener mItemClickListener;

    public SpinnerWindow(Context context) {
        super(context);
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.spiner_window_layout, null);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        mAdapter = new NormalAdapter(context);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(position);
            }
        });
    }

    public void setItemListener(AbstractItemAdapter.OnItemClickAdapterListener listener) {
        mItemClickListener = listener;
    }

    public void refreshData(List<String> list, int selIndex) {
        if (list != null && selIndex != -1) {
            mAdapter.refreshData(list, selIndex);
        }
    }
}
