/*
 * Registers a new account with a phone number, an SMS code and a password. Tapping send first asks
 * the server whether the number is free. If it is, a background thread counts the shared time
 * field down from 60 once a second and posts to mhandler, which redraws the countdown, requests
 * the SMS when time reaches 55 and restores the button at the end. The register button validates
 * the form, AES-encrypts phone, password and member type, and posts them with the code, or passes
 * them to getThirdLogin when a third-party uid is stored. Five quick taps on the title open a
 * dialog that switches the server mode and log level.
 */
package com.hg.superflight.activity.UserAccountProcess;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.RadioBtnDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 注册界面
 *
 */
@ContentView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity implements View.OnClickListener {


    @ViewInject(R.id.tv_send)
    private TextView tv_send;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_home)
    private TextView tv_home;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;//手机号
    @ViewInject(R.id.et_code)
    private EditText et_code;//验证码
    @ViewInject(R.id.iv_true)
    private CheckBox iv_true;//是否同意协议
    @ViewInject(R.id.et_pwd)
    private EditText et_pwd;//密码
    @ViewInject(R.id.et_repwd)
    private EditText et_repwd;//确认的密码
    @ViewInject(R.id.btn_goslept)
    private Button btn_goslept;//注册按钮
    @ViewInject(R.id.tv_user_agreement)
    private TextView tv_user_agreement;//用户协议
    private DateSharedPreferences dsp;
    private NetWorkUtil networkUtil;
    /**
     * Countdown seconds shared by the timer thread, which decrements it, and mhandler, which shows
     * it and resets it to 60 when the countdown ends.
     */
    private int time = 60;
    /**
     * Timestamps of the latest title taps, oldest first; null until the first tap and set back to
     * null after the dialog opens, so its length comes from the n of the next call.
     */
    long[] mHits = null;
    /**
     * Server mode: 0 for the intranet choice, 1 for the external network choice, 2 for a custom
     * server; it is read from and saved to preferences.
     */
    int currentMode = 0;
    /**
     * Set in onDestroy; volatile so the timer thread sees the change and stops looping, and the
     * handler drops messages that arrive afterwards.
     */
    private volatile boolean destroyed = false;
    @SuppressLint("HandlerLeak")
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            if (msg.what == -9) {//刷新倒计时
                tv_send.setText("重新发送" + time);
            } else if (msg.what == -1) {//发送短信验证码
                Map<String, Object> params = new HashMap<>();
                // The phone field is read when this message is handled, about five seconds after
                // the check, so an edit made in between changes the number that gets the SMS.
                params.put("mobile", et_phone.getText().toString());
                networkUtil.getSMS(params, new org.xutils.common.Callback.CommonCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        LogUtil.d(TAG, result.toString());
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        showToast("请求失败" + ex.getMessage());
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            } else {//倒计时结束，恢复按钮
                // Makes the button usable again and resets time to 60, so the next send starts a
                // full countdown.
                tv_send.setText("获取验证码");
                tv_send.setClickable(true);
                time = 60;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        initView();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // Drops queued countdown messages; with destroyed already set, the handler also ignores
        // any that the running thread still posts.
        mhandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void initView() {
        // A non-empty title extra relabels the header for account binding; the text is fixed and
        // not taken from the extra.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            tv_home.setText("账户绑定");
        }
        dsp = DateSharedPreferences.getInstance();
        networkUtil = NetWorkUtil.getInstance();
        btn_goslept.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        tv_user_agreement.setOnClickListener(this);
        tv_home.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_goslept: //注册
                // Checks run in order and only the first failure is shown: agreement, phone, code,
                // password, confirmation, then whether the two passwords match. Fields are not
                // trimmed, so spaces count as input.
                if (!iv_true.isChecked()) {
                    showToast("请勾选用户协议！");
                } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showToast("请输入您的手机号！");
                } else if (TextUtils.isEmpty(et_code.getText().toString())) {
                    showToast("请输入验证码！");
                } else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                    showToast("请输入密码！");
                } else if (TextUtils.isEmpty(et_repwd.getText().toString())) {
                    showToast("请输入确认密码！");
                } else if (!et_pwd.getText().toString().equals(et_repwd.getText().toString())) {
                    showToast("密码输入的不一致!");
                } else {
                    getHttpRegister();
                }

                break;
            // Each title tap counts toward the five-tap gesture handled in onDisplaySettingButton.
            case R.id.tv_home:onDisplaySettingButton(5);break;
            case R.id.tv_send://发送验证码
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showToast("请输入您的手机号！");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("mobile", et_phone.getText().toString());
                    Log.i("phone", "------" + et_phone.getText().toString());
                    // getCheck asks whether the number may register: code 200 with data false
                    // means it is already taken, code 200 with data true starts the countdown, and
                    // any other code does nothing.
                    NetWorkUtil.getInstance().getCheck(et_phone.getText().toString(), new Callback.CommonCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            Log.i("user0", "------" + result.toString());
                            try {
                                JSONObject j = new JSONObject(result.toString());
                                if (j.optString("code").equals("200")) {
                                    if (!j.optBoolean("data")) {
                                        showToast("手机号码已注册！");
                                    } else {
                                        // Disables the button for the countdown; mhandler makes it
                                        // clickable again when the thread ends.
                                        tv_send.setClickable(false);
                                        tv_send.setText(time + "");
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Trace: with time at 60 the thread shows 60,
                                                // sleeps, and time becomes 59; at 55 the SMS request
                                                // follows that second's redraw. After the pass that
                                                // shows 1, time is 0, the loop exits and -8 restores
                                                // the button. The loop also stops once destroyed is
                                                // set.
                                                while (time > 0 && !destroyed) {
                                                    mhandler.sendEmptyMessage(-9);
                                                    if (time <= 0) {
                                                        break;
                                                    }
                                                    if (time == 55) {
                                                        mhandler.sendEmptyMessage(-1);
                                                    }

                                                    try {
                                                        Thread.sleep(1000);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                    time--;
                                                }
                                                // -8 matches neither named code, so it reaches the
                                                // handler's final branch.
                                                mhandler.sendEmptyMessage(-8);
                                            }
                                        }).start();
                                    }
                                }
                            } catch (JSONException e) {
                                LogUtil.d(TAG, "注册时发送验证码异常 " + e.toString());
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Log.i("user1", "------" + ex.toString());

                            showToast("获取失败！");
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {
                        }

                        @Override
                        public void onFinished() {
                        }
                    });
                }
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(RegisterActivity.this, UserAgreementActivity.class));
                break;
        }

    }

    /**
     *需要点击n次的长度
     * 需要点击五次
     */
    public void onDisplaySettingButton(int n) {
        if (null == mHits) {
            mHits = new long[n];
        }
        // Sliding window: each tap shifts the array left and puts the new uptime last, so mHits[0]
        // holds the tap from n-1 taps earlier. With n = 5, taps at 0, 300, 600, 900 and 1200 ms
        // leave 0 in mHits[0], and 1200 - 0 <= 1500 opens the dialog. Slots not yet filled hold 0
        // and are compared against uptime since boot.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - mHits[0] <= 1500) {
            // Clearing mHits means the next gesture needs n fresh taps.
            mHits = null;
            currentMode = DateSharedPreferences.getInstance().getCurrentMode(this);
            RadioBtnDialog radioBtnDialog = new RadioBtnDialog(this, currentMode);
            radioBtnDialog.setOnChooseChangeListener(new RadioBtnDialog.OnChooseChangeListener() {
                @Override
                public void onOk(String no, boolean log_state) {
                    LogUtil.d(TAG, "onOk: " + no + " " + no.length());
                    // The chosen label sets the mode; any other text is treated as a custom server
                    // address, saved first, and gives mode 2.
                    if (no.equalsIgnoreCase("内网服务器")) {
                        currentMode = 0;
                        setMode(currentMode);
                        showToast("已切换到内网");
                    } else if (no.equalsIgnoreCase("外网服务器")) {
                        currentMode = 1;
                        setMode(currentMode);
                        showToast("已切换到外网");
                    } else {
                        DateSharedPreferences.getInstance().saveOtherServer(RegisterActivity.this, no);
                        currentMode = 2;
                        setMode(currentMode);
                        showToast("已切换到自定义服务器");
                    }
                    // The log level is raised and saved only when log_state is true; false leaves
                    // the stored value unchanged.
                    if (log_state) {
                        DateSharedPreferences.getInstance().saveCurrentDebugLever(RegisterActivity.this, log_state);
                        LogUtil.setLevel(1);
                    }
                    LogUtil.d(TAG, "onOk: " + currentMode + " " + no);
                    // The mode is saved on every confirmation, whichever branch chose it.
                    DateSharedPreferences.getInstance().saveCurrentMode(RegisterActivity.this, currentMode);
                }
            });
            radioBtnDialog.show();
        }
    }

    /**
     * 注册
     */
    private void getHttpRegister() {
        try {
            Map<String, Object> params = new HashMap<>();
            JSONObject json = new JSONObject();
            json.put("mobile", et_phone.getText().toString());
            json.put("password", et_pwd.getText().toString());
            // memberType is fixed to 1 for accounts created here.
            json.put("memberType", 1);
            String encrypt = AESUtil.encrypt(json.toString());
            Log.e("memberJson", "---" + encrypt);
            params.put("memberJson", encrypt);
            //判断是否有三方登录
            if (TextUtils.isEmpty(dsp.getThirdUid(this))) {//手机号注册
                params.put("code", et_code.getText().toString());
                showLoad(true, "正在注册中...");
                getRegister(params);
            } else {
                //需要添加两个参数
                showLoad(true, "正在注册登陆中...");
                // A stored third-party uid turns registration into a binding request: uid and
                // thirdType take the place of the SMS code in the params.
                params.put("uid", dsp.getThirdUid(this));
                params.put("thirdType", dsp.getThirdType(this));
                getThirdLogin(params);
            }
        } catch (Exception e) {
            // Errors while building or encrypting the body are only printed here.
            e.printStackTrace();
        }
    }


    /**
     * Posts the registration. A true status opens the login screen and closes this one; otherwise
     * the server message is shown. The loading dialog is closed on every path, including a reply
     * that cannot be parsed.
     */
    private void getRegister(Map<String, Object> params) {
        networkUtil.getRegister(params, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                Log.e("json", result.toString() + "---");
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        showToast("注册成功！");
                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        showToast(json.optString("msg"));
                    }
                    showLoad(false, "正在注册中...");
                } catch (Exception e) {
                    showToast("请求失败" + e.getMessage());
                    showLoad(false, "正在注册中...");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求失败" + ex.getMessage());
                showLoad(false, "正在注册中...");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getThirdLogin(Map<String, Object> params) {
    }

}
