/*
 * Lets the user request an SMS code for the entered phone number, then sends a payment-password
 * reset only once the typed code matches. Tapping the code button starts the countdown and calls
 * SmsStatusApi; a reply with the success code has its message decrypted into msg. The reset button
 * compares etPhoneCode with msg, and only on a match posts ResetUpPaymentPwdApi, finishing the
 * screen on its reply. The area-code label opens CountryActivity with request code 0, and
 * onActivityResult writes the returned country number into that label.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.easyapi.api.ResetUpPaymentPwdApi;
import com.hg.superflight.easyapi.api.SmsStatusApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.CountdownView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

public class ResetUpPaymentPwdActivity extends BaseActivity {
  @BindView(R.id.tv_area_mobile)
  AppCompatTextView tvAreaMobile;
  @BindView(R.id.ll_select_country)
  LinearLayout llSelectCountry;
  @BindView(R.id.et_phone)
  AppCompatEditText etPhone;
  @BindView(R.id.et_phone_code)
  AppCompatEditText etPhoneCode;
  @BindView(R.id.bt_code)
  CountdownView btCode;
  @BindView(R.id.bu_reset_password)
  AppCompatButton buResetPassword;


  /**
   * Wired through the ButterKnife binding; one handler serves all three views by switching on the
   * clicked view's id.
   */
  @OnClick({R.id.bt_code, R.id.bu_reset_password, R.id.tv_area_mobile})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bt_code:
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
          ToastUtils.show(R.string.phone_can_not_be_null);
          return;
        }
        // The countdown starts before the request is sent, whatever the request's outcome.
        btCode.start();
        EasyHttp.get(this).api(new SmsStatusApi(etPhone.getText().toString())).request(new HttpCallback<BeanPublic>(this) {

          @Override
          public void onSucceed(BeanPublic s) {
            super.onSucceed(s);
            // Only a reply whose code equals BaseUtil.codeStatus updates msg; any other reply
            // leaves an earlier value in place.
            if (s.getCode() == BaseUtil.codeStatus) {
              // msg 是加密的验证码
              try {
                msg = AESUtil.decrypt(s.getMsg());
              } catch (Exception e) {
                // When decryption throws, msg keeps its previous value, which is null before any
                // successful request.
                e.printStackTrace();
              }
            }
          }
        });
        break;
      case R.id.bu_reset_password:
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
          ToastUtils.show("请填写您的手机号");
          return;
        }
        // msg stays null until a code has been received and decrypted, so pressing reset before
        // that always shows the wrong-code message.
        if (msg != null && msg.equals(etPhoneCode.getText().toString())) {

          EasyHttp.post(this).api(new ResetUpPaymentPwdApi(msg, etPhoneCode.getText().toString())).request(new HttpCallback<BeanPublic>(this) {

            @Override
            public void onSucceed(BeanPublic s) {
              super.onSucceed(s);
              if (s.getCode() == BaseUtil.codeStatus) {
                ToastUtils.show("重置成功");
              } else {
                ToastUtils.show("重置失败");
              }
              // Runs after both the success and the failure toast, so the screen closes on either
              // reply.
              finish();
            }
          });
        } else {
          ToastUtils.show("验证码填写错误");
        }

        break;
      case R.id.tv_area_mobile:
        startActivityForResult(new Intent(context, CountryActivity.class), 0);
        break;
    }
  }

  /**
   * Decrypted code from the latest successful SMS request, shared by the code branch and the reset
   * branch.
   */
  private String msg;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK, and request code 0 matches the one used to open CountryActivity.
    if (resultCode == -1 && requestCode == 0) {
      String dataString = data.getStringExtra("countryNumber");
      tvAreaMobile.setText(dataString);
    }
  }

  @Override
  protected void initView() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_reset_up_payment_pwd;
  }

  @Override
  protected void initData() {

  }
}
