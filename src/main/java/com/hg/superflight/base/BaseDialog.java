/*
 * Dialogs are built through the nested Builder, which inflates the content view at once but
 * creates the BaseDialog only on the first show(). The settings for gravity, offset, animation,
 * dimming and cancelability are copied into the dialog and its window at that point, so changing
 * them after the first show has no effect. Text and click setters act directly on the content view
 * and work any time after setContentView. The builder's type parameter lets subclass builders
 * chain these setters and keep their own type.
 */
package com.hg.superflight.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hg.superflight.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框基类，由 Builder 设置内容后创建
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context, R.style.my_dialog_style);
    }

    /**
     * 对话框的构建器：show() 时才创建对话框，之前的设置都先记下
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener, LifecycleOwner {

        private final Context mContext;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final List<OnShowListener> mOnShowListeners = new ArrayList<>();
        /**
         * Null until the first show(), so dismiss and getDialog see null before that.
         */
        private BaseDialog mDialog;
        private View mContentView;
        private int mAnimStyle;
        private boolean mBackgroundDimEnabled = true;
        private boolean mCancelable = true;
        private int mGravity = Gravity.CENTER;
        /**
         * Applied as the window's y offset relative to the chosen gravity.
         */
        private int mYOffset;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // 放进一个父布局里填充，布局根节点的宽高才有效
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        public B setAnimStyle(int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setYOffset(int offset) {
            mYOffset = offset;
            return (B) this;
        }

        /**
         * Requires setContentView first and a TextView at this id; otherwise it throws.
         */
        public B setText(@IdRes int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
            return (B) this;
        }

        /**
         * 点击 id 的 View 时回调 listener，并把对话框传给它
         */
        public <V extends View> B setOnClickListener(@IdRes int id, OnClickListener<V> listener) {
            // The dialog is read when the click happens, so the listener gets the dialog created
            // by show(); a click can only occur once the dialog is shown.
            findViewById(id).setOnClickListener(v -> listener.onClick(mDialog, (V) v));
            return (B) this;
        }

        /**
         * 这些 View 的点击交给 onClick(View)
         */
        public B setOnClickListener(View... views) {
            for (View view : views) {
                // The builder itself is the listener; subclasses override onClick(View) to handle
                // these clicks.
                view.setOnClickListener(this);
            }
            return (B) this;
        }

        @Override
        public void onClick(View v) {
        }

        public B addOnShowListener(OnShowListener listener) {
            // Listeners added after the first show still run on later shows, because the list is
            // read each time the dialog appears.
            mOnShowListeners.add(listener);
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // Throws NullPointerException if setContentView has not been called.
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public <S> S getSystemService(@NonNull Class<S> serviceClass) {
            return ContextCompat.getSystemService(mContext, serviceClass);
        }

        public boolean postDelayed(Runnable r, long delayMillis) {
            return mHandler.postDelayed(r, delayMillis);
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        /**
         * 按钮点击后关闭对话框
         */
        public void autoDismiss() {
            // Only delegates to dismiss(), so before the first show it does nothing.
            dismiss();
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog show() {
            if (mDialog == null) {
                // A second show() reuses this dialog and skips all the setup below.
                mDialog = new BaseDialog(mContext);
                mDialog.setContentView(mContentView);
                mDialog.setCancelable(mCancelable);
                mDialog.setOnShowListener(d -> {
                    for (OnShowListener listener : mOnShowListeners) {
                        listener.onShow(mDialog);
                    }
                });
                Window window = mDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = mGravity;
                params.y = mYOffset;
                // Zero means no animation was chosen, which keeps the theme's own window
                // animation.
                if (mAnimStyle != 0) {
                    params.windowAnimations = mAnimStyle;
                }
                // The modified attributes take effect only once they are written back.
                window.setAttributes(params);
                if (!mBackgroundDimEnabled) {
                    // Dimming is on by default; disabling it only clears this flag.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            mDialog.show();
            return mDialog;
        }

        /**
         * 对话框里发出的请求跟随宿主界面的生命周期
         */
        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            // The builder's context must be a LifecycleOwner, such as an AppCompatActivity, or
            // this cast throws ClassCastException.
            return ((LifecycleOwner) mContext).getLifecycle();
        }
    }

    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }
}
