/*
 * Builds a PopupWindow below an anchor view and lists items in it as plain text rows. The builder
 * only stores a context, the list and a listener. showAsDropDown creates a new window and new row
 * views on each call, so a later setList affects only later popups. Tapping a row closes the
 * window first, then passes the row's position and its original object to the listener.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * 列表弹窗：在某个 View 下方弹出一列文字，点中一项后关闭并回调
 */
public final class ListPopup {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder {

        private final Context mContext;
        private List mList;
        private OnListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setList(String... data) {
            return setList(Arrays.asList(data));
        }

        public Builder setList(List data) {
            mList = data;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * 在 anchor 下方弹出
         */
        public PopupWindow showAsDropDown(View anchor) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(0xFFFFFFFF);
            // The last argument makes the window focusable; together with outside touches enabled,
            // a tap outside the popup closes it.
            PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            // 12dp converted to pixels for this screen; rows use twice this value on the left and
            // right.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
            // A null list still shows a popup, just an empty one.
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    final int position = i;
                    // Position and item are captured per row, so each click reports its own entry.
                    final Object item = mList.get(i);
                    TextView itemView = new TextView(mContext);
                    // Each item is shown through String.valueOf, so any object can be listed, and
                    // a null item shows as the text null.
                    itemView.setText(String.valueOf(item));
                    itemView.setTextColor(0xFF333333);
                    itemView.setPadding(padding * 2, padding, padding * 2, padding);
                    itemView.setOnClickListener(v -> {
                        popupWindow.dismiss();
                        if (mListener != null) {
                            mListener.onSelected(popupWindow, position, item);
                        }
                    });
                    layout.addView(itemView);
                }
            }
            // Shown only after every row is added, and the window is returned so the caller can
            // dismiss it.
            popupWindow.showAsDropDown(anchor);
            return popupWindow;
        }
    }

    public interface OnListener<T> {

        /**
         * 选中了第 position 项
         */
        void onSelected(PopupWindow popupWindow, int position, T t);
    }
}
