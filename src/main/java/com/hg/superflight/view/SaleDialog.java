/*
 * Shows the safe_item layout as a title-less dialog whose close icon dismisses it.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.hg.superflight.R;

public class SaleDialog extends AppCompatDialog {
    private ImageView iv_close;
    /**
     * This constructor builds no content, and only the one-argument constructor runs initView.
     */
    public SaleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SaleDialog(Context context) {
        this(context, R.style.my_dialog_style);
        initView();
    }

    private void initView() {
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.safe_item);
        iv_close = findViewById(R.id.iv_close);

        iv_close.setOnClickListener(v -> {
            if (isShowing()){
                dismiss();
            }
        });



    }
}
