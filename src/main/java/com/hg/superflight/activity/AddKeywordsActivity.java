/*
 * Runs the screen where a verified user registers a keyword and pays for it. initData fills the
 * name, phone and address rows from the personal or enterprise verification record, chosen by
 * BaseUtil.getVerifiedType(). Typing in edRealName checks the keyword on the server and ticks
 * imName, while changing the year count on avKeywords refetches the fee into authFee. The button
 * rechecks the keyword and opens PayDialog; addOrder then registers the keyword, creates a payment
 * order and hands its serial to balance, Alipay or WeChat payment. The year and authFee fields are
 * shared state that every request reads at send time.
 */
package com.hg.superflight.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.bean.BeanAliPay;
import com.hg.superflight.bean.BeanAliPayOrder;
import com.hg.superflight.bean.BeanAuthFee;
import com.hg.superflight.bean.BeanEnterpriseVerifiedInfo;
import com.hg.superflight.bean.BeanPersonalVerifiedInfo;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.BeanSearchWithCertification;
import com.hg.superflight.bean.BeanWeChatOrder;
import com.hg.superflight.easyapi.api.AddPaymentOrderApi;
import com.hg.superflight.easyapi.api.AliPayOrderApi;
import com.hg.superflight.easyapi.api.BalancePaymentApi;
import com.hg.superflight.easyapi.api.GetAuthFeeApi;
import com.hg.superflight.easyapi.api.RegisterKeywordsApi;
import com.hg.superflight.easyapi.api.WeChatOrderApi;
import com.hg.superflight.easyapi.api.WordVerificationApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.PayDialog;
import com.hg.superflight.util.dialog.PayPasswordDialog;
import com.hg.superflight.util.viewutil.PayUtil;
import com.hg.superflight.view.AmountView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 描述：添加关键词页面
 */
public class AddKeywordsActivity extends BaseActivity {

    @BindView(R.id.bu_keywords)
    AppCompatButton buKeywords;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.av_keywords)
    AmountView avKeywords;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.ll_register_keywords)
    LinearLayout llRegisterKeywords;
    @BindView(R.id.tv_name_tips)
    AppCompatTextView tvNameTips;
    @BindView(R.id.tv_phone_tips)
    AppCompatTextView tvPhoneTips;
    @BindView(R.id.tv_address_tips)
    AppCompatTextView tvAddressTips;
    @BindView(R.id.tv_real_name_tips)
    AppCompatTextView tvRealNameTips;
    @BindView(R.id.ed_real_name)
    AppCompatEditText edRealName;
    @BindView(R.id.lv_show_keywords)
    LabelsView lvShowKeywords;
    @BindView(R.id.tv_show_keywords)
    AppCompatTextView tvShowKeywords;
    @BindView(R.id.im_name)
    AppCompatCheckBox imName;
    /**
     * Number of years chosen on avKeywords; it starts at 1 and is sent as the duration to
     * RegisterKeywordsApi.
     */
    private int year = 1;
    /**
     * Fee shown and charged. It is 300 until the first successful getAuthFee reply replaces it.
     * PayDialog, RegisterKeywordsApi, AddPaymentOrderApi, the balance dialog and the Alipay bean
     * all read it at call time, so they use the last fee that arrived.
     */
    private int authFee = 300;
    /**
     * Set only by the personal branch of initData when the reply code matches; it stays null
     * otherwise.
     */
    private BeanPersonalVerifiedInfo.DataBean personalVerifiedInfoDataBean;
    /**
     * Set only by the enterprise branch of initData when the reply code matches; it stays null
     * otherwise.
     */
    private BeanEnterpriseVerifiedInfo.DataBean enterpriseVerifiedInfoDataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_keywords;
    }

    @Override
    protected void initView() {
        avKeywords.setGoodsStorage(10);
        // Each change of the year count stores the new value and refetches the fee for that
        // duration with type "1". Until that reply arrives, authFee still holds the previous fee.
        avKeywords.setOnAmountChangeListener((view, year) -> {
            this.year = year;
            getAuthFee(String.valueOf(year), "1");
        });
        edRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, for example after deleting the last character, only shows a prompt
                // and leaves imName as it was, so a tick from an earlier keyword stays.
                if (TextUtils.isEmpty(s.toString())) {
                    ToastUtils.show("请填写通用名址关键字");
                    return;
                }
                // A verification request goes out on every text change, so typing "abc" sends
                // three requests, for "a", "ab" and "abc". Replies may arrive in any order, and
                // the last one to arrive sets the checkbox.
                EasyHttp.get(baseActivity)
                        .api(new WordVerificationApi(s.toString()))
                        .request(new HttpCallback<BeanSearchWithCertification>(baseActivity) {
                            @Override
                            public void onSucceed(BeanSearchWithCertification result) {
                                super.onSucceed(result);
                                // A non-success code shows the server message but does not return,
                                // so the checkbox is still set from isStatus().
                                if (result.getCode() != BaseUtil.codeStatus) {
                                    ToastUtils.show(result.getMsg());
                                }
                                if (result.isStatus()) {
                                    imName.setChecked(true);
                                } else {
                                    imName.setChecked(false);
                                }
                            }
                        });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        // 判断实名类型
        switch (BaseUtil.getVerifiedType()) {
            case "1":
                // 个人
                BaseUtil.getBasisProtocol().getMemberVerifiedInfo(BaseUtil.getToken(), BaseUtil.getId())
                        .enqueue(new Callback<BeanPersonalVerifiedInfo>() {
                            @Override
                            public void onResponse(Call<BeanPersonalVerifiedInfo> call, Response<BeanPersonalVerifiedInfo> response) {
                                Timber.e("请求：%s", response.raw());
                                // A null body, as on an error status, is only logged, and the rows
                                // keep their layout text.
                                if (BaseUtil.isObject(response.body())) {
                                    Timber.d("返回:%s", response.body().toString());
                                    BeanPersonalVerifiedInfo beanPersonalVerifiedInfo = response.body();
                                    if (beanPersonalVerifiedInfo.getCode() == BaseUtil.codeStatus) {
                                        personalVerifiedInfoDataBean = beanPersonalVerifiedInfo.getData();
                                        if (BaseUtil.isObject(personalVerifiedInfoDataBean)) {
                                            tvName.setText(personalVerifiedInfoDataBean.getRealName());
                                            // The phone comes from the locally stored user mobile,
                                            // not from the verification record.
                                            tvPhone.setText(BaseUtil.getUserMobile());
                                            tvAddress.setText(personalVerifiedInfoDataBean.getCurrentResidence());

                                        }
                                    }
                                } else {
                                    Timber.d(response.message());
                                }
                            }

                            @Override
                            public void onFailure(Call<BeanPersonalVerifiedInfo> call, Throwable t) {
                                t.printStackTrace();
                                // A network failure only shows a toast, and no retry is made.
                                ToastUtils.show("实名信息获取失败，请检查网络");
                            }
                        });
                break;
            case "2":
                // 企业
                BaseUtil.getBasisProtocol().getCompanyVerifiedInfo(BaseUtil.getToken(), BaseUtil.getId())
                        .enqueue(new Callback<BeanEnterpriseVerifiedInfo>() {
                            @Override
                            public void onResponse(Call<BeanEnterpriseVerifiedInfo> call, Response<BeanEnterpriseVerifiedInfo> response) {
                                Timber.e("请求：%s", response.raw());
                                if (BaseUtil.isObject(response.body())) {
                                    Timber.d("返回:%s", response.body().toString());
                                    BeanEnterpriseVerifiedInfo beanEnterpriseVerifiedInfo = response.body();
                                    if (beanEnterpriseVerifiedInfo.getCode() == BaseUtil.codeStatus) {
                                        enterpriseVerifiedInfoDataBean = beanEnterpriseVerifiedInfo.getData();
                                        if (BaseUtil.isObject(enterpriseVerifiedInfoDataBean)) {
                                            // The enterprise branch also relabels the three rows
                                            // as company name, phone and detailed address. The
                                            // name row shows getCompanyBriefIntroduction().
                                            tvNameTips.setText("公司全称：");
                                            tvName.setText(enterpriseVerifiedInfoDataBean.getCompanyBriefIntroduction());
                                            tvPhoneTips.setText("公司电话：");
                                            tvPhone.setText(BaseUtil.getUserMobile());
                                            tvAddressTips.setText("公司详细地址：");
                                            tvAddress.setText(enterpriseVerifiedInfoDataBean.getDetailedAddress());
                                        }
                                    }
                                } else {
                                    Timber.d(response.message());
                                }
                            }

                            @Override
                            public void onFailure(Call<BeanEnterpriseVerifiedInfo> call, Throwable t) {
                                t.printStackTrace();
                                ToastUtils.show("实名信息获取失败，请检查网络");
                            }
                        });

                break;
            default:
                break;
        }
    }

    @OnClick({R.id.bu_keywords})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bu_keywords) {
            // Both sides of | are evaluated. The request goes out unless the text is empty or
            // exactly one space, so two spaces pass.
            if (TextUtils.isEmpty(edRealName.getText().toString()) | " ".equals(edRealName.getText().toString())) {
                ToastUtils.show("请填写通用名址关键字");
                return;
            }
            // The keyword is verified again on click, whatever the checkbox shows. The pay dialog
            // opens only when the code matches and isStatus() is also true; otherwise the server
            // message is shown.
            EasyHttp.get(this)
                    .api(new WordVerificationApi(edRealName.getText().toString()))
                    .request(new HttpCallback<BeanPublic>(this) {
                        @Override
                        public void onSucceed(BeanPublic result) {
                            super.onSucceed(result);
                            if (result.getCode() == BaseUtil.codeStatus) {
                                if (result.isStatus()) {
                                    // The dialog shows authFee as it is at this moment. The value
                                    // it returns names the payment method and becomes pay_form in
                                    // addOrder.
                                    new PayDialog.Builder(context)
                                            .setTitle("认证通用名址付费")
                                            .setPrice(String.valueOf(authFee))
                                            .setListener((dialog, data) -> {
                                                addOrder(data);
                                            })
                                            .show();
                                } else {
                                    ToastUtils.show(result.getMsg());
                                }
                            } else {
                                ToastUtils.show(result.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Runs three server steps in order, each started only from the previous one's success:
     * register the keyword with the year and fee, create a payment order, then pay by the chosen
     * method. pay_form is compared with PayUtil.PAY_BY_YU_E, PAY_BY_ALI and PAY_BY_WECHAT. Any
     * other value creates the order but starts no payment.
     */
    public void addOrder(String pay_form) {
        EasyHttp.post(baseActivity)
                .api(new RegisterKeywordsApi(edRealName.getText().toString(), String.valueOf(year), String.valueOf(authFee)))
                .request(new HttpCallback<BeanPublic>(baseActivity) {
                    @Override
                    public void onSucceed(BeanPublic result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            // The loading indicator appears only after registration succeeds, just
                            // before the order request.
                            showLoading(R.string.creating_order);
                            // The arguments are the order title, the fee, the fixed value 6, the
                            // payment method, an empty string and the keyword. edRealName is read
                            // again here, so any text edited since the click is what gets sent.
                            EasyHttp.post(baseActivity).api(new AddPaymentOrderApi("认证5G实名付费", String.valueOf(authFee), String.valueOf(6), pay_form, "", edRealName.getText().toString()))
                                    .request(new HttpCallback<BeanPublic>(baseActivity) {
                                        @Override
                                        public void onSucceed(BeanPublic result) {
                                            super.onSucceed(result);
                                            if (result.getCode() == BaseUtil.codeStatus) {
                                                // On success the message field carries the pay
                                                // serial number that every payment path below uses.
                                                String paySn = result.getMsg();
                                                if (pay_form.equals(PayUtil.PAY_BY_YU_E)) {
                                                    // Balance payment asks for the pay password, and the
                                                    // entered text is sent with the serial to
                                                    // BalancePaymentApi. Cancelling the password dialog
                                                    // does nothing.
                                                    new PayPasswordDialog.Builder(context)
                                                            .setTitle("余额支付")
                                                            .setSubTitle("认证通用名址付费")
                                                            .setMoney(String.valueOf(authFee))
                                                            .setListener(new PayPasswordDialog.OnListener() {
                                                                @Override
                                                                public void onCompleted(BaseDialog dialog, String data) {
                                                                    showLoading("支付中...");
                                                                    EasyHttp.post(baseActivity)
                                                                            .api(new BalancePaymentApi(paySn, data))
                                                                            .request(new HttpCallback<BeanPublic>(baseActivity) {
                                                                                @Override
                                                                                public void onSucceed(BeanPublic result) {
                                                                                    super.onSucceed(result);
                                                                                    if (result.getCode() == BaseUtil.codeStatus) {
                                                                                        ToastUtils.show("支付成功");
                                                                                    } else {
                                                                                        ToastUtils.show(result.getMsg());
                                                                                    }
                                                                                }
                                                                            });
                                                                }

                                                                @Override
                                                                public void onCancel(BaseDialog dialog) {

                                                                }
                                                            })
                                                            .show();
                                                } else if (pay_form.equals(PayUtil.PAY_BY_ALI)) {
                                                    // Alipay and WeChat receive the same serial through
                                                    // result.getMsg().
                                                    aliPayOrder(result.getMsg());
                                                } else if (pay_form.equals(PayUtil.PAY_BY_WECHAT)) {
                                                    wxPay(result.getMsg());
                                                }
                                            }
                                        }
                                    });

                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Exchanges the pay serial for Alipay order data and builds a BeanAliPay from fixed app
     * settings plus the server's timestamp, biz content and notify URL. PayUtil.aliPay turns that
     * bean into the order string, and EasyPay then launches the payment. A non-success code ends
     * without any message.
     */
    public void aliPayOrder(String data) {
        EasyHttp.post(baseActivity)
                .api(new AliPayOrderApi(data))
                .request(new HttpCallback<BeanAliPayOrder>(baseActivity) {
                    @Override
                    public void onSucceed(BeanAliPayOrder result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            BeanAliPay beanAliPay = new BeanAliPay();
                            beanAliPay.setAppid("YOUR_ALIPAY_APP_ID");//应用id
                            beanAliPay.setRsa("YOUR_ALIPAY_RSA_PRIVATE_KEY");//商户秘钥
                            beanAliPay.setMoney(String.valueOf(authFee));
                            beanAliPay.setTitle("认证通用名址付费");
                            // The server timestamp is used as the trade id.
                            beanAliPay.setOrderTradeId(result.getData().getTimestamp());
                            beanAliPay.setBizcontent(result.getData().getBiz_content());
                            beanAliPay.setNotifyUrl(result.getData().getNotify_url());
                            // 支付宝支付
                            AliPay aliPay = new AliPay();
                            // 支付信息
                            AlipayInfoImpli info = new AlipayInfoImpli();
                            // 设置订单信息
                            info.setOrderInfo(PayUtil.aliPay(beanAliPay));
                            // 执行支付操作
                            EasyPay.pay(aliPay, baseActivity, info, new IPayCallback() {
                                // The result callbacks only show a toast, and nothing else on the
                                // screen changes after payment.
                                @Override
                                public void success() {
                                    ToastUtils.show("支付成功");
                                }

                                @Override
                                public void failed(int errCode, String errInfo) {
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
     * Exchanges the pay serial for WeChat prepay data and copies each field as returned into
     * WXPayInfoImpli, then launches EasyPay with the shared WXPay instance. A non-success code
     * ends without any message.
     */
    private void wxPay(String data) {
        EasyHttp.post(baseActivity)
                .api(new WeChatOrderApi(data))
                .request(new HttpCallback<BeanWeChatOrder>(baseActivity) {

                    @Override
                    public void onSucceed(BeanWeChatOrder result) {
                        super.onSucceed(result);
                        if (result.getCode() == (BaseUtil.codeStatus)) {
                            // 微信支付
                            WXPay info = WXPay.getInstance();
                            // 设置支付参数
                            WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
                            // These values come signed from the server, so they are passed through
                            // exactly as received.
                            wxPayInfoImpli.setTimestamp(result.getData().getTimestamp());
                            wxPayInfoImpli.setSign(result.getData().getSign());
                            wxPayInfoImpli.setPrepayId(result.getData().getPrepayid());
                            wxPayInfoImpli.setPartnerid(result.getData().getPartnerid());
                            wxPayInfoImpli.setAppid(result.getData().getAppid());
                            wxPayInfoImpli.setNonceStr(result.getData().getNoncestr());
                            wxPayInfoImpli.setPackageValue(result.getData().getPackageX());
                            EasyPay.pay(info, baseActivity, wxPayInfoImpli, new IPayCallback() {
                                @Override
                                public void success() {
                                    ToastUtils.show("支付成功");
                                }

                                @Override
                                public void failed(int errCode, String errInfo) {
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
     * Fetches the fee for the given duration and type. On a matching code it stores the fee in
     * authFee and shows it in tvAmount. Any other code keeps the previous fee, so choosing 3 years
     * after a failed reply still leaves the 1-year fee in place.
     */
    private void getAuthFee(String duration, String type) {
        EasyHttp.get(baseActivity)
                .api(new GetAuthFeeApi(duration, type))
                .request(new HttpCallback<BeanAuthFee>(baseActivity) {

                    @Override
                    public void onSucceed(BeanAuthFee result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            authFee = result.getData();
                            tvAmount.setText(String.valueOf(authFee));
                        }
                    }
                });
    }

}
