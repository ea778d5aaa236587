/*
 * Signs a user in by phone number and password. onCreate fills both fields from the preference
 * store. A tap on the login button validates the input, AES-encrypts a JSON body and posts it
 * through the network singleton. When the reply's status is true, the stored login record, user
 * name, password and token are replaced and the main screen takes over; otherwise the server
 * message is shown. The same click handler also clears the fields or opens the password-reset and
 * registration screens, a second back press within two seconds ends the process, and handleMessage
 * turns messages keyed by arg1 into toasts.
 */
package com.hg.superflight.activity.UserAccountProcess;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.MainActivity;
import com.hg.superflight.activity.ModifyPwdActivity;
import com.hg.superflight.activity.RegisterActivity;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {

    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.et_pwd)
    private EditText et_pwd;
    @ViewInject(R.id.bt_login)
    private Button bt_login;
    @ViewInject(R.id.iv_delete)
    private ImageView iv_delete;
    @ViewInject(R.id.tv_forgetpwd)
    private TextView tv_forgetpwd;
    @ViewInject(R.id.tv_register)
    private TextView tv_register;
    /**
     * Preference store singleton, assigned in initView; onCreate logs the cached login record
     * through it, so initView must run first.
     */
    private DateSharedPreferences dsp;
    private String thirdType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        initView();
        setListener();
        LogUtil.d(TAG,"登陆缓存信息onCreate"+dsp.getLogin(this));

    }
    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always shows the hint because the current time minus 0 exceeds 2000.
     */
    private long clickTime = 0;

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 and 11500 ms differ by 1500, which is not over 2000, so the
        // second press exits; a press at 12500 would instead show the hint again and restart the
        // window.
        if (System.currentTimeMillis() - clickTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            finish();
            // System.exit ends the whole process after this activity finishes, not just this
            // screen.
            System.exit(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        dsp = DateSharedPreferences.getInstance();
        // Prefills both fields with what the last successful login saved.
        et_phone.setText(dsp.getUserName(this));
        et_pwd.setText(dsp.getUserPwd(this));
    }

    private void setListener() {
        iv_delete.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_forgetpwd.setOnClickListener(this);
        bt_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login://登录事件
                HideKeyboard(v);
                // Input is trimmed, so a phone number or password made only of spaces counts as
                // empty.
                String phone = et_phone.getText().toString().trim();
                String pwd = et_pwd.getText().toString().trim();
                //验证是否为空
                if (TextUtils.isEmpty(phone)) {
                    showToast("账户不能为空！");
                } else if (!Constant.isPwd(pwd)) {
                    showToast("请输入正确的密码");
                    return;
                } else if (TextUtils.isEmpty(pwd)) {
                    showToast("密码不能为空！");

                } else {
                    try {//请求后台接口
                        // Phone and password travel only inside the AES-encrypted memberJson
                        // value; type is sent unencrypted beside it.
                        Map<String, Object> params = new HashMap<>();
                        JSONObject json = new JSONObject();
                        json.put("mobile", phone);
                        json.put("password", pwd);
                        String encrypt = AESUtil.encrypt(json.toString());
                        params.put("memberJson", encrypt);
                        LogUtil.d(TAG, "onClick: " + android.os.Process.myPid());
                        params.put("type", "1");
                        // The loading dialog opened here is closed in onSuccess on both branches,
                        // in its JSON catch and in onError; onCancelled and onFinished leave it
                        // alone.
                        showLoad(true, "正在登陆中...");
                        NetWorkUtil.getInstance().getLogin(params, new Callback.CommonCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                LogUtil.d(TAG, result.toString());
                                try {
                                    JSONObject object = new JSONObject(result.toString());
                                    // A missing status reads as false and takes the failure branch
                                    // with the server's msg.
                                    if (object.optBoolean("status")) {
                                        // Inside this branch status is already true, so the toast
                                        // always shows the success text.
                                        showToast(object.optBoolean("status") ? "登陆成功！" : "" + object.optString("msg"));
                                        // The old login record is cleared before the raw reply is
                                        // saved as the new one, and the reply's data field is
                                        // stored as the token.
                                        dsp.clearLogin(LoginActivity.this);
                                        dsp.saveLogin(LoginActivity.this, result.toString());
                                        dsp.saveUserName(LoginActivity.this, phone);
                                        dsp.saveUserPwd(LoginActivity.this, pwd);
                                        dsp.saveToken(LoginActivity.this,object.optString("data"));//保存token
                                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        // finish removes the login screen, so pressing back on the
                                        // main screen does not return here.
                                        finish();
                                    } else {
                                        showToast(object.optString("msg"));
                                    }
                                    showLoad(false, "正在登陆中...");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    LogUtil.showExceptionLog(""+e.toString());
                                    showLoad(false, "正在登陆中...");
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                // Shows the throwable's message to the user, then closes the
                                // loading dialog.
                                showToast("原因：" + ex.getMessage());
                                showLoad(false, "正在登陆中...");
                                LogUtil.d(TAG, "onFailure: " + ex.getMessage());
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {

                            }
                        });

                    } catch (Exception e) {
                        // Reached by failures while building or encrypting the request, such as a
                        // JSONException or an AESUtil error, which are reported to the user as a
                        // network problem.
                        e.printStackTrace();
                        LogUtil.showExceptionLog(""+e.toString());
                        showToast("网络异常，请稍后再试！");
                    }

                }
                break;
            case R.id.iv_delete:  //清空手机和密码
                et_phone.setText("");
                et_pwd.setText("");
                break;
            case R.id.tv_forgetpwd://忘记密码
                Intent i = new Intent(this, ModifyPwdActivity.class);
                // The name extra set to forget_pwd is what ModifyPwdActivity receives for this
                // entry path.
                i.putExtra("name", "forget_pwd");
                startActivity(i);
                break;
            case R.id.tv_register://注册
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

    // 仅组装第三方登录参数，未发送请求
    private void checkThirdLogin(String uid, String thirdType) {

        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("thirdType", thirdType);
        params.put("type", "1");
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Dispatches on arg1, not what: 2 carries an exception object in obj, 3 is a cancel, and
        // other values do nothing.
        switch (msg.arg1) {
            case 2: {
                // 微信客户端不可用时提示安装
                String expName = msg.obj.getClass().getSimpleName();
                if ("WechatClientNotExistException".equals(expName)
                        || "WechatTimelineNotSupportedException".equals(expName)
                        || "WechatFavoriteNotSupportedException".equals(expName)) {
                    Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 3:
                Toast.makeText(this, "取消····", Toast.LENGTH_SHORT).show();
                break;
        }
        // Returns false, so the message counts as not handled by this callback.
        return false;
    }

}
