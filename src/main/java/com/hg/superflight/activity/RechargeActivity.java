/*
 * Lets the user enter a recharge amount, pick one of three payment methods through mutually
 * exclusive checkboxes, and pay. Pressing the confirm button checks the amount and posts
 * AddPaymentOrderApi. On a success code, the returned message is used as the order id, and
 * tradeType picks the next step. aliPayOrder or wxPay fetch payment data and hand it to EasyPay,
 * while the digital branch shows a RechargeDigitalDialog whose confirm downloads an image on a
 * worker thread. mHandler brings that download's completion back to the main thread, where
 * RechargePayActivity is started with the amount; tradeType and mMoney are fields shared between
 * the click handler and these asynchronous callbacks.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAliPay;
import com.hg.superflight.bean.BeanAliPayOrder;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.BeanWeChatOrder;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.download.DownloadPic;
import com.hg.superflight.easyapi.api.AddPaymentOrderApi;
import com.hg.superflight.easyapi.api.AliPayOrderApi;
import com.hg.superflight.easyapi.api.WeChatOrderApi;
import com.hg.superflight.interfaces.OnButtonClickListener;
import com.hg.superflight.thread.ThreadManager;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.EditTextUtil;
import com.hg.superflight.util.dialog.RechargeDigitalDialog;
import com.hg.superflight.util.viewutil.PayUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

/**
 * Its views are injected by ButterKnife in onCreate, and every click on them arrives at
 * onViewClicked.
 */
public class RechargeActivity extends BaseActivity {


    @BindView(R.id.czje)
    AppCompatTextView czje;
    @BindView(R.id.yuan)
    AppCompatImageView yuan;
    @BindView(R.id.je)
    AppCompatEditText je;
    @BindView(R.id.czfs)
    AppCompatTextView czfs;
    @BindView(R.id.iv_change_icon_0)
    AppCompatCheckBox ivChangeIcon0;
    @BindView(R.id.iv_change_icon)
    AppCompatCheckBox ivChangeIcon1;
    @BindView(R.id.iv_change_icon2)
    AppCompatCheckBox ivChangeIcon2;
    @BindView(R.id.ll_recharge_kind)
    LinearLayout llRechargeKind;
    @BindView(R.id.bt_sure_recharge)
    AppCompatButton btSureRecharge;
    //支付方式
    private String tradeType = "D";
    /**
     * Holds the trimmed amount from the last confirm click; it is read later as the AliPay price
     * and by mHandler as the recharge_amount extra, so it must be set before any order request
     * starts.
     */
    private String mMoney;

    /**
     * The only message code mHandler acts on; mHandler is handed to DownloadPic.downloadFile, and
     * messages with any other what value are ignored.
     */
    private static final int what_imagedown_success = 1;
    /**
     * Created anew for each digital-payment order and dismissed by mHandler, so it is non-null
     * whenever the download message follows the digital flow.
     */
    private RechargeDigitalDialog.Builder builder = null;
    /**
     * Bound to the main looper so the toast, the dialog dismissal and startActivity run on the UI
     * thread even though the download itself runs on a ThreadManager worker.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == what_imagedown_success) {
                showComplete();
                ToastUtils.show("二维码下载成功！");
                builder.dismiss();
                // The extra carries the same text that passed the amount check in onViewClicked.
                Intent paySuccess = new Intent(RechargeActivity.this, RechargePayActivity.class);
                paySuccess.putExtra("recharge_amount", mMoney);
                startActivity(paySuccess);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        // Decimal number input without the signed flag, so the keyboard offers digits and a
        // decimal point but no minus key.
        je.setInputType(EditorInfo.TYPE_CLASS_NUMBER|EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        ShowKeyboard(je);
        if (getIntent() != null ) {
            type = getIntent().getIntExtra("type",0);
            double diffValue = getIntent().getDoubleExtra("diff_value",0.0);
            // Works in cents so both parts come from integer math: for diff_value 5.05, value is
            // about 505, Math.round gives 505 (absorbing floating error such as 504.9999), 505/100
            // is 5 and 505%100 is 5, padded below to 05, giving 5.05.
            double value = 100.00*diffValue;
            // A missing diff_value defaults to 0.0 and leaves je empty and editable; any other
            // value fixes the amount.
            if (value != 0) {
                String valueStr = String.valueOf(Math.round(value)/100);
                String valueStrFl = String.valueOf(Math.round(value)%100);
                // cents need two digits, e.g. 5.05 instead of 5.5
                if (valueStrFl.length() == 1) {
                    valueStrFl = "0" + valueStrFl;
                }
                je.setText(valueStr+"."+valueStrFl);
                // A disabled view also stops delivering clicks, so the clear-on-click case in
                // onViewClicked cannot wipe the prefilled amount.
                je.setEnabled(false);
            }
        }
        // The watcher is added after the prefill, so the setText above does not reach
        // keepTwoDecimals.
        je.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                EditTextUtil.keepTwoDecimals(je,6);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * One handler for all five clickable views; the binding class forwards each click here, and
     * the switch tells them apart by id.
     */
    @OnClick({R.id.bt_sure_recharge,R.id.je,R.id.iv_change_icon_0,R.id.iv_change_icon,R.id.iv_change_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sure_recharge://充值
                mMoney = je.getText().toString().trim();
                // Rejects empty input and the exact strings 0, 0.0 and 0.00 with a toast before
                // any request is sent.
                if ("0".equals(mMoney) || TextUtils.isEmpty(mMoney) || "0.0".equals(mMoney) || "0.00".equals(mMoney)) {
                    ToastUtils.show(R.string.please_enter_recharge_money);
                    return;
                }
                showLoading(R.string.creating_order);
                // First step for every payment method; the payment-specific request only starts
                // after this order is created.
                EasyHttp.post(baseActivity)
                        .api(new AddPaymentOrderApi("企业认证费用", mMoney, "R",tradeType, "","" ))
                        .request(new HttpCallback<BeanPublic>(baseActivity) {
                            @Override
                            public void onSucceed(BeanPublic bp) {
                                super.onSucceed(bp);
                                // Any other response code ends the flow here without a second
                                // request.
                                if (bp.getCode() == BaseUtil.codeStatus) {
                                    // tradeType is read when the response arrives, not when the
                                    // button was pressed; if it matches none of the three PayUtil
                                    // constants, nothing follows the order.
                                    if (tradeType.equals(PayUtil.PAY_BY_ALI)){
                                        aliPayOrder(bp.getMsg(),mMoney);

                                    }else if (tradeType.equals(PayUtil.PAY_BY_WECHAT)){
                                        wxPay(bp.getMsg());
                                    }else if (tradeType.equals(PayUtil.PAY_BY_DIGITAL)){
                                        // A fresh dialog is built per order and stored in the
                                        // field so mHandler can dismiss it later.
                                        builder = new RechargeDigitalDialog.Builder(context);
                                        builder.setOnButtonClickListener(new OnButtonClickListener() {
                                            @Override
                                            public void onSureClick() {
                                                showLoading("二维码下载中...");
                                                // The download runs off the main thread, and its
                                                // result comes back only through mHandler.
                                                ThreadManager.getInstance().excute(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                       // The image address is the WapConstant base URL plus
                                                       // a fixed path, so every order downloads the same
                                                       // file.
                                                       DownloadPic.downloadFile(getContext(),WapConstant.getUrl() + "/image/ZhiZunDigitalCode/digitalCode.png",mHandler);
                                                    }
                                                });
                                            }

                                            // Cancel starts no download, so mHandler never
                                            // receives a message for this order.
                                            @Override
                                            public void onCancelClick() {
                                            }
                                        });
                                        builder.show();
                                    }

                                }
                            }
                        });
                break;
            // Tapping the editable amount field clears it so a new amount can be typed from
            // scratch.
            case R.id.je://输入
                je.setText("");
                break;
            // The three checkboxes act as one radio group: each case checks its own box, unchecks
            // the other two and sets tradeType, which stays in effect until another box is
            // clicked.
            case R.id.iv_change_icon_0:
                ivChangeIcon0.setChecked(true);
                ivChangeIcon1.setChecked(false);
                ivChangeIcon2.setChecked(false);
                tradeType = PayUtil.PAY_BY_DIGITAL;
                break;
            case R.id.iv_change_icon:
                ivChangeIcon0.setChecked(false);
                ivChangeIcon1.setChecked(true);
                ivChangeIcon2.setChecked(false);
                tradeType = PayUtil.PAY_BY_ALI;
                break;
            case R.id.iv_change_icon2:
                ivChangeIcon0.setChecked(false);
                ivChangeIcon1.setChecked(false);
                ivChangeIcon2.setChecked(true);
                tradeType = PayUtil.PAY_BY_WECHAT;
                break;
            default:
                break;
        }
    }

    /**
     * Overwritten in initView with the intent's type extra, or 0 if it is absent, whenever an
     * intent is present.
     */
    private int type = 2;


    /**
     * Second step of the AliPay branch: exchanges the order id for server data, fills a BeanAliPay
     * with it and the price, lets PayUtil.aliPay build the order string, and starts EasyPay with
     * an AliPay strategy.
     */
    public void aliPayOrder(String orderId,String price){
        EasyHttp.post(baseActivity).api(new AliPayOrderApi(orderId)).request(new HttpCallback<BeanAliPayOrder>(baseActivity) {
            @Override
            public void onSucceed(BeanAliPayOrder data) {
                super.onSucceed(data);
                // A failure code ends the flow silently.
                if (data.getCode() == BaseUtil.codeStatus) {
                    BeanAliPay pay = new BeanAliPay();
                    pay.setAppid("YOUR_ALIPAY_APP_ID");
                    pay.setRsa("YOUR_ALIPAY_RSA_PRIVATE_KEY");
                    pay.setMoney(price);
                    pay.setTitle("充值");
                    // The response timestamp serves as the trade id, while the biz content and
                    // notify URL are copied unchanged.
                    pay.setOrderTradeId(data.getData().getTimestamp());
                    pay.setBizcontent(data.getData().getBiz_content());
                    pay.setNotifyUrl(data.getData().getNotify_url());

                    AliPay ali = new AliPay();
                    AlipayInfoImpli impli = new AlipayInfoImpli();
                    impli.setOrderInfo(PayUtil.aliPay(pay));

                    // The payment outcome is only shown as a toast; success neither navigates nor
                    // refreshes anything here.
                    EasyPay.pay(ali, baseActivity, impli, new IPayCallback() {
                        @Override
                        public void success() {
                            ToastUtils.show("充值成功");
                        }

                        @Override
                        public void failed(int errorCode, String errorInfo) {
                            ToastUtils.show("充值失败");
                        }

                        @Override
                        public void cancel() {
                            ToastUtils.show("取消充值");
                        }
                    });
                }
            }
        });
    }


    /**
     * 微信订单
     * */
    private void wxPay(String id){
        // Second step of the WeChat branch: requests prepay data for the order id and passes it to
        // EasyPay with the WXPay singleton.
        EasyHttp.post(baseActivity).api(new WeChatOrderApi(id)).request(new HttpCallback<BeanWeChatOrder>(baseActivity) {
            @Override
            public void onSucceed(BeanWeChatOrder data) {
                super.onSucceed(data);
                if (data.getCode() == BaseUtil.codeStatus) {
                    // Every payment parameter, including the sign, is copied from the server
                    // response; nothing is signed on the device.
                    WXPay wx = WXPay.getInstance();
                    WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
                    wxPayInfoImpli.setTimestamp(data.getData().getTimestamp());
                    wxPayInfoImpli.setSign(data.getData().getSign());
                    wxPayInfoImpli.setPrepayId(data.getData().getPrepayid());
                    wxPayInfoImpli.setPartnerid(data.getData().getPartnerid());
                    wxPayInfoImpli.setAppid(data.getData().getAppid());
                    wxPayInfoImpli.setNonceStr(data.getData().getNoncestr());
                    wxPayInfoImpli.setPackageValue(data.getData().getPackageX());
                    EasyPay.pay(wx, baseActivity, wxPayInfoImpli, new IPayCallback() {
                        @Override
                        public void success() {
                            ToastUtils.show("充值成功");
                        }

                        @Override
                        public void failed(int errorCode, String errorInfo) {
                            ToastUtils.show("充值失败");
                        }

                        @Override
                        public void cancel() {
                            ToastUtils.show("取消充值");
                        }
                    });
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and attaches the click listeners
        // through RechargeActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
