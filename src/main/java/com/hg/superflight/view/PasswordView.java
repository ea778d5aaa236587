/*
 * Collects up to six digits in mPassword and draws six boxes, with a dot in each filled box.
 * Digits arrive either from a soft keyboard through the InputConnection's commitText or from key
 * events in onKeyDown; deletions come from deleteSurroundingText or the DEL key. input rejects
 * anything that is not 0-9 or that would exceed six digits, and calls OntoDo when the sixth digit
 * lands. Every change invalidates the view so onDraw shows the new count.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * 6 位数字密码输入框：6 个方格，每输入一位显示一个圆点，输满 6 位回调 OntoDo()
 */
public class PasswordView extends View {

    private static final int LENGTH = 6;

    private final StringBuilder mPassword = new StringBuilder();
    private OnPwdInputCompleteLisener mListener;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focus in touch mode lets requestFocus in onTouchEvent succeed, so the keyboard targets
        // this view.
        setFocusable(true);
        setFocusableInTouchMode(true);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.GRAY);
        mBoxPaint.setStrokeWidth(2);
        mDotPaint.setColor(Color.BLACK);
    }

    public void setOnPwdInputCompleteLisener(OnPwdInputCompleteLisener listener) {
        mListener = listener;
    }

    /**
     * 已输入的密码（0 到 6 位数字）
     */
    public String getPassword() {
        return mPassword.toString();
    }

    /**
     * 清空已输入的密码
     */
    public void clear() {
        mPassword.setLength(0);
        invalidate();
    }

    private void input(char c) {
        if (c >= '0' && c <= '9' && mPassword.length() < LENGTH) {
            mPassword.append(c);
            invalidate();
            // Checked only after an append, so OntoDo fires once per fill; deleting the sixth
            // digit and typing it again fires it again.
            if (mPassword.length() == LENGTH && mListener != null) {
                mListener.OntoDo();
            }
        }
    }

    private void delete() {
        if (mPassword.length() > 0) {
            mPassword.deleteCharAt(mPassword.length() - 1);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        // Consumes every event, so the ACTION_UP of the same gesture also arrives here.
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the input method that this view takes text, so showSoftInput opens a keyboard for
        // it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Each committed character goes through input, so pasting 12345678 keeps 123456,
                // fires OntoDo once and drops the rest.
                for (int i = 0; i < text.length(); i++) {
                    input(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Each of the beforeLength characters removes the last digit; deletions on an
                // empty password do nothing.
                for (int i = 0; i < beforeLength; i++) {
                    delete();
                }
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Maps KEYCODE_0..KEYCODE_9 to digits; for example, KEYCODE_7 gives '0' + 7 = '7'.
            input((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float boxWidth = (float) getWidth() / LENGTH;
        float height = getHeight();
        for (int i = 0; i < LENGTH; i++) {
            float left = i * boxWidth;
            // Inset by 1 px so the 2 px stroke, which is centred on the edge, stays inside the
            // view. For example, width 600 and height 100 give boxes 100 wide and dots of radius
            // 100 / 6 ≈ 16.7.
            canvas.drawRect(left + 1, 1, left + boxWidth - 1, height - 1, mBoxPaint);
            if (i < mPassword.length()) {
                canvas.drawCircle(left + boxWidth / 2, height / 2, Math.min(boxWidth, height) / 6, mDotPaint);
            }
        }
    }

    public interface OnPwdInputCompleteLisener {
        void OntoDo();
    }
}
