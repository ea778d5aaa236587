/*
 * Builds a confirm/cancel dialog that lists options as check rows and allows one choice or many.
 * mSelected maps each chosen position to its text and is the only source of row state. Every
 * change to it is followed by refresh, which rebuilds all rows from mData and mSelected. Confirm
 * reports a copy of the map plus the lowest selected position, and does nothing while the
 * selection is empty; cancel closes the dialog and calls onCancel. setSingleSelect only changes
 * how later selections behave, so call it before setSelect.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseDialog;

import java.util.HashMap;

/**
 * 选择对话框：标题和一列选项，可单选或多选（默认多选），点确定后回调选中的项
 */
public final class SelectDialog {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder extends UIDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final LinearLayout mListLayout;
        // Empty by default, so refresh and setSelect work before setList is called.
        private String[] mData = new String[0];
        private boolean mSingleSelect;
        /**
         * 选中的位置 → 选项
         */
        private final HashMap<Integer, String> mSelected = new HashMap<>();
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_select);
            mTitleView = findViewById(R.id.tv_select_title);
            mListLayout = findViewById(R.id.ll_select_list);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setList(String... data) {
            mData = data;
            // New data drops the old selection, because the old positions would no longer match
            // the new options.
            mSelected.clear();
            refresh();
            return this;
        }

        /**
         * 只能选一项
         */
        public Builder setSingleSelect() {
            mSingleSelect = true;
            return this;
        }

        /**
         * 默认选中的位置
         */
        public Builder setSelect(int... positions) {
            // Positions outside the data are skipped silently. In single mode each valid position
            // clears the earlier ones, so setSelect(1, 3) leaves only 3 selected.
            for (int position : positions) {
                if (position >= 0 && position < mData.length) {
                    if (mSingleSelect) {
                        mSelected.clear();
                    }
                    mSelected.put(position, mData[position]);
                }
            }
            refresh();
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        // Rebuilds every row from scratch; with n options, each click recreates n views.
        private void refresh() {
            mListLayout.removeAllViews();
            // Every row is a fixed 48dp high, converted to pixels for this screen.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getContext().getResources().getDisplayMetrics());
            for (int i = 0; i < mData.length; i++) {
                final int position = i;
                CheckedTextView itemView = new CheckedTextView(getContext());
                itemView.setText(mData[i]);
                itemView.setGravity(Gravity.CENTER);
                // The checked state and the text colour both come from whether the position is a
                // key in mSelected.
                itemView.setChecked(mSelected.containsKey(i));
                itemView.setTextColor(mSelected.containsKey(i) ? 0xFF1E88E5 : 0xFF333333);
                itemView.setOnClickListener(v -> {
                    // Tapping a selected row deselects it, in single mode too, so single mode can
                    // end with nothing chosen.
                    if (mSelected.containsKey(position)) {
                        mSelected.remove(position);
                    } else {
                        // In single mode, picking a new row first clears the old one.
                        if (mSingleSelect) {
                            mSelected.clear();
                        }
                        mSelected.put(position, mData[position]);
                    }
                    // Redraws after each toggle, because the rows hold no state of their own.
                    refresh();
                });
                mListLayout.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
        }

        /**
         * 确定：没有选中时不关闭；position 为选中的第一个位置
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_ui_confirm) {
                // An empty selection keeps the dialog open and sends nothing.
                if (mSelected.isEmpty()) {
                    return;
                }
                // HashMap keys come in no set order, so the smallest key is found by scanning;
                // with 4, 1 and 7 selected, position becomes 1.
                int position = Integer.MAX_VALUE;
                for (int key : mSelected.keySet()) {
                    position = Math.min(position, key);
                }
                autoDismiss();
                if (mListener != null) {
                    // Passes a copy, so later changes inside the dialog do not alter what the
                    // listener received.
                    mListener.onSelected(getDialog(), new HashMap<>(mSelected), position);
                }
            } else if (v.getId() == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener<T> {

        /**
         * 点确定时回调
         *
         * @param data     选中的位置 → 选项
         * @param position 选中的（第一个）位置
         */
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data, int position);

        /**
         * 点了取消
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
