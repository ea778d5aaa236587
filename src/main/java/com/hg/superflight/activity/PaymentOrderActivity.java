/*
 * Lets the user pay for a sightseeing order by Alipay or WeChat. Tapping a method row records the
 * choice in select and swaps the two check icons. The submit button asks for confirmation, and
 * then addOrder posts the order to the server. A successful reply's message is passed to
 * aliPayOrder or wxPay, which each fetch provider order data from the server and hand it to
 * EasyPay. The outcome is shown only as a toast. The amount is always read back from the displayed
 * price with its first character dropped.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAliPay;
import com.hg.superflight.bean.BeanAliPayOrder;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.BeanWeChatOrder;
import com.hg.superflight.easyapi.api.AddPaymentOrderApi;
import com.hg.superflight.easyapi.api.AliPayOrderApi;
import com.hg.superflight.easyapi.api.WeChatOrderApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hg.superflight.util.viewutil.PayUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

public class PaymentOrderActivity extends BaseActivity{

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.ll_pay_ali)
    LinearLayout llPayByAli;
    @BindView(R.id.iv_pay_by_wechat)
    ImageView ivPayByWechat;
    @BindView(R.id.ll_pay_wc)
    LinearLayout llPayByWechat;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_submit)
    Button tvSubmit;

    /**
     * 1 means Alipay and 2 means WeChat. Starting at 1 makes Alipay the choice when no row is
     * tapped.
     */
    private int select = 1;
    /**
     * Set in addOrder and read again in its response callback to choose the payment path.
     */
    private String tradeTypes="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_order;
    }

    @Override
    public void initView() {
        // Name and price come from the starting intent. Later code drops the price's first
        // character, so "¥58" is sent as "58".
        tvName.setText(getIntent().getStringExtra("tourname"));
        tvPayMoney.setText(getIntent().getStringExtra("paymoney"));
    }

    @Override
    protected void initData() {

    }

    @OnClick ({R.id.ll_pay_ali, R.id.ll_pay_wc, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_pay_ali:
                //支付宝
                select = 1;
                ivPay.setImageResource(R.drawable.choose_true);
                ivPayByWechat.setImageResource(R.drawable.choose_false);

                break;
            case R.id.ll_pay_wc:
                //微信支付
                select = 2;
                ivPay.setImageResource(R.drawable.choose_false);
                ivPayByWechat.setImageResource(R.drawable.choose_true);

                break;
            case R.id.tv_submit:
                // Nothing is sent until the user confirms. The dialog's listener is the only
                // caller of addOrder.
                new MessageDialog.Builder(context)
                        .setTitle("支付")
                        .setMessage(R.string.sure_pay)
                        .setListener(
                                (dialog) -> {
                                    addOrder();
                                }).show();
                break;
        }
    }

    //提交订单到位服务器
    private void addOrder() {
        // Maps the selection to a PayUtil trade-type constant; select is only ever set to 1 or 2.
        switch (select){
            case 1:
                tradeTypes=PayUtil.PAY_BY_ALI;
                break;
            case 2:
                tradeTypes=PayUtil.PAY_BY_WECHAT;
                break;

        }
        showLoading(R.string.submit_order_to_server);
        // Sends the fixed title "景点游览", the price without its first character, the literal 1, the
        // trade type, the intent's "orderNum" and an empty last value. An empty price text would
        // make substring(1) throw before any request is made.
        EasyHttp.post(this).api(new AddPaymentOrderApi("景点游览", tvPayMoney.getText().toString().substring(1), String.valueOf(1), tradeTypes,getIntent().getStringExtra("orderNum"), ""))
                .request(new HttpCallback<BeanPublic>(this) {
                    @Override
                    public void onSucceed(BeanPublic bp) {
                        super.onSucceed(bp);
                        // Only the success code continues; any other reply ends the flow here with
                        // no payment started.
                        if (bp.getCode() == BaseUtil.codeStatus) {
                            // The reply's msg is the only value carried into the provider-specific
                            // request.
                            if (tradeTypes.equals(PayUtil.PAY_BY_ALI))
                                aliPayOrder(bp.getMsg());
                             else if (tradeTypes.equals(PayUtil.PAY_BY_WECHAT))
                                wxPay(bp.getMsg());
                        }
                    }
                });
    }



    /**
     * Requests Alipay order data for msg. It then combines fixed app credentials with the returned
     * timestamp, biz content and notify URL through PayUtil.aliPay into an order string, and
     * launches the Alipay payment through EasyPay. Success, failure and cancel each only raise a
     * toast.
     */
    public void aliPayOrder(String msg) {

        EasyHttp.post(baseActivity)
                .api(new AliPayOrderApi(msg))
                .request(new HttpCallback<BeanAliPayOrder>(baseActivity) {

                    @Override
                    public void onSucceed(BeanAliPayOrder data) {
                        super.onSucceed(data);
                        if (data.getCode() == BaseUtil.codeStatus) {
                            BeanAliPay bean = new BeanAliPay();
                            bean.setAppid("YOUR_ALIPAY_APP_ID");
                            bean.setRsa("YOUR_RSA_PRIVATE_KEY");
                            bean.setMoney(tvPayMoney.getText().toString().substring(1));
                            bean.setTitle("支付景点门票费用");
                            // The server timestamp doubles as the trade id of this payment.
                            bean.setOrderTradeId(data.getData().getTimestamp());
                            bean.setBizcontent(data.getData().getBiz_content());
                            bean.setNotifyUrl(data.getData().getNotify_url());
                            String orderInfo = PayUtil.aliPay(
                                    bean);
                            AliPay aliPay = new AliPay();
                            AlipayInfoImpli aliPayInfo = new AlipayInfoImpli();
                            aliPayInfo.setOrderInfo(orderInfo);
                            EasyPay.pay(aliPay, baseActivity, aliPayInfo,new IPayCallback() {
                                @Override
                                public void success() {

                                    ToastUtils.show("支付成功");
                                }

                                @Override
                                public void failed(int errorCode, String errorMsg) {
                                    ToastUtils.show("支付失败");

                                }

                                @Override
                                public void cancel() {
                                    ToastUtils.show("支付取消");

                                }
                            });

                        }
                    }
                });
    }

    /**
     * Requests WeChat prepay data for msg and copies its seven fields unchanged into the WeChat
     * pay request, then launches it through EasyPay. As on the Alipay path, success, failure and
     * cancel each only show a toast.
     */
    private void wxPay(String msg) {
        EasyHttp.post(baseActivity)
                .api(new WeChatOrderApi(msg))
                .request(new HttpCallback<BeanWeChatOrder>(baseActivity) {
                    @Override
                    public void onSucceed(BeanWeChatOrder data) {
                        super.onSucceed(data);
                        if (data.getCode() == BaseUtil.codeStatus) {
                            // The WeChat payer is a shared instance, not a new object for each
                            // payment.
                            WXPay weP = WXPay.getInstance();
                            WXPayInfoImpli biji = new WXPayInfoImpli();
                            biji.setTimestamp(data.getData().getTimestamp());
                            biji.setSign(data.getData().getSign());
                            biji.setPrepayId(data.getData().getPrepayid());
                            biji.setPartnerid(data.getData().getPartnerid());
                            biji.setAppid(data.getData().getAppid());
                            biji.setNonceStr(data.getData().getNoncestr());
                            biji.setPackageValue(data.getData().getPackageX());
                            EasyPay.pay(weP, baseActivity, biji,new IPayCallback() {
                                @Override
                                public void success() {

                                    ToastUtils.show("支付成功");
                                }

                                @Override
                                public void failed(int errorCode, String errorMsg) {
                                    ToastUtils.show("支付失败");

                                }

                                @Override
                                public void cancel() {
                                    ToastUtils.show("支付取消");

                                }
                            });
                        }
                    }

                });

    }
}
