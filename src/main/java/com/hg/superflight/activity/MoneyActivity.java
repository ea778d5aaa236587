/*
 * Shows the account balance and total spending, reloaded from AccountBalanceApi each time the
 * screen resumes. The response carries a JSON object in its msg string, and its "balance" and
 * "costs" values fill tvYe and tvLjxf. The two setting rows open the recharge and bank-transfer
 * screens, and the toolbar's right action opens consumer details.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAccountBalance;
import com.hg.superflight.easyapi.api.AccountBalanceApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.SettingItem;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyActivity extends BaseActivity {
    @BindView(R.id.tv_yue)
    AppCompatTextView tvYue;
    @BindView(R.id.tv_ye)
    AppCompatTextView tvYe;
    @BindView(R.id.tv_ljxf)
    AppCompatTextView tvLjxf;
    @BindView(R.id.si_cz)
    SettingItem siCz;
    @BindView(R.id.si_yhzz)
    SettingItem siYhzz;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_money;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    /**
     * The toolbar's right action opens the consumer details screen.
     */
    @Override
    public void onRightClick(View view) {
        baseStartActivity(ConsumerDetailsActivity.class);
    }

    /**
     * Reloading in onResume refreshes the figures when the user returns from the recharge or
     * transfer screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCurrentBalance();
    }

    /**
     * 获取当前余额
     */
    public void getCurrentBalance() {
        showLoading("正在获取余额");
        EasyHttp.get(this)
                .api(new AccountBalanceApi())
                .request(new HttpCallback<BeanAccountBalance>(this) {
                    @Override
                    public void onSucceed(BeanAccountBalance data) {
                        super.onSucceed(data);
                        // A non-success code changes nothing, so the previous figures stay on
                        // screen.
                        if (data.getCode() == BaseUtil.codeStatus) {
                            if (BaseUtil.isObject(data.getMsg())) {
                                try {
                                    // Example: a msg of {"balance":"100.00","costs":"20.00"} shows
                                    // 100.00 in tvYe and 20.00 in tvLjxf. If "costs" is missing,
                                    // balance is already shown when JSONException is thrown and
                                    // caught.
                                    JSONObject jsonObject = new JSONObject(data.getMsg());
                                    tvYe.setText(jsonObject.getString("balance"));
                                    tvLjxf.setText(jsonObject.getString("costs"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                });

    }


    @OnClick({R.id.si_cz, R.id.si_yhzz})
    public void onViewClicked(View view) {
        // Each setting row opens its own screen; the balance refreshes in onResume when the user
        // comes back.
        switch (view.getId()) {
            case R.id.si_cz:
                baseStartActivity(RechargeActivity.class);
                break;
            case R.id.si_yhzz:
                baseStartActivity(BankTransferActivity.class);
                break;
            default:
        }
    }
}
