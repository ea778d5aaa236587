/*
 * Builds a bottom dialog with a vertical list of text options and a cancel button. setList
 * rebuilds the option rows inside the dialog's layout; each row closes the dialog and reports its
 * index and text. Cancel closes the dialog and calls onCancel. The listener is read only when
 * something is tapped, so setListener can be called before or after setList.
 */
package com.hg.superflight.util.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseDialog;

/**
 * 底部菜单对话框：一列选项和取消
 */
public final class MenuDialog {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final LinearLayout mListLayout;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_menu);
            setGravity(Gravity.BOTTOM);
            mListLayout = findViewById(R.id.ll_menu_list);
            // Cancel dismisses first and only then calls onCancel, which does nothing unless the
            // listener overrides it.
            setOnClickListener(R.id.tv_menu_cancel, (dialog, view) -> {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
        }

        // A second call replaces all earlier rows; a call with no arguments leaves only the cancel
        // button.
        public Builder setList(String... data) {
            mListLayout.removeAllViews();
            // Every row is a fixed 48dp high, converted to pixels for this screen.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getContext().getResources().getDisplayMetrics());
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                final String item = data[i];
                TextView itemView = new TextView(getContext());
                itemView.setText(item);
                itemView.setGravity(Gravity.CENTER);
                itemView.setTextColor(0xFF333333);
                // Dismisses first, then reports the position and text; with no listener set, a tap
                // only closes the dialog.
                itemView.setOnClickListener(v -> {
                    autoDismiss();
                    if (mListener != null) {
                        mListener.onSelected(getDialog(), position, item);
                    }
                });
                // Rows fill the width of the list layout and are added in array order, so the
                // index reported matches data.
                mListLayout.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener<T> {

        /**
         * 选中第 position 项
         */
        void onSelected(BaseDialog dialog, int position, T t);

        /**
         * 点了取消
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
