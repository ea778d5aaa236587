// Stand-in for com.github.ittianyu:BottomNavigationViewEx (not served here): material's
// BottomNavigationView with the few extras the app uses: turning off the label and shifting
// animations and reaching and resizing one item's icon.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /** Without animation the checked item's label keeps the size of the others. */
    public void enableAnimation(boolean enable) {
        if (enable) {
            return;
        }
        BottomNavigationMenuView menuView = getMenuView();
        for (int i = 0; i < menuView.getChildCount(); i++) {
            TextView small = null, large = null;
            for (View view : descendants(menuView.getChildAt(i))) {
                if (view instanceof TextView) {
                    if (small == null) {
                        small = (TextView) view;
                    } else {
                        large = (TextView) view;
                    }
                }
            }
            if (small != null && large != null) {
                large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
            }
        }
    }

    /** Without shifting mode every item shows its label, checked or not. */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /** Without item shifting the checked item does not move its icon sideways. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** The icon view of the item at position. */
    public ImageView getIconAt(int position) {
        for (View view : descendants(getMenuView().getChildAt(position))) {
            if (view instanceof ImageView) {
                return (ImageView) view;
            }
        }
        return null;
    }

    /** Icon size of one item, in dp. */
    public void setIconSizeAt(int position, float width, float height) {
        ImageView icon = getIconAt(position);
        ViewGroup.LayoutParams lp = icon.getLayoutParams();
        lp.width = dp2px(getContext(), width);
        lp.height = dp2px(getContext(), height);
        icon.setLayoutParams(lp);
    }

    /** Space above one item's icon, in pixels. */
    public void setIconMarginTop(int position, int marginTop) {
        ImageView icon = getIconAt(position);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) icon.getLayoutParams();
        lp.topMargin = marginTop;
        icon.setLayoutParams(lp);
    }

    private BottomNavigationMenuView getMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomNavigationMenuView) {
                return (BottomNavigationMenuView) getChildAt(i);
            }
        }
        throw new IllegalStateException("no menu view");
    }

    private static java.util.List<View> descendants(View root) {
        java.util.List<View> views = new java.util.ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    views.add(group.getChildAt(j));
                }
            }
        }
        return views;
    }
}
