/*
 * A dialog with no title for picking a server, with a URL field and a log checkbox. The
 * two-argument constructor builds the view and preselects the inner server for 0 or the outer
 * server for 1. Any other checkId leaves both unchecked. Pressing ok passes getSelection and
 * getLogState to the listener and then dismisses; pressing no only dismisses. getSelection prefers
 * the typed URL when it is long enough, otherwise it uses the checked button's label, otherwise an
 * empty string.
 */
package com.hg.superflight.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hg.superflight.R;

public class RadioBtnDialog extends Dialog {

	public interface OnChooseChangeListener {
		void onOk(String server, boolean logState);
	}

	private OnChooseChangeListener changeListener;

	public RadioBtnDialog(Context context, int checkId) {
		this(context, R.style.my_dialog_style, checkId);
		// Views are built only here, so an instance made with the three-argument constructor has
		// no content view or fields set.
		initView(checkId);
	}

	private TextView tv_no, tv_ok;
	private RadioButton rb_inner, rb_outer;
	private RadioGroup mRadioGroup;
	private EditText et_url;
	private CheckBox cb_put_log;

	public RadioBtnDialog(Context context, int themeResId, int checkId) {
		super(context, themeResId);
	}

	private void initView(int checkId) {
		// Android requires window features to be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.radiobtn_dialog);

		tv_no = (TextView) this.findViewById(R.id.no);
		tv_ok = (TextView) this.findViewById(R.id.ok);
		cb_put_log = (CheckBox) findViewById(R.id.cb_put_log);
		mRadioGroup = (RadioGroup) findViewById(R.id.rg_server);
		rb_inner = (RadioButton) findViewById(R.id.rb_inner_server);
		rb_inner.setText("内网服务器");
		rb_outer = (RadioButton) findViewById(R.id.rb_outer_server);
		rb_outer.setText("外网服务器");
		et_url = (EditText) findViewById(R.id.et_url);
		switch (checkId) {
		case 0:
			mRadioGroup.check(R.id.rb_inner_server);
			break;
		case 1:
			mRadioGroup.check(R.id.rb_outer_server);
			break;
		}
		this.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener is called directly, so setOnChooseChangeListener must run before ok
				// is pressed.
				changeListener.onOk(getSelection(), getLogState());
				if (RadioBtnDialog.this.isShowing()) {
					RadioBtnDialog.this.dismiss();
				}
			}
		});

		this.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (RadioBtnDialog.this.isShowing()) {
					RadioBtnDialog.this.dismiss();
				}
			}
		});
	}

	/**
	 * 设置显示字样
	 * 
	 * @param no
	 * @param ok
	 */
	public void setText(String no, String ok) {
		tv_no.setText(no);
		tv_ok.setText(ok);
	}

	/**
	 * 获取选择
	 * 
	 * @return
	 */
	public String getSelection() {
		String server = et_url.getText().toString();
		if (!verifyUrl(server)) {
			if (rb_inner.isChecked()) {
				server = rb_inner.getText().toString();
			} else if (rb_outer.isChecked()) {
				server = rb_outer.getText().toString();
			} else {
				server = "";
			}
		}
		return server;
	}

	public boolean getLogState() {
		return cb_put_log.isChecked();
	}

	private boolean verifyUrl(String s) {
		return s.length() > "http://".length() ? true : false;
	}

	/**
	 * 改变选择是的监听
	 * 
	 * @param changeListener
	 */
	public void setOnChooseChangeListener(OnChooseChangeListener changeListener) {
		this.changeListener = changeListener;
	}
}
