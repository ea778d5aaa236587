/*
 * Lists the cards on sale for the type given in the "cardType" extra and takes the user through
 * paying for one. Tapping a row's inner button stores the row index in position and opens a dialog
 * to choose how to pay. addOrder creates a payment order and passes the server's msg on to Alipay,
 * WeChat Pay or balance payment. Each of those calls buyCard only after its payment step succeeds,
 * and buyCard registers the card at position. Every callback reads the shared position field, so
 * it must still point at the chosen row when they run.
 */
package com.hg.superflight.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.MyCreateCardAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAliPay;
import com.hg.superflight.bean.BeanAliPayOrder;
import com.hg.superflight.bean.BeanCardByType;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.BeanWeChatOrder;
import com.hg.superflight.easyapi.api.AddPaymentOrderApi;
import com.hg.superflight.easyapi.api.AddUserPurchaseCardApi;
import com.hg.superflight.easyapi.api.AliPayOrderApi;
import com.hg.superflight.easyapi.api.BalancePaymentApi;
import com.hg.superflight.easyapi.api.CardByTypeApi;
import com.hg.superflight.easyapi.api.WeChatOrderApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.PayPasswordDialog;
import com.hg.superflight.util.viewutil.PayUtil;
import com.hg.superflight.view.ImageAndTextDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ShowSaleCardActivity extends BaseActivity implements MyCreateCardAdapter.InnerItemOnclickListener {

    @BindView(R.id.lv_buy_card)
    ListView lvBuyCard;
    /**
     * Cards of the chosen type; it is cleared and refilled on each successful load and then handed
     * to the adapter.
     */
    private List<BeanCardByType.DataBean> mList;
    private MyCreateCardAdapter adapter;

    /**
     * Index into mList of the row last tapped; it is -1 until the first tap.
     */
    private int position = -1;

    /**
     * cardType is passed as a string but parsed as an integer in initView, so it must hold a
     * number.
     */
    public static void actionStart(Context context, String cardType) {
        Intent intent = new Intent(context, ShowSaleCardActivity.class);
        intent.putExtra("cardType", cardType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Types 2 to 7 each set their own title, and any other number keeps the default.
        // Integer.parseInt throws if the extra is missing or not numeric.
        switch (Integer.parseInt(getIntent().getStringExtra("cardType"))) {
            case 2:
                setTitle(getString(R.string.buy_help_card));
                break;
            case 3:
                setTitle(getString(R.string.buy_dress_card));
                break;
            case 4:
                setTitle(getString(R.string.buy_shose_card));
                break;
            case 5:
                setTitle(getString(R.string.buy_beatiful_card));
                break;
            case 6:
                setTitle(getString(R.string.buy_health_card));
                break;
            case 7:
                setTitle(getString(R.string.buy_golf_card));
                break;
        }

        mList = new ArrayList<>();
        adapter = new MyCreateCardAdapter(mList, context, true);
        adapter.setOnInnerItemOnClickListener(this);
        lvBuyCard.setAdapter(adapter);
        showSaleCardList();


    }

    /**
     * Loads the cards for the current type. On a success code, the list is cleared before it is
     * refilled, so a reload does not duplicate rows.
     */
    private void showSaleCardList() {
        EasyHttp.post(this)
                .api(new CardByTypeApi(getIntent().getStringExtra("cardType")))
                .request(new HttpCallback<BeanCardByType>(this) {

                    @Override
                    public void onSucceed(BeanCardByType beanCardByType) {
                        super.onSucceed(beanCardByType);
                        if (beanCardByType.getCode() == BaseUtil.codeStatus) {
                            mList.clear();
                            mList.addAll(beanCardByType.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_sale_fly_card;
    }

    @Override
    protected void initData() {

    }

    /**
     * Registers the purchase of the card with the given id once payment has succeeded. A toast
     * appears only when the reply carries the success code.
     */
    private void buyCard(String buycardid) {
        showLoading(R.string.buying_card);
        EasyHttp.post(this)
                .api(new AddUserPurchaseCardApi(buycardid))
                .request(new HttpCallback<BeanPublic>(this) {

                    @Override
                    public void onSucceed(BeanPublic beanPay) {
                        super.onSucceed(beanPay);
                        if (beanPay.getCode() == BaseUtil.codeStatus) {
                            ToastUtils.show(R.string.buy_card_success);
                        }

                    }
                });
    }

    @Override
    public void itemClick(View v) {
        // The clicked view's tag is cast to Integer and used as the row index for the price and
        // for every later payment step.
        position = (Integer) v.getTag();
        ImageAndTextDialog itpayDialog = new ImageAndTextDialog(context);
        // The price shown in the dialog is the selected card's price, and the trade type chosen
        // there goes straight to addOrder.
        itpayDialog.setPrice(String.valueOf(mList.get(position).getPrice())).SetOnMyDialogListener(tradeType -> addOrder(tradeType));
        itpayDialog.show();
    }

    // 创建支付订单
    private void addOrder(String tradeType) {
        showLoading(R.string.creating_order);
        // The order amount is the selected card's price. On success, the reply's msg is used as
        // the order id for the payment step that follows.
        EasyHttp.post(baseActivity).api(new AddPaymentOrderApi("购买卡券", String.valueOf(mList.get(position).getPrice()), "2", tradeType, "", ""))
                .request(new HttpCallback<BeanPublic>(baseActivity) {
                    @Override
                    public void onSucceed(BeanPublic beanPublic) {
                        super.onSucceed(beanPublic);
                        if (beanPublic.getCode() == BaseUtil.codeStatus) {
                            // A trade type that matches none of the three constants still creates
                            // the order, but no payment is started.
                            if (tradeType.equals(PayUtil.PAY_BY_ALI)) {
                                aliPayOrder(beanPublic.getMsg());
                            } else if (tradeType.equals(PayUtil.PAY_BY_WECHAT)) {
                                wxPay(beanPublic.getMsg());
                            } else if (tradeType.equals(PayUtil.PAY_BY_YU_E)) {
                                balancePay(beanPublic.getMsg());
                            }
                        }
                    }
                });
    }

    // 余额支付：输入支付密码，付清后领卡
    private void balancePay(String paySn) {
        // Asks for the pay password and then pays order paySn from the balance. A success code
        // moves on to buyCard; any other code shows the server's message.
        new PayPasswordDialog.Builder(context)
                .setTitle("余额支付")
                .setSubTitle(getString(R.string.pay_card))
                .setMoney(String.valueOf(mList.get(position).getPrice()))
                .setListener((dialog, password) -> EasyHttp.post(baseActivity).api(new BalancePaymentApi(paySn, password))
                        .request(new HttpCallback<BeanPublic>(baseActivity) {
                            @Override
                            public void onSucceed(BeanPublic result) {
                                super.onSucceed(result);
                                if (result.getCode() == BaseUtil.codeStatus) {
                                    buyCard(String.valueOf(mList.get(position).getId()));
                                } else {
                                    ToastUtils.show(result.getMsg());
                                }
                            }
                        }))
                .show();
    }

    /**
     * Fetches the order data for orderTradeId, builds the Alipay order string with PayUtil.aliPay,
     * and starts the payment through EasyPay. Success registers the card; failure and cancel only
     * show a toast.
     */
    public void aliPayOrder(String orderTradeId) {
        EasyHttp.post(baseActivity).api(new AliPayOrderApi(orderTradeId))
                .request(new HttpCallback<BeanAliPayOrder>(baseActivity) {
                    @Override
                    public void onSucceed(BeanAliPayOrder beanAliPayOrder) {
                        super.onSucceed(beanAliPayOrder);
                        if (beanAliPayOrder.getCode() == BaseUtil.codeStatus) {
                            BeanAliPay beanAliPay = new BeanAliPay();
                            beanAliPay.setAppid("YOUR_ALIPAY_APP_ID");
                            beanAliPay.setRsa("YOUR_RSA_PRIVATE_KEY");
                            beanAliPay.setMoney(String.valueOf(mList.get(position).getPrice()));
                            beanAliPay.setTitle(getString(R.string.pay_card));
                            // The timestamp from the server's reply is what fills the order trade
                            // id here.
                            beanAliPay.setOrderTradeId(beanAliPayOrder.getData().getTimestamp());
                            beanAliPay.setBizcontent(beanAliPayOrder.getData().getBiz_content());
                            beanAliPay.setNotifyUrl(beanAliPayOrder.getData().getNotify_url());

                            AliPay aliPay = new AliPay();
                            AlipayInfoImpli alipayInfo = new AlipayInfoImpli();
                            alipayInfo.setOrderInfo(PayUtil.aliPay(beanAliPay));

                            EasyPay.pay(aliPay, baseActivity, alipayInfo, new IPayCallback() {
                                @Override
                                public void success() {
                                    // 支付成功
                                    buyCard(String.valueOf(mList.get(position).getId()));
                                    Timber.e("支付成功");

                                }

                                @Override
                                public void failed(int i, String s) {
                                    ToastUtils.show("支付失败");
                                    // 支付失败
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
     * Fetches the WeChat Pay order data for orderTradeId and copies each returned field into the
     * payment request before starting it through EasyPay. Success registers the card; failure and
     * cancel only show a toast.
     */
    public void wxPay(String orderTradeId) {
        EasyHttp.post(baseActivity).api(new WeChatOrderApi(orderTradeId))
                .request(new HttpCallback<BeanWeChatOrder>(baseActivity) {
                    @Override
                    public void onSucceed(BeanWeChatOrder beanWxpayOrder) {
                        super.onSucceed(beanWxpayOrder);
                        if (beanWxpayOrder.getCode() == BaseUtil.codeStatus) {
                            WXPay wxpay = WXPay.getInstance();
                            WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
                            wxPayInfoImpli.setTimestamp(beanWxpayOrder.getData().getTimestamp());
                            wxPayInfoImpli.setSign(beanWxpayOrder.getData().getSign());
                            wxPayInfoImpli.setPrepayId(beanWxpayOrder.getData().getPrepayid());
                            wxPayInfoImpli.setPartnerid(beanWxpayOrder.getData().getPartnerid());
                            wxPayInfoImpli.setAppid(beanWxpayOrder.getData().getAppid());
                            wxPayInfoImpli.setNonceStr(beanWxpayOrder.getData().getNoncestr());
                            // The server's packageX field becomes the request's package value.
                            wxPayInfoImpli.setPackageValue(beanWxpayOrder.getData().getPackageX());
                            EasyPay.pay(wxpay, baseActivity, wxPayInfoImpli, new IPayCallback() {
                                @Override
                                public void success() {
                                    // 支付成功
                                    buyCard(String.valueOf(mList.get(position).getId()));
                                    Timber.e("支付成功");
                                }

                                @Override
                                public void failed(int i, String s) {
                                    ToastUtils.show("支付失败");
                                    // 支付失败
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
