/*
 * Lets the user pick one of four member types and then completes registration with the mobile,
 * password and code passed in the intent. The four image views act as a single-choice group: each
 * tap stores a number in position and shows choose_true on that view only. The submit button puts
 * mobile, password and that number into a JSON object and encrypts it with AESUtil. Depending on
 * whether DateSharedPreferences holds a third-party uid, it sends the result to getRegister or to
 * getThirdLogin. A successful registration opens LoginActivity and closes this screen.
 */
package com.hg.superflight.activity.zUnUsed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.UserAccountProcess.LoginActivity;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.util.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_status)
public class StatusActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.iv_user)
    private ImageView iv_user;
    @ViewInject(R.id.iv_shanghu)
    private ImageView iv_shanghu;
    @ViewInject(R.id.iv_airer)
    private ImageView iv_airer;
    @ViewInject(R.id.iv_airsister)
    private ImageView iv_airsister;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.btn_goslept)
    private Button btn_goslept;


    /**
     * Member type sent as memberType. It starts at 1, the value the iv_user choice sets, and the
     * four image taps change it to 1, 8, 3 or 4.
     */
    private int position = 1;
    private NetWorkUtil networkUtil;
    /**
     * Verification code from the intent, sent only in the plain registration branch.
     */
    private String code;
    /**
     * Read once from the intent in initView and sent unchanged inside the encrypted memberJson.
     */
    private String mobile, password;
    private DateSharedPreferences dsp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        initView();
        setListener();
    }

    private void initView() {
        dsp = DateSharedPreferences.getInstance();
        networkUtil = NetWorkUtil.getInstance();
        mobile = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("password");
        code = getIntent().getStringExtra("code");
        Log.e("sadad", mobile + "---" + code);
    }

    private void setListener() {
        iv_user.setOnClickListener(this);
        iv_shanghu.setOnClickListener(this);
        iv_airer.setOnClickListener(this);
        iv_airsister.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        btn_goslept.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user:
                // Each choice case sets position, then redraws all four images so exactly one
                // shows choose_true.
                position = 1;
                iv_user.setImageResource(R.drawable.choose_true);
                iv_shanghu.setImageResource(R.drawable.choose_false);
                iv_airer.setImageResource(R.drawable.choose_false);
                iv_airsister.setImageResource(R.drawable.choose_false);
                break;
            case R.id.iv_shanghu:
                // The values do not follow the order of the views: the four choices give 1, 8, 3
                // and 4.
                position = 8;
                iv_user.setImageResource(R.drawable.choose_false);
                iv_shanghu.setImageResource(R.drawable.choose_true);
                iv_airer.setImageResource(R.drawable.choose_false);
                iv_airsister.setImageResource(R.drawable.choose_false);
                break;
            case R.id.iv_airer:
                position = 3;
                iv_user.setImageResource(R.drawable.choose_false);
                iv_shanghu.setImageResource(R.drawable.choose_false);
                iv_airer.setImageResource(R.drawable.choose_true);
                iv_airsister.setImageResource(R.drawable.choose_false);
                break;
            case R.id.iv_airsister:
                position = 4;
                iv_user.setImageResource(R.drawable.choose_false);
                iv_shanghu.setImageResource(R.drawable.choose_false);
                iv_airer.setImageResource(R.drawable.choose_false);
                iv_airsister.setImageResource(R.drawable.choose_true);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_goslept:
                JSONObject json;
                try {
                    // memberJson carries mobile, password and memberType as one AES-encrypted
                    // string. The other parameters are sent beside it unencrypted.
                    Map<String, Object> params = new HashMap<>();
                    json = new JSONObject();
                    json.put("mobile", mobile);
                    json.put("password", password);
                    json.put("memberType", position);
                    String memberJson = AESUtil.encrypt(json.toString());
                    Log.e("memberJson", memberJson);
                    params.put("memberJson", memberJson);
                    // A stored third-party uid selects the third-party path, which sends uid and
                    // thirdType instead of the verification code. With no uid, the code is added
                    // and a plain registration is requested.
                    if (TextUtils.isEmpty(dsp.getThirdUid(this))) {
                        params.put("code", code);
                        showLoad(true, "正在注册中...");
                        getRegister(params);
                    } else {
                        showLoad(true, "正在注册登陆中...");
                        params.put("uid", dsp.getThirdUid(this));
                        params.put("thirdType", dsp.getThirdType(this));
                        getThirdLogin(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    private void getThirdLogin(Map<String, Object> params) {
    }

    /**
     * Posts the parameters through NetWorkUtil.getRegister. On status true it opens LoginActivity
     * and finishes this screen; otherwise it shows the server's msg. The loading indicator is
     * hidden on success, on failure, on replies that fail to parse and on network errors.
     */
    private void getRegister(Map<String, Object> params) {
        networkUtil.getRegister(params, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                Log.e("json", result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        showToast("注册成功！");
                        Intent intent = new Intent(StatusActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                        // Runs even after finish(), which only marks the activity to close, so the
                        // indicator is hidden in this branch too.
                        showLoad(false, "正在注册中...");
                    } else {
                        showToast(json.optString("msg"));
                        showLoad(false, "正在注册中...");
                    }
                } catch (Exception e1) {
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
}
