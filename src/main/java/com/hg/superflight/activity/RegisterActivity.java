/*
 * Registration screen that checks the phone, fetches an SMS code and creates an account. The code
 * button first asks the server whether the phone is still free, then starts the countdown and
 * requests an SMS, storing the returned message in msg. The register button runs local checks in a
 * fixed order, compares the typed code with AESUtil.decrypt(msg), asks the server whether the
 * nickname is free, and only then posts the encrypted credentials. The area prefix picked in
 * CountryActivity comes back through onActivityResult and is prepended to the phone in both
 * requests.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.activity.UserAccountProcess.LoginActivity;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.easyapi.api.RegisteredApi;
import com.hg.superflight.easyapi.api.SmsStatusApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.CountdownView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.cb_true)
    AppCompatCheckBox cbTrue;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.et_pwd)
    AppCompatEditText etPwd;
    @BindView(R.id.et_repwd)
    AppCompatEditText etRepwd;
    @BindView(R.id.et_userName)
    AppCompatEditText etUserName;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.btn_goslept)
    Button btnGoslept;
    @BindView(R.id.bt_code)
    CountdownView btCode;
    @BindView(R.id.tv_user_services_agreement)
    AppCompatTextView tvUserServicesAgreement;
    @BindView(R.id.tv_user_privacy_agreement)
    AppCompatTextView tvUserPrivacyAgreement;

    @BindView(R.id.ll_select_country)
    LinearLayout llSelectCountry;
    @BindView(R.id.tv_area_mobile)
    AppCompatTextView tvAreaMobile;
    @BindView(R.id.cb_view_password)
    AppCompatCheckBox cbViewPassword;
    @BindView(R.id.cb_tw_view_password)
    AppCompatCheckBox cbTwViewPassword;
    /**
     * Holds the message from the last SMS request whose code equalled BaseUtil.codeStatus. It
     * stays "" until such a response arrives, and each later successful request overwrites it. The
     * register branch decrypts it to check the typed code.
     */
    private String msg = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call in the ll_select_country branch.
        // The picked prefix, for example "+1", replaces the area text, which both phone-building
        // steps below read.
        if (resultCode == RESULT_OK) {
            // 根据请求码进行业务处理
            if (requestCode == 0) {
                String str = data.getStringExtra("countryNumber");
                tvAreaMobile.setText(str);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all seven clickable views and dispatches on the view id. The two checkbox
     * ids only switch password visibility and make no network call.
     */
    @OnClick({R.id.ll_select_country, R.id.btn_goslept, R.id.bt_code, R.id.tv_user_services_agreement, R.id.tv_user_privacy_agreement, R.id.cb_view_password, R.id.cb_tw_view_password})
    public void onViewClicked(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.bt_code:
                // An empty phone field stops here, so no server check or SMS request is sent.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show(R.string.phone_can_not_be_null);
                    return;
                }
                BaseUtil.getBasisProtocol().getCheckMobile(etPhone.getText().toString()).enqueue(new Callback<BeanPublic>() {
                    @Override
                    public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                        Timber.e(response.raw() + "");

                        // Nothing happens, not even a toast, unless BaseUtil.isObject accepts the
                        // body. isData() true leads to the SMS request, and false is reported as
                        // an already registered phone.
                        if (BaseUtil.isObject(response.body())) {
                            if (response.body().isData()) {
                                // The countdown starts as soon as the phone check passes, before
                                // the SMS request is sent, so it runs even if that request fails.
                                btCode.start();

                                Timber.d("手机号未注册");
                                String phone = tvAreaMobile.getText().toString().trim();
                                String phoneNumber = etPhone.getText().toString();
                                // The plain number is used only when the area text is exactly
                                // "+86". Otherwise the prefix and a space go in front, so area
                                // "+1" with phone "12345" is sent as "+1 12345".
                                if (!"+86".equals(phone)) {
                                    phoneNumber = phone + " " + phoneNumber;
                                }
                                EasyHttp.get(baseActivity)
                                        .api(new SmsStatusApi(phoneNumber))
                                        .request(new HttpCallback<BeanPublic>(baseActivity) {

                                            @Override
                                            public void onSucceed(BeanPublic result) {
                                                super.onSucceed(result);
                                                // msg is updated only when the result code equals
                                                // BaseUtil.codeStatus; any other response leaves the
                                                // previous value in place.
                                                if (result.getCode() == BaseUtil.codeStatus) {
                                                    msg = result.getMsg();
                                                }
                                            }
                                        });
                            } else {
                                ToastUtils.show(R.string.the_phone_has_registed);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<BeanPublic> call, Throwable t) {
                        t.printStackTrace();
                        ToastUtils.show(R.string.loading_error);
                    }
                });

                break;
            case R.id.btn_goslept:
                // Checks run in this order and each failure shows its own toast and returns:
                // agreement ticked, phone, code, password, password length, repeat password,
                // passwords equal, nickname.
                if(!cbTrue.isChecked()){
                    ToastUtils.show(R.string.please_check_user_agreement);
                    return;
                }

                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show(R.string.phone_can_not_be_null);
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils.show(R.string.please_input_the_verify_code);
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    ToastUtils.show(R.string.please_input_pwd);
                    return;
                }

                // Only a password shorter than six characters is rejected here. "abcde" (length 5)
                // stops, while six or more characters pass.
                if(etPwd.getText().toString().length()<6){
                    ToastUtils.show("密码需要设置6位数");
                    return;
                }

                if (TextUtils.isEmpty(etRepwd.getText().toString())) {
                    ToastUtils.show(R.string.please_input_pwd_again);
                    return;
                }

                if (!etPwd.getText().toString().equals(etRepwd.getText().toString())) {
                    ToastUtils.show(R.string.error_pwd);
                    return;
                }

                if (TextUtils.isEmpty(etUserName.getText().toString())) {
                    ToastUtils.show("请填写用户昵称");
                    return;
                }


                // The typed code is trimmed before the comparison, but msg is decrypted as stored.
                // Any exception from decryption is treated the same as a mismatch.
                String code = etCode.getText().toString().trim();
                try {
                    if (!code.equals(AESUtil.decrypt(msg))) {
                        Timber.d("验证码:%s", msg);
                        ToastUtils.show("验证码错误");
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("验证码错误");
                    return;
                }


                //校验用户昵称
                BaseUtil.getBasisProtocol().verifyUsername(etUserName.getText().toString()).enqueue(new Callback<BeanPublic>() {
                    @Override
                    public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                        Timber.e("%s", response.raw());

                        if (BaseUtil.isObject(response.body())) {
                            Timber.d(response.body().toString());

                            BeanPublic result = response.body();
                             // Registration continues only when the code equals
                             // BaseUtil.codeStatus and isData() is true. isData() false means the
                             // nickname is taken, and any other code ends silently.
                             if (result.getCode() == BaseUtil.codeStatus) {
                                 if(result.isData()){
                                     //answer : 加密PassWord
                                     JSONObject jsonObject = new JSONObject();
                                     String phone = tvAreaMobile.getText().toString().trim();
                                     String phoneNumber = etPhone.getText().toString();
                                     if (!"+86".equals(phone)) {
                                         phoneNumber = phone + " " + phoneNumber;
                                     }

                                     try {
                                         jsonObject.put("mobile", phoneNumber);
                                         jsonObject.put("password", etPwd.getText().toString());
                                         jsonObject.put("memberType", 1);
                                         String answer = AESUtil.encrypt(jsonObject.toString());
                                         // The loading indicator is shown only after encryption
                                         // succeeds. If put or encrypt throws, the catch below
                                         // only prints the stack trace and no request is sent.
                                         showLoading(R.string.registing);
                                         EasyHttp.post(baseActivity)
                                                 .api(new RegisteredApi(etCode.getText().toString(), etUserName.getText().toString(), answer))
                                                 .request(new HttpCallback<BeanPublic>(baseActivity) {
                                                     @Override
                                                     public void onSucceed(BeanPublic result) {
                                                         super.onSucceed(result);
                                                         if (result.getCode() == BaseUtil.codeStatus) {
                                                             ToastUtils.show(R.string.register_success);
                                                             // After a successful registration the login screen
                                                             // opens and this activity finishes, so Back does not
                                                             // return to the filled-in form.
                                                             baseStartActivity(LoginActivity.class);
                                                             finish();
                                                         } else {
                                                             ToastUtils.show("注册失败");
                                                         }
                                                     }
                                                 });
                                     } catch (Exception e) {
                                         e.printStackTrace();
                                     }


                                 }else{
                                     ToastUtils.show("用户昵称已存在,请重新填写");
                                 }
                             }
                        }

                    }

                    @Override
                    public void onFailure(Call<BeanPublic> call, Throwable t) {
                        t.printStackTrace();
                        ToastUtils.show(R.string.loading_error);
                    }
                });
                break;
            case R.id.ll_select_country:
                intent=new Intent(context,CountryActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_user_services_agreement:
                BrowserActivity.start(context, "《用户服务协议》", BaseUtil.userServicesAgreementUrl);
                break;
            case R.id.tv_user_privacy_agreement:
                BrowserActivity.start(context, "《用户隐私协议》", BaseUtil.userPrivacyAgreementUrl);
                break;
            case R.id.cb_view_password:
                // A checked box sets the field to the hidden-password type, and an unchecked box
                // makes the text visible. The second checkbox below does the same for the repeat
                // field.
                if (cbViewPassword.isChecked()) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // existing text.
                etPwd.setSelection(etPwd.getText().length());
                break;
            case R.id.cb_tw_view_password:
                if (cbTwViewPassword.isChecked()) {
                    etRepwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    etRepwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                etRepwd.setSelection(etRepwd.getText().length());
                break;
        }
    }
}
