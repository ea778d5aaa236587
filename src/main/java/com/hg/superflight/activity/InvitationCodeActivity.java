/*
 * Shows an invitation code passed in the launching Intent and copies it to the system clipboard
 * when btn_copy is tapped, followed by a success toast. initView keeps the code in a field, so the
 * click handler copies the same string that is displayed.
 */
package com.hg.superflight.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hjq.toast.ToastUtils;

public class InvitationCodeActivity extends BaseActivity {

	@BindView(R.id.tv_yaoyuema)
	TextView tvYaoyuema;
	@BindView(R.id.btn_copy)
	Button btnCopy;

	private String yaoyuema;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_invitation_code;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		Intent intent = getIntent();
		// getStringExtra gives null when the "yaoyuema" extra is absent, and that null then
		// reaches both the TextView and the clip.
		yaoyuema = intent.getStringExtra("yaoyuema");
		tvYaoyuema.setText(yaoyuema);
	}

	@OnClick(R.id.btn_copy)
	public void onViewClicked() {
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
		cmb.setPrimaryClip(ClipData.newPlainText(null, yaoyuema));
		ToastUtils.show(R.string.copy_success);
	}

}
