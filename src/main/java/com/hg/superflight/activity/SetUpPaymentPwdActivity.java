/*
 * Screen for setting or changing the payment password, with the mode taken from the "type" intent
 * extra: 0 (the default) sets a new password and 1 changes an existing one. In set mode the two
 * fields must match and the first is sent through SubmitPaymentPwdApi. In change mode the first
 * field holds the old password and the second the new one, and both go to ModifyPaymentPwdApi. On
 * the server's success code the MD5 of the new password is stored in the shared mmkv under
 * "payPassword". The clear icons empty a field, and the checkboxes switch a field's input type.
 */
package com.hg.superflight.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.ModifyPaymentPwdApi;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.EncryptionUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

/**
 * @Description 设置支付密码
 */
public class SetUpPaymentPwdActivity extends BaseActivity {
    @BindView(R.id.et_payment_password)
    AppCompatEditText etPaymentPassword;//输入支付密码
    @BindView(R.id.et_pay_password_again)
    AppCompatEditText etPayPasswordAgain;//重复输入支付密码
    @BindView(R.id.bt_submit_payment_password)
    AppCompatButton btSubmitPaymentPassword;//提交
    /**
     * Label of the first field; initView turns it into the old-password label in change mode.
     */
    @BindView(R.id.tv_payment_password)
    AppCompatTextView tvPaymentPassword;
    /**
     * Label of the second field; in change mode it names the new password instead of the
     * confirmation.
     */
    @BindView(R.id.tv_pay_password_again)
    AppCompatTextView tvPayPasswordAgain;
    @BindView(R.id.iv_de_payment_password)
    AppCompatImageView ivDePaymentPassword;//删除
    @BindView(R.id.iv_de_pay_password_again)
    AppCompatImageView ivDePayPasswordAgain;//删除确认密码
    @BindView(R.id.cb_view_password)
    AppCompatCheckBox cbViewPassword;//是否可见密码
    @BindView(R.id.cb_tw_view_password)
    AppCompatCheckBox cbTwViewPassword;//是否可见密码
    //修改密码
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up_payment_pwd;
    }

    @Override
    protected void initView() {
        // A missing extra yields 0, so set mode is the default. Only type 1 relabels the fields,
        // while the submit handler branches on type == 0.
        type = getIntent().getIntExtra("type", 0);
        // Relabels the fields so their order matches the argument order of ModifyPaymentPwdApi:
        // old password first, new password second.
        if (type == 1) {
            setTitle("修改支付密码");
            tvPaymentPassword.setText("旧密码");
            etPaymentPassword.setHint("填写原支付密码");
            tvPayPasswordAgain.setText("新支付密码");
            etPayPasswordAgain.setHint("填写新支付密码");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRightClick(View view) {
        // Opens ResetUpPaymentPwdActivity without finishing this screen or waiting for a result.
        baseStartActivity(ResetUpPaymentPwdActivity.class);
    }

    /**
     * All five bound clickable views share this handler, which dispatches on the clicked view's
     * id.
     */
    @OnClick({R.id.iv_de_payment_password, R.id.iv_de_pay_password_again, R.id.cb_view_password, R.id.cb_tw_view_password, R.id.bt_submit_payment_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_de_payment_password:
                etPaymentPassword.setText("");
                break;
            case R.id.iv_de_pay_password_again:
                etPayPasswordAgain.setText("");
                break;
            case R.id.cb_view_password:
                if (cbViewPassword.isChecked()) {
                    // When checked, only the password variation is set. When unchecked, the
                    // visible-password variation is ORed in as well.
                    etPaymentPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    etPaymentPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back after the
                // existing text.
                etPaymentPassword.setSelection(etPaymentPassword.getText().length());//光标移动最后
                break;
            case R.id.cb_tw_view_password:
                if (cbTwViewPassword.isChecked()) {
                    etPayPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    etPayPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                etPayPasswordAgain.setSelection(etPayPasswordAgain.getText().length());//光标移动最后
                break;
            case R.id.bt_submit_payment_password:
                // Both fields must be non-empty before either mode runs. The single & evaluates
                // both sides, which here only reads text.
                if (!TextUtils.isEmpty(etPaymentPassword.getText().toString()) & !TextUtils.isEmpty(etPayPasswordAgain.getText().toString())) {
                    if (type == 0) {
                        // Set mode needs an exact string match between the two fields. On a
                        // mismatch a toast is shown and no request is sent.
                        if (etPaymentPassword.getText().toString().equals(etPayPasswordAgain.getText().toString())) {
                            EasyHttp.post(this)
                                    .api(new SubmitPaymentPwdApi(etPaymentPassword.getText().toString()))
                                    .request(new HttpCallback<BeanPublic>(this) {
                                        @Override
                                        public void onSucceed(BeanPublic bp) {
                                            super.onSucceed(bp);
                                            // Only BaseUtil.codeStatus counts as success. Any
                                            // other code shows a failure toast and keeps the
                                            // screen open.
                                            if (bp.getCode() == BaseUtil.codeStatus) {
                                                // The hash is computed from the field's text as it
                                                // stands when the response arrives.
                                                BaseActivity.mmkv.encode("payPassword", EncryptionUtil.md5(etPaymentPassword.getText().toString()));
                                                ToastUtils.show("设置成功");
                                                // RESULT_OK lets a caller that started this screen
                                                // for a result know that a password is now set.
                                                setResult(RESULT_OK);
                                                finish();
                                            } else {
                                                ToastUtils.show("设置失败");
                                            }
                                        }
                                    });
                        } else {
                            ToastUtils.show("密码不一致");
                        }
                    }else {
                        //修改
                        EasyHttp.post(this)
                                .api(new ModifyPaymentPwdApi(etPaymentPassword.getText().toString(),etPayPasswordAgain.getText().toString()))
                                .request(new HttpCallback<BeanPublic>(this) {
                                    @Override
                                    public void onSucceed(BeanPublic bp) {
                                        super.onSucceed(bp);
                                        // Change mode sends no confirmation check, and every
                                        // non-success code is reported as a wrong old password. On
                                        // success the screen stays open and no result is set.
                                        if (bp.getCode() == BaseUtil.codeStatus) {
                                            // Stores the hash of the second field, which holds the
                                            // new password in this mode.
                                            BaseActivity.mmkv.encode("payPassword",EncryptionUtil.md5(etPayPasswordAgain.getText().toString()));
                                            ToastUtils.show("修改成功");
                                        }else {
                                            ToastUtils.show("旧密码填写错误");
                                        }
                                    }
                                });
                    }
                } else {
                    // Shown when either field is empty, in both modes.
                    ToastUtils.show("密码不能为空");
                }
                break;
            default:
                break;
        }
    }
}
