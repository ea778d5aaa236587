/*
 * Payment settings screen with a single item that opens SetUpPaymentPwdActivity. initData checks
 * whether a payment password is stored. If one is, it sets type to 1 and relabels the item as
 * "change payment password", and type is then passed along as an extra. When the set-up screen
 * returns RESULT_OK for request 1, the pay_pwd_state flag is saved and initData runs again to
 * refresh the label.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.SettingItem;

public class PayManageActivity extends BaseActivity {
    @BindView(R.id.si_set_up_payment_password)
    SettingItem siSetUpPaymentPassword;
    /**
     * 0 while no payment password is stored, 1 once one is. Forwarded to SetUpPaymentPwdActivity
     * as "type".
     */
    private int type = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_manage;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(BaseUtil.getPayPassWord())) {
            type = 1;
            siSetUpPaymentPassword.setLeftText("修改支付密码");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // PayMoneyActivity checks this flag before allowing a payment, so it must be saved
            // once set-up succeeds.
            mmkv.encode("pay_pwd_state", true);
            initData();
        }
    }


    @OnClick({R.id.si_set_up_payment_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.si_set_up_payment_password:
                Intent payIntent = new Intent(context, SetUpPaymentPwdActivity.class);
                payIntent.putExtra("type", type);
                // Request code 1 is the value onActivityResult tests for.
                startActivityForResult(payIntent, 1);
                break;
            default:
                break;
        }
    }
}
