// Stand-in for com.github.xujiaji:happy-bubble (not served here): a dialog shown as a small
// bubble beside the view it was opened from (setClickedView), on the side chosen with
// setPosition. Subclasses put their content in with setBubbleContentView. A tap outside closes it.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BubbleDialog extends Dialog {

    /** The side of the clicked view the bubble appears on. */
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final FrameLayout mBubble;
    private View mClickedView;
    private Position mPosition = Position.TOP;
    private boolean mCalBar;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBubble = new FrameLayout(context);
        int padding = dp(8);
        mBubble.setPadding(padding, padding, padding, padding);
        // A plain white rounded box: the library's bubble also draws an arrow pointing at the
        // clicked view, which this stub leaves out.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        mBubble.setBackground(background);
        setContentView(mBubble);
        setCanceledOnTouchOutside(true);
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setBubbleContentView(View view) {
        mBubble.removeAllViews();
        mBubble.addView(view);
        return (T) this;
    }

    /** The view the bubble points at. */
    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setClickedView(View view) {
        mClickedView = view;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setPosition(Position position) {
        mPosition = position;
        return (T) this;
    }

    /** true when the window is placed below the status bar, so its height is taken off. */
    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T calBar(boolean cal) {
        mCalBar = cal;
        return (T) this;
    }

    /** The bubble moves up rather than being covered when the soft keyboard opens. */
    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T softShowUp() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return (T) this;
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mClickedView != null) {
            int[] at = new int[2];
            mClickedView.getLocationOnScreen(at);
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            mBubble.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int w = mBubble.getMeasuredWidth();
            int h = mBubble.getMeasuredHeight();
            int gap = dp(4);
            int x, y;
            switch (mPosition) {
                case LEFT:
                    x = at[0] - w - gap;
                    y = at[1] + (mClickedView.getHeight() - h) / 2;
                    break;
                case RIGHT:
                    x = at[0] + mClickedView.getWidth() + gap;
                    y = at[1] + (mClickedView.getHeight() - h) / 2;
                    break;
                case BOTTOM:
                    x = at[0] + (mClickedView.getWidth() - w) / 2;
                    y = at[1] + mClickedView.getHeight() + gap;
                    break;
                default:
                    x = at[0] + (mClickedView.getWidth() - w) / 2;
                    y = at[1] - h - gap;
                    break;
            }
            if (mCalBar) {
                y -= statusBarHeight();
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = Math.max(0, x);
            params.y = Math.max(0, y);
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        super.show();
    }

    private int statusBarHeight() {
        int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : getContext().getResources().getDimensionPixelSize(id);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
