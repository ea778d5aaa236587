/*
 * Lets the user set a new payment password by typing it twice into a PasswordView, then sends it
 * to resetPayPwd together with the code passed in the launching intent. count tracks which entry
 * is in progress. The input-complete callback stores the first entry and shows the confirm button;
 * the second entry is stored and makes the button clickable. onClick compares the two entries
 * before anything is sent.
 */
package com.hg.superflight.activity.UserAccountProcess;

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

@ContentView(R.layout.activity_forget_pwd)
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.pv_modify_pwd2)
    private PasswordView pv_modify_pwd2;
    /**
     * 1 while the first entry is awaited and 2 afterwards; the mismatch branch in onClick sets it
     * back to 1.
     */
    private int count = 1;
    private String firstPwd;
    private String secondPwd;

    @ViewInject(R.id.tv_tips2)
    private TextView tv_tips2;
    @ViewInject(R.id.fr_sure_modify_pwd2)
    private MyFilletRecView fr_sure_modify_pwd2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        setLisener();
    }

    private void setLisener() {
        fr_sure_modify_pwd2.setOnClickListener(this);
    }

    private void initView() {
        fr_sure_modify_pwd2.setColor(Color.parseColor("#07C160"), Color.parseColor("#06AE56"), 0XFFFFFFFF)
                .setAngle(5).setText("完成");
        ShowKeyboard(pv_modify_pwd2);
        pv_modify_pwd2.setOnPwdInputCompleteLisener(new PasswordView.OnPwdInputCompleteLisener() {
            @Override
            public void OntoDo() {
                // First completion: keep the digits, clear the view for re-entry and reveal the
                // confirm button.
                if (count == 1) {
                    firstPwd = pv_modify_pwd2.getPassword();
                    tv_tips2.setText("请再次填写以确认");
                    pv_modify_pwd2.clear();
                    fr_sure_modify_pwd2.setVisibility(View.VISIBLE);
                    count++;
                } else {
                    // Every later completion overwrites secondPwd, so the most recent entry is the
                    // one compared in onClick.
                    secondPwd = pv_modify_pwd2.getPassword();
                    fr_sure_modify_pwd2.setClickable(true);
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fr_sure_modify_pwd2:
                // Plain string equality of the two stored entries; the request is sent only when
                // they match.
                if (firstPwd.equals(secondPwd)) {

                    Map<String, Object> params = new HashMap<>();
                    params.put("code", getIntent().getStringExtra("code"));
                    // Only the result of EncryptionUtil.md5 goes into the request, under
                    // newPassword, next to the code extra supplied by whoever started this screen.
                    params.put("newPassword", EncryptionUtil.md5(firstPwd));
                    NetWorkUtil.getInstance().resetPayPwd(params, getToken(), new Callback.CommonCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            LogUtil.d(TAG, "onSuccess: " + result.toString());
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                // Success needs both a true status and a msg equal to success in
                                // any letter case; any other reply leaves the screen open with no
                                // message, and unparsable JSON is only printed.
                                if (jsonObject.optBoolean("status") && jsonObject.optString("msg").equalsIgnoreCase("success")) {
                                    showToast("重置密码成功！");
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable, boolean isOnCallback) {
                            showToast("重置密码失败 " + throwable.toString());
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException e) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                } else {
                    // On mismatch the flow restarts: count returns to 1, the view's current
                    // contents become firstPwd, the view is cleared and the first prompt text
                    // comes back.
                    count = 1;
                    firstPwd = pv_modify_pwd2.getPassword();
                    pv_modify_pwd2.clear();
                    tv_tips2.setText("请设置支付密码，用于支付验证");
                }
                break;
        }
    }
}
