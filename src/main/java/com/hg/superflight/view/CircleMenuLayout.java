/*
 * View group that places its children evenly on a circle around its centre.
 * setMenuItemIconsAndTexts adds one child per icon and text pair: a 48 dp icon above a label, and
 * a click reports the child's index. onMeasure lets each child take its natural size. onLayout
 * places child i at -90 + 360·i/count degrees, so item 0 sits at the top and the rest follow
 * clockwise.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 圆形菜单：各菜单项（图标 + 文字）均匀排在一个圆上，第一项在正上方，顺时针排列
 */
public class CircleMenuLayout extends ViewGroup {

    private OnMenuItemClickListener mOnMenuItemClickListener;

    public CircleMenuLayout(Context context) {
        super(context);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置菜单项的图标和文字，按下标一一对应
     */
    public void setMenuItemIconsAndTexts(int[] resIds, List<String> texts) {
        // Icons or texts beyond the shorter of the two are ignored. Children are only appended, so
        // a second call adds more items to the same circle instead of replacing them.
        int count = Math.min(resIds.length, texts.size());
        for (int i = 0; i < count; i++) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            int size = dp(48);
            icon.setImageResource(resIds[i]);
            item.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(getContext());
            text.setText(texts.get(i));
            text.setGravity(Gravity.CENTER);
            item.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // The lambda needs an effectively final copy of the loop index.
            final int pos = i;
            item.setOnClickListener(v -> {
                if (mOnMenuItemClickListener != null) {
                    mOnMenuItemClickListener.itemClick(v, pos);
                }
            });
            addView(item);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With no height limit, e.g. inside a ScrollView, the view becomes square, as tall as it
        // is wide.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        }
        // UNSPECIFIED lets each item be as large as its content asks.
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // The centre is in this view's own coordinates, because child.layout positions are
        // relative to this view.
        float cx = (r - l) / 2f;
        float cy = (b - t) / 2f;
        // Items sit on a circle well inside the smaller side, so none is cut off at the edge.
        float radius = Math.min(r - l, b - t) * 0.36f;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // With 4 items the angles are -90, 0, 90 and 180 degrees: top, right, bottom, left.
            // Screen y grows downward, so a growing angle moves clockwise.
            double angle = Math.toRadians(-90 + 360.0 * i / count);
            // Subtracting half the measured size centres each item on its point of the circle
            // instead of putting its top-left corner there.
            int x = (int) (cx + radius * Math.cos(angle) - child.getMeasuredWidth() / 2f);
            int y = (int) (cy + radius * Math.sin(angle) - child.getMeasuredHeight() / 2f);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);
    }
}
