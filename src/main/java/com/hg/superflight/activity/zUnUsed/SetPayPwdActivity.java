/*
 * Lets the user set a payment password by typing it twice, and reports the outcome to the calling
 * activity. Tapping tv_complete checks that both entries match and have length 6. It then sends
 * the hashed password with the user token through NetWorkUtil.setPayPwd. Leaving through initBack
 * or the back button records the result "fail". A confirmed server success stores the pay-password
 * state in DateSharedPreferences, replaces the result with "success" and finishes.
 */
package com.hg.superflight.activity.zUnUsed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.util.EncryptionUtil;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_set_pay_pwd)
public class SetPayPwdActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.et_new_pwd)
    private EditText et_new_pwd;

    @ViewInject(R.id.et_sure_pwd)
    private EditText et_sure_pwd;

    @ViewInject(R.id.tv_complete)
    private TextView tv_complete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        initLisener();
    }

    @Override
    protected void initBack() {
        // Puts "fail" on the launching intent before the base setup, so a caller sees "fail"
        // unless a later success overwrites it. The result code is -1 (Activity.RESULT_OK) for
        // both outcomes, so callers must read the "result" extra to tell them apart.
        Intent intent = getIntent();
        intent.putExtra("result", "fail");
        setResult(-1, intent);
        super.initBack();
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra("result", "fail");
        setResult(-1, intent);
        super.onBackPressed();
    }

    private void initLisener() {
        tv_complete.setOnClickListener(this);
    }

    private void initView() {
        et_new_pwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * True only for a length of exactly 6 characters; for example "123456" passes and "12345"
     * fails. The characters themselves are not checked here.
     */
    private boolean verifyPwd(String str) {
        if (str.length() == 6) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_complete:
                // The match check runs first, so two different entries report the mismatch even
                // when one has length 6. Only matching entries reach verifyPwd.
                if (!et_new_pwd.getText().toString().equals(et_sure_pwd.getText().toString())) {
                    showToast("两次输入密码不相同");
                    break;
                }
                if (verifyPwd(et_new_pwd.getText().toString())) {
                    Map<String, Object> map = new HashMap<>();
                    // The server receives the EncryptionUtil.md5 result of the entered text, never
                    // the text itself.
                    map.put("password", EncryptionUtil.md5(et_new_pwd.getText().toString()));
                    showLoad(true, "正在设置密码");
                    NetWorkUtil.getInstance().setPayPwd(map, getToken(), new Callback.CommonCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            LogUtil.d(TAG, "onSuccess: " + result.toString());
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                // Success needs both status true and msg equal to "success",
                                // ignoring case. Any other reply, or text that fails to parse,
                                // hides the loader, shows the failure toast and keeps the screen
                                // open.
                                if (jsonObject.optBoolean("status") && jsonObject.optString("msg").equalsIgnoreCase("success")) {
                                    showLoad(false, "");
                                    showToast("密码设置成功");
                                    // The pay-password state is stored as true before the result
                                    // is switched to "success" and the activity finishes.
                                    DateSharedPreferences.getInstance().savePayPwdState(SetPayPwdActivity.this, true);
                                    Intent intent = getIntent();
                                    intent.putExtra("result", "success");
                                    setResult(-1, intent);
                                    finish();
                                } else {
                                    showLoad(false, "");
                                    showToast("密码设置失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showLoad(false, "");
                                showToast("密码设置失败");
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // A network error only hides the loading indicator and logs it. No
                            // toast is shown and the result stays "fail".
                            showLoad(false, "");
                            LogUtil.d(TAG, "onFailure: " + ex.toString());
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                } else {
                    showToast("密码必须是6位数字");
                }
                break;
            default:
                break;
        }
    }
}
