// Stand-in for com.hjq:titlebar's TitleBar (not served here): a bar with a back text on the
// left, the title in the middle and an optional text on the right. Taps on the left and right
// views go to the OnTitleBarListener.
// Layouts may set the texts with app:title, app:leftTitle and app:rightTitle and icons with
// app:leftIcon and app:rightIcon; they are read by name, so each needs an <attr> in the app's
// resources (appcompat already declares "title"). Without app:leftTitle the left side shows
// "返回"; app:leftTitle="" hides it.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        mLeftView = newText(context, Gravity.START | Gravity.CENTER_VERTICAL, padding);
        // The title view gets no click listener, so taps on it reach no one. The library's
        // OnTitleBarListener also has onTitleClick for them.
        mTitleView = newText(context, Gravity.CENTER, padding);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mRightView = newText(context, Gravity.END | Gravity.CENTER_VERTICAL, padding);
        mLeftView.setOnClickListener(this);
        mRightView.setOnClickListener(this);

        CharSequence left = readText(attrs, "leftTitle");
        mLeftView.setText(left != null ? left : "返回");
        setTitle(readText(attrs, "title"));
        setRightTitle(readText(attrs, "rightTitle"));
        setIcon(mLeftView, readDrawable(attrs, "leftIcon"));
        setIcon(mRightView, readDrawable(attrs, "rightIcon"));
        updateVisibility(mLeftView);
    }

    private TextView newText(Context context, int gravity, int padding) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setRightTitle(CharSequence title) {
        mRightView.setText(title);
        updateVisibility(mRightView);
        return this;
    }

    public TextView getRightView() {
        return mRightView;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    private void setIcon(TextView view, Drawable icon) {
        if (icon != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            updateVisibility(view);
        }
    }

    /** A side with neither text nor icon takes no room and no taps. */
    private static void updateVisibility(TextView view) {
        boolean empty = TextUtils.isEmpty(view.getText()) && view.getCompoundDrawables()[0] == null;
        view.setVisibility(empty ? GONE : VISIBLE);
    }

    private CharSequence readText(AttributeSet attrs, String name) {
        TypedArray array = obtain(attrs, name);
        if (array == null) {
            return null;
        }
        CharSequence text = array.hasValue(0) ? array.getText(0) : null;
        if (text == null && array.hasValue(0)) {
            text = "";
        }
        array.recycle();
        return text;
    }

    private Drawable readDrawable(AttributeSet attrs, String name) {
        TypedArray array = obtain(attrs, name);
        if (array == null) {
            return null;
        }
        Drawable drawable = array.getDrawable(0);
        array.recycle();
        return drawable;
    }

    private TypedArray obtain(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) {
            return null;
        }
        return getContext().obtainStyledAttributes(attrs, new int[]{id});
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
