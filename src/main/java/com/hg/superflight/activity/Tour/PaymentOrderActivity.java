/*
 * Payment screen for a tour order. It shows the tour name and amount from launch extras, and the
 * user picks bank, Alipay or WeChat. After a confirmation dialog, the order goes to the server. On
 * a true "status", the response's msg is passed to PayUtil for Alipay or WeChat. The select field
 * links the click handler, addOrder and the success callback. actionStart supplies the three
 * extras this screen reads.
 */
package com.hg.superflight.activity.Tour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.PayUtil;
import com.hg.superflight.view.IphoneDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_payment_order)
public class PaymentOrderActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.tv_name)
    private TextView tv_name;

    @ViewInject(R.id.tv_pay_money)
    private TextView tv_pay_money;

    @ViewInject(R.id.tv_submit)
    private TextView tv_submit;

    @ViewInject(R.id.ll_pay_by_bank)
    private LinearLayout ll_pay_by_bank;

    @ViewInject(R.id.ll_pay_by_ali)
    private LinearLayout ll_pay_by_ali;

    @ViewInject(R.id.ll_pay_by_wechat)
    private LinearLayout ll_pay_by_wechat;

    @ViewInject(R.id.iv_bank)
    private ImageView iv_bank;

    @ViewInject(R.id.iv_pay_by_wechat)
    private ImageView iv_pay_by_wechat;

    @ViewInject(R.id.iv_pay)
    private ImageView iv_pay;

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    /**
     * Payment method: 0 bank, 1 Alipay, 2 WeChat. It starts at 1, so submitting without tapping a
     * method uses Alipay.
     */
    private int select = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        // Name and amount come from the extras written by actionStart.
        tv_name.setText(getIntent().getStringExtra("tourname"));
        tv_pay_money.setText(getIntent().getStringExtra("paymoney"));
    }

    /**
     * Starts this screen with its three extras. orderNum is not displayed and is sent later as
     * "paySn".
     */
    public static void actionStart(Context context, String tourName, String payMoney, String orderNum) {

        Intent intent = new Intent(context, PaymentOrderActivity.class);
        intent.putExtra("tourname", tourName);
        intent.putExtra("paymoney", payMoney);
        intent.putExtra("orderNum", orderNum);
        context.startActivity(intent);
    }

    private void setListener() {
        iv_back.setOnClickListener(this);
        ll_pay_by_bank.setOnClickListener(this);
        ll_pay_by_ali.setOnClickListener(this);
        ll_pay_by_wechat.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_pay_by_bank:
                // Each method branch sets select and marks only its own icon as chosen, keeping
                // the three icons consistent with select.
                select = 0;
                iv_bank.setImageResource(R.drawable.choose_true);
                iv_pay.setImageResource(R.drawable.choose_false);
                iv_pay_by_wechat.setImageResource(R.drawable.choose_false);
                break;
            case R.id.ll_pay_by_ali:
                select = 1;
                iv_pay.setImageResource(R.drawable.choose_true);
                iv_bank.setImageResource(R.drawable.choose_false);
                iv_pay_by_wechat.setImageResource(R.drawable.choose_false);
                break;
            case R.id.ll_pay_by_wechat:
                select = 2;
                iv_pay.setImageResource(R.drawable.choose_false);
                iv_bank.setImageResource(R.drawable.choose_false);
                iv_pay_by_wechat.setImageResource(R.drawable.choose_true);
                break;

            case R.id.tv_submit:
                // Nothing is sent unless the user confirms. Choosing cancel leaves the screen as
                // it was.
                IphoneDialog dialog = new IphoneDialog(this);
                dialog.setText("是否确认支付？", "取消", "确定");
                dialog.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {
                    @Override
                    public void onOk() {
                        addOrder();
                    }
                });
                dialog.show();

                break;
            default:
                break;
        }
    }

    private void addOrder() {
        // Stays empty only for a select outside 0..2, which onClick never assigns.
        String tradeType = "";
        switch (select) {
            case 0:
                tradeType = WapConstant.PAY_BY_BANK;
                break;

            case 1:
                tradeType = WapConstant.PAY_BY_ALI;
                break;

            case 2:
                tradeType = WapConstant.PAY_BY_WECHAT;
                break;

            default:
                break;
        }

        HashMap<String, Object> param = new HashMap<>();
        param.put("desc", "景点游览");
        // substring(1) drops the first character of the displayed amount, so the text needs one
        // leading symbol before the number. For example, "¥120" gives "120", while empty text
        // throws StringIndexOutOfBoundsException before any request.
        param.put("money", tv_pay_money.getText().toString().substring(1));
        param.put("orderTye", 1);
        param.put("tradeType", tradeType);
        param.put("paySn", getIntent().getStringExtra("orderNum"));
        showLoad(true,"正在向服务器提交订单");
        NetWorkUtil.getInstance().addOrder(getToken(), param, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                // Closes the indicator before parsing, so a parse failure does not leave it
                // showing.
                showLoad(false,"");
                LogUtil.d(TAG, "onSuccess: " + result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // A false status, or bank payment (select 0), ends here with no further action
                    // after the order is submitted.
                    if (json.optBoolean("status")) {
                        String msg = json.optString("msg");
                        // select is read when the response arrives, not when the request was sent.
                        switch (select){
                            //支付宝
                            case 1:
                                PayUtil.payByZhifubao(PaymentOrderActivity.this, getToken(), msg, "支付景点门票费用",0);
                                break;
                            //微信
                            case 2:
                                PayUtil.payByWechart(PaymentOrderActivity.this, getToken(), msg);
                                break;
                                default:
                                    break;

                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is only printed; the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error the indicator closes and the message is logged, with no toast
                // shown.
                showLoad(false,"");
                LogUtil.d(TAG, "onError: " + ex.getMessage());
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
