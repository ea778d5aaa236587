/*
 * Checks a phone number and an image captcha before opening the phone verification step. The
 * captcha picture and its expected code come from the Code singleton and are kept in getCode;
 * tapping the picture draws a new one and re-reads the code. When both fields pass,
 * PhoneVerificationActivity starts with the typed mobile and the "name" extra this screen was
 * opened with, and this screen finishes.
 */
package com.hg.superflight.activity.CommonActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.hg.superflight.R;
import com.hg.superflight.activity.zUnUsed.PhoneVerificationActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.view.Code;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_modify_password)
public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.iv_code)
    private ImageView iv_code;
    @ViewInject(R.id.bt_next)
    private Button bt_next;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.et_vercode)
    private EditText et_vercode;

    /**
     * Expected captcha text, re-read right after each new picture is requested so it stays paired
     * with the image on screen.
     */
    private String getCode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before initView, because the @ViewInject fields are filled inside
        // BaseActivity.onCreate.
        super.onCreate(savedInstanceState);
        initBack();
        initView();
    }

    private void initView() {
        iv_code.setImageBitmap(Code.getInstance().getBitmap());
        bt_next.setOnClickListener(this);
        iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    iv_code.setImageBitmap(Code.getInstance().getBitmap());
                    getCode = Code.getInstance().getCode();
            }
        });

        // Reads the code once for the first picture, set just above.
        getCode = Code.getInstance().getCode();
    }

    @Override
    public void onClick(View v) {
        // Only bt_next is handled; the picture has its own listener in initView.
        switch (v.getId()){
            case R.id.bt_next:
                HideKeyboard(v);
                String phone = et_phone.getText().toString().trim();
                String code = et_vercode.getText().toString().trim();
                // Checks run in order phone, empty code, then mismatch, so only the first problem
                // found is shown. The phone is checked only for being empty, not for its format.
                if (TextUtils.isEmpty(phone))
                    showToast("手机号码不能为空！");
                else if (code == null || code.equals("")){
                    showToast("没有填写验证码!");
                }else if (!code.equals(getCode)) {
                    showToast("验证码填写不正确!");
                }else {
                    Intent i = new Intent(this,PhoneVerificationActivity.class);
                    i.putExtra("mobile",phone);
                    LogUtil.d(TAG, "onClick: "+getIntent().getStringExtra("name"));
                    // Forwards the name extra unchanged; if this screen got none, null is passed
                    // on.
                    i.putExtra("name",getIntent().getStringExtra("name"));
                    startActivity(i);
                    // Finishing here removes this screen, so pressing back on the next one does
                    // not return to it.
                    finish();
                }
                break;
        }

    }

}
