/*
 * A two-option selector built from an inflated layout. Tapping either half paints it with the
 * selected background and text colours and the other half with the unselected ones, then reports 0
 * for the true half or 1 for the false half. The four colour fields are shared by both click
 * handlers, so the setters change how later taps paint whichever side is chosen. The layout is
 * inflated with a null root and stays detached here; each setter returns it so a caller can place
 * it.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;

/**
 * 自定义开关按钮（true/false）
 */
public class MySwitch extends LinearLayout {

	private LinearLayout linearlayout;
	private TextView tvTrue;
	private TextView tvFalse;
	private OnSelectChangedListener onSelectChangedListener;
	private Context context;
	private LinearLayout ll_true;
	private LinearLayout ll_false;
	/**
	 * Default colours, used until a setter replaces them.
	 */
	private int layout_selectedColor = Color.parseColor("#73BDF6");
	private int layout_unselectedColor = Color.parseColor("#ffffff");
	private int text_selectedColor = Color.parseColor("#FFFFFF");
	private int text_unselectedColor = Color.parseColor("#000000");

	public MySwitch(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		// A null root means the inflated layout is not attached to this view.
		linearlayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_my_switch, null);
		tvTrue = (TextView) linearlayout.findViewById(R.id.tv_true);
		tvFalse = (TextView) linearlayout.findViewById(R.id.tv_false);
		ll_true = (LinearLayout) linearlayout.findViewById(R.id.ll_true);
		ll_false = (LinearLayout) linearlayout.findViewById(R.id.ll_false);
		ll_true.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ll_true.setBackground(new ColorDrawable(layout_selectedColor));
						ll_false.setBackground(new ColorDrawable(layout_unselectedColor));
						tvTrue.setTextColor(text_selectedColor);
						tvFalse.setTextColor(text_unselectedColor);

						// Called directly, so a listener must be registered with
						// setOnClickDeleteListener before the first tap.
						onSelectChangedListener.onSelectChanged(0);
					}
				});
		ll_false.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ll_false.setBackground(new ColorDrawable(layout_selectedColor));
						ll_true.setBackground(new ColorDrawable(layout_unselectedColor));
						tvFalse.setTextColor(text_selectedColor);
						tvTrue.setTextColor(text_unselectedColor);
						onSelectChangedListener.onSelectChanged(1);
					}
				});
	}

	public void setOnClickDeleteListener(OnSelectChangedListener onSelectChangedListener) {
		this.onSelectChangedListener = onSelectChangedListener;
	}

	public interface OnSelectChangedListener {
		void onSelectChanged(final int position);
	}

	public LinearLayout setTrueText(String string) {
		tvTrue.setText(string);
		return linearlayout;

	}

	/**
	 * The colour becomes the selected text colour for both halves, so the false half also uses it
	 * when chosen.
	 */
	public LinearLayout setTrueTextAndColor(String string, int selectColor) {
		text_selectedColor = selectColor;
		tvTrue.setText(string);
		tvTrue.setTextColor(selectColor);
		return linearlayout;
	}

	public LinearLayout setFalseText(String string) {
		tvFalse.setText(string);
		return linearlayout;
	}

	/**
	 * Stored as the unselected text colour, so it also applies to the true half whenever the false
	 * half is chosen.
	 */
	public LinearLayout setFalseTextAndColor(String string, int unSelectColor) {
		text_unselectedColor = unSelectColor;
		tvFalse.setText(string);
		tvFalse.setTextColor(unSelectColor);
		return linearlayout;
	}

	/**
	 * Painted on the true half now, and used for the false half's background whenever it is
	 * selected later.
	 */
	public LinearLayout setTrueLayoutColor(int selectColor) {
		layout_selectedColor = selectColor;
		Drawable drawable = new ColorDrawable(selectColor);
		ll_true.setBackground(drawable);
		return linearlayout;
	}

	/**
	 * Likewise used for the true half's background once the false half is selected.
	 */
	public LinearLayout setFalseLayoutColor(int unSelectColor) {
		layout_unselectedColor = unSelectColor;
		Drawable drawable = new ColorDrawable(unSelectColor);
		ll_false.setBackground(drawable);
		return linearlayout;
	}

}
