/*
 * First step of changing a password by phone number. The user can pick a country code, enters a
 * phone number, requests an SMS code and types it in. Requesting a code checks the number with
 * getCheckMobile, and only when the body's isData() is false does it start the countdown and call
 * SmsStatusApi, whose success message is kept in msg. Next encrypts the typed code with AESUtil
 * and requires an exact match with msg before opening SetPwdActivity, so a code request must have
 * succeeded before Next can pass.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.easyapi.api.SmsStatusApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.CountdownView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.tv_area_mobile)
    TextView tvAreaMobile;
    @BindView(R.id.ll_select_country)
    LinearLayout llSelectCountry;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.bt_code)
    CountdownView btCode;

    /**
     * Message from the last successful SmsStatusApi response, or null before any. While it is
     * null, every typed code fails the comparison in the Next branch.
     */
    private String msg;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the country picker opened from the ll_select_country row. Its countryNumber
        // extra is shown only on RESULT_OK; other request codes are ignored.
        switch (requestCode) {
            case 0://选择国家
                if (resultCode == RESULT_OK && requestCode == 0) {
                    String number = data.getStringExtra("countryNumber");
                    tvAreaMobile.setText(number);
                }
                break;
            default:
        }
    }

    @OnClick({R.id.bt_code, R.id.bt_next, R.id.ll_select_country})
    public void onViewClicked(View view) {
        // Both values are read and trimmed once at click time and shared by every branch. The
        // code-request branch below reads etPhone again without trimming for its network calls.
        String phone = etPhone.getText().toString().trim();
        String code = etPhoneCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_select_country://选择
                startActivityForResult(new Intent(context, CountryActivity.class), 0);
                break;
            case R.id.bt_next:
                HideKeyboard(view);
                // Checks run in order: empty phone, then empty code, then the encrypted
                // comparison. The first failure shows a toast and returns.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(R.string.phone_can_not_be_null);
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请获取手机验证码");
                    return;
                }

                String encrypt = null;
                try {
                    // The encrypted trimmed input must equal the stored msg string exactly. An
                    // exception from encrypt is treated the same as a mismatch.
                    encrypt = AESUtil.encrypt(code);
                    if (!encrypt.equals(msg)) {
                        Timber.d("验证码:%s", msg);
                        ToastUtils.show("验证码错误");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("验证码错误");
                    return;
                }

                // The plain phone number and code, not the encrypted form, go to SetPwdActivity.
                // finish removes this screen from the back stack.
                Intent intent = new Intent(context, SetPwdActivity.class);
                intent.putExtra("mobile", phone);//给下个页面传值
                intent.putExtra("code", code);
                startActivity(intent);
                finish();

                break;
            case R.id.bt_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(R.string.phone_can_not_be_null);
                    return;
                }

                // Retrofit's enqueue runs the check asynchronously and delivers the callback
                // later, so msg is not set when this click handler returns.
                BaseUtil.getBasisProtocol().getCheckMobile(etPhone.getText().toString())
                        .enqueue(new Callback<BeanPublic>() {
                            @Override
                            public void onResponse(Call<BeanPublic> call, Response<BeanPublic> response) {
                                Timber.e("%s", response.raw());
                                // The countdown starts before the SMS request is made, so it runs
                                // even if that request later fails. When isData() is true, the
                                // user is told to register first and no code is requested.
                                if (BaseUtil.isObject(response.body())) {
                                    if (!response.body().isData()) {
                                        btCode.start();
                                        EasyHttp.get(ModifyPwdActivity.this)
                                                .api(new SmsStatusApi(etPhone.getText().toString()))
                                                .request(new HttpCallback<BeanPublic>(ModifyPwdActivity.this) {
                                                    @Override
                                                    public void onSucceed(BeanPublic data) {
                                                        super.onSucceed(data);
                                                        // msg changes only on the success code; otherwise
                                                        // the previous value stays, so an older code can
                                                        // still match.
                                                        if (data.getCode() == BaseUtil.codeStatus) {
                                                            msg = data.getMsg();
                                                        }
                                                    }
                                                });
                                    } else {
                                        ToastUtils.show(R.string.please_register_an_account_first);
                                    }
                                } else {
                                    // When the body is rejected, only the HTTP message is logged
                                    // and the user sees no feedback.
                                    Log.d("TAG--->", response.message());
                                }
                            }

                            @Override
                            public void onFailure(Call<BeanPublic> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });

                break;
            default:
        }
    }
}
