/*
 * Takes payment-password entries through a PasswordView, and its completion callback uses count to
 * decide what each entry means. With the source extra "Finger", each entry is MD5-hashed and sent
 * to verifyPayPwd, and success opens OpenFingerPayActivity. With no source, the first entry is the
 * old password, the second is the new one (this also reveals the confirm button), and later
 * entries are the confirmation. The confirm button compares the two new entries and sends the old
 * and new passwords as MD5 hashes to modifyPayPwd. If the server rejects the old password, the
 * flow returns to the first step.
 */
package com.hg.superflight.activity.PersonalCenter.SafeOfAccount;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.EncryptionUtil;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.MyFilletRecView;
import com.hg.superflight.view.PasswordView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_modify_pay_pwd)
public class ModifyPayPwdActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(R.id.fr_sure_modify_pwd)
    private MyFilletRecView fr_sure_modify_pwd;
    @ViewInject(R.id.tv_tips)
    private TextView tv_tips;
    @ViewInject(R.id.pv_modify_pwd)
    private PasswordView pv_modify_pwd;
    /**
     * The three entries are kept as typed and hashed only when a request is built.
     */
    private String oldPwd;
    private String firstPwd;
    private String secondPwd;
    /**
     * Entry step: 0 means old password or verification, 1 means new password, 2 means
     * confirmation. A wrong old password resets it to 0 and a mismatch sets it to 1.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        setLisener();
    }

    private void setLisener() {
        fr_sure_modify_pwd.setOnClickListener(this);
    }

    private void initView() {
        fr_sure_modify_pwd.setColor(Color.parseColor("#07C160"),Color.parseColor("#06AE56"),Color.WHITE)
                .setAngle(5).setText("完成");
        ShowKeyboard(pv_modify_pwd);
        pv_modify_pwd.setOnPwdInputCompleteLisener(new PasswordView.OnPwdInputCompleteLisener() {
            @Override
            public void OntoDo() {
                // In Finger mode count is never incremented, so every completed entry goes through
                // verification again.
                if (count == 0) {
                    // A non-null source other than "Finger" makes a first entry do nothing.
                    if (getIntent().getStringExtra("source") != null) {
                        if (getIntent().getStringExtra("source").equalsIgnoreCase("Finger")) {
                            // 开通指纹支付
                            String pwd = pv_modify_pwd.getPassword();
                            // The field is cleared before the request, so it is empty whichever
                            // way verification ends.
                            pv_modify_pwd.clear();
                            showLoad(true,"验证支付密码中..");
                            Map<String,Object> map = new HashMap<>();
                            map.put("paymentPassword", EncryptionUtil.md5(pwd));
                            NetWorkUtil.getInstance().verifyPayPwd(map, getToken(), new Callback.CommonCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    LogUtil.d(TAG, "onSuccess: " + result.toString());
                                    try {
                                        JSONObject jsonObject = new JSONObject(result.toString());
                                        // Finishing after starting the next screen means Back from
                                        // fingerprint enrolment does not return to password entry.
                                        if (jsonObject.optBoolean("status")) {
                                            showLoad(false,"");
                                            LogUtil.d(TAG, "onSuccess: 哈哈");
                                            startActivity(new Intent(ModifyPayPwdActivity.this, OpenFingerPayActivity.class));
                                            finish();
                                        } else {
                                          // Only this exact server message resets the step and
                                          // prompt; any other message is shown as a toast
                                          // unchanged.
                                          if (jsonObject.optString("msg").equals("密码输入错误")) {
                                              showLoad(false,"");
                                              showToast("原始密码输入错误");
                                              count = 0;
                                              tv_tips.setText("请输入支付密码，以验证身份");
                                              pv_modify_pwd.clear();
                                          } else {
                                              showLoad(false,"");
                                              showToast(jsonObject.optString("msg"));
                                          }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        showLoad(false,"");
                                        showToast("验证支付密码失败");
                                    }
                                }
                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    // A network failure clears the field and hides the loader
                                    // without a toast.
                                    pv_modify_pwd.clear();
                                    showLoad(false,"");
                                    LogUtil.d(TAG, "onFailure: " + ex.toString());
                                }

                                @Override
                                public void onCancelled(CancelledException cex) {

                                }

                                @Override
                                public void onFinished() {

                                }
                            });
                        }
                    } else {
                        // 正常更改支付密码
                        oldPwd = pv_modify_pwd.getPassword();
                        // The old password is stored first and the prompt switches so that the
                        // next entry is read as the new password.
                        tv_tips.setText("请设置支付密码，用于支付验证");
                        pv_modify_pwd.clear();
                        count++;
                    }
                } else if (count == 1) {
                    firstPwd = pv_modify_pwd.getPassword();
                    tv_tips.setText("请再次填写以确认");
                    pv_modify_pwd.clear();
                    // The confirm button becomes visible only once a new password has been
                    // entered.
                    fr_sure_modify_pwd.setVisibility(View.VISIBLE);
                    count++;
                } else {
                    // count stays 2, so each further entry just overwrites the confirmation value.
                    secondPwd = pv_modify_pwd.getPassword();
                    fr_sure_modify_pwd.setClickable(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fr_sure_modify_pwd:
                // Example: entries "123456" then "123456" send the request; "123456" then "654321"
                // take the mismatch branch below.
                if (firstPwd.equals(secondPwd)) {
                    Map<String,Object> map = new HashMap<>();
                    // Both passwords are hashed with the same MD5 helper used for verification, so
                    // the server compares hashes.
                    map.put("oldPassword", EncryptionUtil.md5(oldPwd));
                    map.put("newPassword",EncryptionUtil.md5(firstPwd));
                    NetWorkUtil.getInstance().modifyPayPwd(map, getToken(), new Callback.CommonCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            LogUtil.d(TAG, "onSuccess: " + result);
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                if (jsonObject.optBoolean("status")) {
                                    showToast("密码修改成功");
                                    finish();
                                } else {
                                    // Resetting to step 0 and hiding the button restarts from the
                                    // old password; firstPwd and secondPwd keep their values until
                                    // they are overwritten.
                                    if (jsonObject.optString("msg").equals("原始密码输入错误")) {
                                        showToast("原始密码输入错误");
                                        count = 0;
                                        fr_sure_modify_pwd.setVisibility(View.GONE);
                                        tv_tips.setText("请输入支付密码，以验证身份");
                                        pv_modify_pwd.clear();
                                    } else {
                                        showToast(jsonObject.optString("msg"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            LogUtil.d(TAG, "onFailure: " + ex.toString());
                            showToast("网络异常，请稍后重试");
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                } else {
                    // The mismatch branch goes back to the new-password step but leaves the
                    // confirm button visible. It stores whatever the field holds now as firstPwd
                    // before clearing it.
                    count = 1;
                    firstPwd = pv_modify_pwd.getPassword();
                    pv_modify_pwd.clear();
                    tv_tips.setText("请设置支付密码，用于支付验证");
                }
                break;
        }
    }

}
