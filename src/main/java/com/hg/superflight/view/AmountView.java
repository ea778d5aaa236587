/*
 * Quantity stepper built in code from a minus button, a numeric EditText and a plus button, each
 * 40 dp wide. The buttons never change amount directly; they only write new text. afterTextChanged
 * parses that text, caps it at goodsStorage, stores amount and notifies the listener.
 * setGoodsStorage goes through the same text path when it has to lower the amount.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 数量加减控件：“-” 数量 “+”，数量从 1 开始，最多为库存 goodsStorage，也可以直接输入
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    /**
     * Starts at 1 to match the initial text; typing can still make it 0, because the lower limit
     * of 1 is kept only by the minus button.
     */
    private int amount = 1;
    private int goodsStorage = 1;
    private OnAmountChangeListener mListener;

    private final EditText etAmount;
    private final Button btnDecrease;
    private final Button btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int width = (int) (40 * getResources().getDisplayMetrics().density);

        btnDecrease = new Button(context);
        btnDecrease.setText("-");
        btnDecrease.setOnClickListener(this);
        addView(btnDecrease, new LayoutParams(width, LayoutParams.MATCH_PARENT));

        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setGravity(Gravity.CENTER);
        // The text is set before the watcher is added, so this first value does not reach
        // afterTextChanged or the listener.
        etAmount.setText(String.valueOf(amount));
        etAmount.addTextChangedListener(this);
        addView(etAmount, new LayoutParams(width, LayoutParams.MATCH_PARENT));

        btnIncrease = new Button(context);
        btnIncrease.setText("+");
        btnIncrease.setOnClickListener(this);
        addView(btnIncrease, new LayoutParams(width, LayoutParams.MATCH_PARENT));
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /**
     * 设置库存，数量不能超过它
     */
    public void setGoodsStorage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
        // Only lowers the amount; raising the storage leaves it unchanged. The new text passes
        // through afterTextChanged, which notifies the listener.
        if (amount > goodsStorage) {
            etAmount.setText(String.valueOf(goodsStorage));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            if (amount > 1) {
                etAmount.setText(String.valueOf(amount - 1));
            }
        } else if (v == btnIncrease) {
            if (amount < goodsStorage) {
                etAmount.setText(String.valueOf(amount + 1));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field counts as 0; a typed number above the storage is cut back to it.
        int value;
        try {
            value = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // A number too large for an int, e.g. 99999999999, lands here: amount becomes the
            // storage value while the field keeps the typed digits.
            value = goodsStorage;
        }
        if (value > goodsStorage) {
            // Rewriting the text re-enters afterTextChanged with the capped value, which then
            // stores and reports it. For example, storage 5 and typed 8 give a second pass with 5,
            // and the return keeps 8 from being reported.
            etAmount.setText(String.valueOf(goodsStorage));
            // setText leaves the cursor at the start, so this puts it after the last digit.
            etAmount.setSelection(etAmount.length());
            return;
        }
        amount = value;
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
