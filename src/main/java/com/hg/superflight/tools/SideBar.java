/*
 * Draws 27 index labels, A to Z then #, evenly down its height, and reports the label under the
 * finger. onTouchEvent maps the touch's y to a slot, keeps it in choose, notifies the listener
 * only when the slot changes, and then redraws. onDraw paints the chosen slot blue and the others
 * dark grey. Lifting or cancelling the touch clears the choice without calling the listener.
 */
package com.hg.superflight.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 国家列表右侧的字母索引条：A-Z 和 "#"，触摸到的字母回调给 OnTouchingLetterChangedListener。
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the letter under the finger, or -1 when the bar is not touched.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets an equal slice: on a 540 px bar, each slot is 540 / 27 = 20 px.
        float slot = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.DKGRAY);
            // Each letter is centred in its own slot of the bar's height.
            float y = slot * i + slot / 2 - (paint.descent() + paint.ascent()) / 2;
            // y is a baseline. ascent is negative, so subtracting half of descent + ascent lowers
            // the baseline until the middle of the glyphs sits on the slot centre.
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The same slot sum in reverse: on a 540 px bar, y = 130 gives 130 / 540 * 27 =
                // 6.5, truncated to 6, which is G. The cast truncates toward zero, so a y just
                // above the top, such as -5, still gives 0.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                // The range check drops touches dragged below the bar. The change check stops a
                // slow drag within one slot from firing again.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true keeps this view receiving the rest of the gesture.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
