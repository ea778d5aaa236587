/*
 * Checks a new password typed twice and packs it, with the mobile number from the intent, into a
 * JSON string encrypted by AESUtil. It then posts that string with the intent's verification code
 * through ResetPwdApi. Only the bt_sure tap does any work, because initView and initData are
 * empty. On the success code it shows a toast and finishes. Any other code shows the server's
 * message or a default text.
 */
package com.hg.superflight.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.easyapi.api.ResetPwdApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import org.json.JSONObject;

/**
 * 忘记密码第二步：为验证过的手机号（"mobile"，验证码在 "code"）设置新的登录密码
 */
public class SetPwdActivity extends BaseActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.bt_sure)
    Button btSure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.bt_sure)
    public void onViewClicked(View view) {
        String pwd = etPwd.getText().toString().trim();
        // Length is counted after trimming. For example, " abc12 " becomes "abc12", which has 5
        // characters and is rejected.
        if (pwd.length() < 6) {
            ToastUtils.show("密码至少6位");
            return;
        }
        // Both entries are trimmed before comparing, so they match even when only surrounding
        // spaces differ.
        if (!pwd.equals(etPwdAgain.getText().toString().trim())) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        String memberJson;
        try {
            JSONObject jsonObject = new JSONObject();
            // Without a "mobile" extra, getStringExtra gives null, and org.json's put with a null
            // value leaves the key out.
            jsonObject.put("mobile", getIntent().getStringExtra("mobile"));
            jsonObject.put("password", pwd);
            memberJson = AESUtil.encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        HideKeyboard(view);
        EasyHttp.post(this)
                .api(new ResetPwdApi(getIntent().getStringExtra("code"), memberJson))
                .request(new HttpCallback<BeanPublic>(this) {
                    @Override
                    public void onSucceed(BeanPublic result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            ToastUtils.show("密码设置成功，请重新登录");
                            finish();
                        } else {
                            // A null or empty server message falls back to the default failure
                            // text.
                            ToastUtils.show(TextUtils.isEmpty(result.getMsg()) ? "密码设置失败" : result.getMsg());
                        }
                    }
                });
    }
}
