/*
 * Puts an ImageView inside a BubbleDialog, and Glide loads the picture from setDigitalPicUrl into
 * it. A long press on the picture dismisses the dialog and then calls the optional
 * OnLongClickCustomButtonListener.
 */
package com.hg.superflight.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.xujiaji.happybubble.BubbleDialog;

/**
 * 气泡弹窗：在点击的图片旁边放大显示收款码图片，长按图片回调 OnLongClickCustomButtonListener（保存图片）
 */
public class CustomOperateDialog extends BubbleDialog {

    private final ImageView ivDigitalPic;
    private OnLongClickCustomButtonListener mListener;

    public CustomOperateDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_operate, null);
        ivDigitalPic = view.findViewById(R.id.iv_digital_pic);
        ivDigitalPic.setOnLongClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onLongClick();
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
        setBubbleContentView(view);
    }

    /**
     * 设置要显示的图片地址
     */
    public void setDigitalPicUrl(String url) {
        // Glide loads the URL asynchronously, and the view stays empty until the image arrives.
        Glide.with(getContext()).load(url).into(ivDigitalPic);
    }

    public void setLongClickListener(OnLongClickCustomButtonListener listener) {
        mListener = listener;
    }

    public interface OnLongClickCustomButtonListener {
        void onLongClick();
    }
}
