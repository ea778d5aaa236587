/*
 * Fills the order summary from intent extras in initView, then on submit asks for confirmation and
 * sends the order id down one of three payment paths chosen by select. The Alipay and WeChat paths
 * each request a server order for id and hand its fields to EasyPay, while the balance path
 * collects a password in a dialog and posts it with id. All three report through payCallback,
 * which toasts and opens PaySuccessActivity on success; onActivityResult handles a pay_result
 * extra the same way.
 */
package com.hg.superflight.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAliPay;
import com.hg.superflight.bean.BeanAliPayOrder;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.BeanWeChatOrder;
import com.hg.superflight.easyapi.api.AliPayOrderApi;
import com.hg.superflight.easyapi.api.BalancePaymentApi;
import com.hg.superflight.easyapi.api.WeChatOrderApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hg.superflight.util.dialog.PayPasswordDialog;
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
 * Shows order details from intent extras and lets the user pick one of two payment methods before
 * submitting; with none picked, the order is paid from the balance.
 */
public class SubmitPayActivity extends BaseActivity {

  @BindView(R.id.flight_num)
  TextView flightNum;
  @BindView(R.id.tv_airstart)
  TextView tvAirstart;
  @BindView(R.id.tv_airstop)
  TextView tvAirstop;
  @BindView(R.id.flight_time)
  TextView flightTime;
  @BindView(R.id.inter)
  ImageView inter;
  @BindView(R.id.ll_people)
  LinearLayout llPeople;
  @BindView(R.id.rl_safe)
  RelativeLayout rlSafe;
  @BindView(R.id.iv_safetype)
  ImageView ivSafetype;
  @BindView(R.id.iv_pay)
  ImageView ivPay;
  @BindView(R.id.iv_wc)
  ImageView ivWechat;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;

  /**
   * 0 until a method is tapped (paid from the balance), 1 after iv_pay and 2 after iv_wc.
   */
  private int select = 0;

  private String mMode = "01";

  private String resultStatus;

  private static final int SDK_PAY_FLAG = 1;

  private static final int SDK_CHECK_FLAG = 2;

  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      int what = msg.what;
    }

  };

  public void pay(final String orderInfo) {
    final Runnable payRunnable = () -> {
    };
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  /**
   * Order id from the intent; it is null when the extra is absent, and every payment request and
   * the balance dialog subtitle use it.
   */
  private String id;

  @Override
  public void initView() {

    id = getIntent().getStringExtra("id");
    // size is shown with a 人 suffix; an absent or empty value shows 0人, which the passenger row
    // check in onViewClicked treats as having no passengers.
    if(!TextUtils.isEmpty(getIntent().getStringExtra("size"))){
      flightNum.setText(getIntent().getStringExtra("size")+"人");
    }else{
      flightNum.setText("0人");
    }
    if(!TextUtils.isEmpty(getIntent().getStringExtra("airstart"))){
      tvAirstart.setText(getIntent().getStringExtra("airstart"));
    }
    if(!TextUtils.isEmpty(getIntent().getStringExtra("airstop"))){
      tvAirstop.setText(getIntent().getStringExtra("airstop"));
    }
    // type "0" picks the china_pinan image and any other non-empty value china_people; with no
    // type the layout's own image stays.
    if(!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
      if("0".equals(getIntent().getStringExtra("type"))){
        ivSafetype.setImageResource(R.drawable.china_pinan);
      }else{
        ivSafetype.setImageResource(R.drawable.china_people);
      }
    }
  }

  BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context context, Intent intent) {
    }
  };

  @Override
  protected void initData() {

  }

  private void getWeChatOrder() {
    showLoading("正在调起微信中...");

    EasyHttp.post(this)
        .api(new WeChatOrderApi(id))
        .request(new HttpCallback<BeanWeChatOrder>(this) {
          @Override
          public void onSucceed(BeanWeChatOrder result) {
            super.onSucceed(result);
            int code = result.getCode();
            // Only when the response code equals BaseUtil.codeStatus are the server's prepay
            // fields copied into WXPayInfoImpli and handed to the WeChat SDK through EasyPay; the
            // outcome comes back through payCallback.
            if (BaseUtil.codeStatus == code) {
              WXPayInfoImpli info = new WXPayInfoImpli();
              info.setAppid(result.getData().getAppid());
              info.setPartnerid(result.getData().getPartnerid());
              info.setPrepayId(result.getData().getPrepayid());
              info.setNonceStr(result.getData().getNoncestr());
              info.setTimestamp(result.getData().getTimestamp());
              info.setPackageValue(result.getData().getPackageX());
              info.setSign(result.getData().getSign());
              EasyPay.pay(WXPay.getInstance(), SubmitPayActivity.this, info, payCallback);
            }
          }
        });
  }

  private void getAliPayOrder() {
    EasyHttp.post(this)
        .api(new AliPayOrderApi(id))
        .request(new HttpCallback<BeanAliPayOrder>(this) {
          @Override
          public void onSucceed(BeanAliPayOrder result) {
            super.onSucceed(result);
            if (BaseUtil.codeStatus == result.getCode()) {
              // The Alipay order string is built on the device by PayUtil.aliPay from the server's
              // app id, biz content and notify URL plus this order id, then passed to AliPay.
              BeanAliPay bean = new BeanAliPay();
              bean.setAppid(result.getData().getApp_id());
              bean.setOrderTradeId(id);
              bean.setBizcontent(result.getData().getBiz_content());
              bean.setNotifyUrl(result.getData().getNotify_url());
              AlipayInfoImpli info = new AlipayInfoImpli();
              info.setOrderInfo(PayUtil.aliPay(bean));
              EasyPay.pay(new AliPay(), SubmitPayActivity.this, info, payCallback);
            }
          }
        });
  }

  // 余额支付：输入支付密码
  private void balancePay() {
    // The balance request is sent only after the dialog returns a password, and the same id is
    // both shown in the subtitle and paid.
    new PayPasswordDialog.Builder(context)
        .setTitle("余额支付")
        .setSubTitle("支付订单 " + id)
        .setListener((dialog, password) -> EasyHttp.post(this).api(new BalancePaymentApi(id, password))
            .request(new HttpCallback<BeanPublic>(this) {
              @Override
              public void onSucceed(BeanPublic result) {
                super.onSucceed(result);
                // A success code reuses payCallback.success so balance payments end like the SDK
                // paths; any other code shows the server's message.
                if (result.getCode() == BaseUtil.codeStatus) {
                  payCallback.success();
                } else {
                  ToastUtils.show(result.getMsg());
                }
              }
            }))
        .show();
  }

  /**
   * Shared by both SDK paths and the balance path, so a change here alters the result handling of
   * all three.
   */
  private final IPayCallback payCallback = new IPayCallback() {
    @Override
    public void success() {
      ToastUtils.show("支付成功！");
      baseStartActivity(PaySuccessActivity.class);
    }

    @Override
    public void failed(int errorCode, String errorMsg) {
      ToastUtils.show("支付失败！");
    }

    @Override
    public void cancel() {
      ToastUtils.show("用户取消了支付");
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // the receiver may never have been registered
    try {
      unregisterReceiver(broadcastReceiver);
    } catch (IllegalArgumentException ignored) {
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Returns early when no intent comes back, so no toast or success screen appears.
    if (null == data) {
      return;
    }

    // msg stays empty when pay_result is missing or unrecognised, and then no success screen
    // opens.
    String msg = "";
    String str = data.getStringExtra("pay_result");
    /*
     * 处理交易结果；
         */
    if ("success".equalsIgnoreCase(str)) {
      msg = "支付成功！";
    } else if ("fail".equalsIgnoreCase(str)) {
      msg = "支付失败！";
    } else if ("cancel".equalsIgnoreCase(str)) {
      msg = "用户取消了支付";
    }

    ToastUtils.show(msg);
    // Decides by the message text; for example pay_result "SUCCESS" matches case-insensitively,
    // yields 支付成功！ and opens PaySuccessActivity.
    if("支付成功！".equals(msg))
      baseStartActivity(PaySuccessActivity.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_submit_pay;
  }

  @OnClick({R.id.ll_people, R.id.rl_safe, R.id.iv_pay, R.id.iv_wc, R.id.tv_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_people: {
        // Blocks the passenger detail screen when initView wrote 0人 because size was missing.
        if("0人".equals(flightNum.getText().toString())){
          ToastUtils.show("不存在乘机人数！");
          return;
        }
        baseStartActivity(AirPeopleDetailActivity.class);
        break;
      }
      case R.id.rl_safe:
        baseStartActivity(SafeActivity.class);
        break;
      case R.id.tv_submit:
        MessageDialog.Builder builderPay = new MessageDialog.Builder(context);
        builderPay.setTitle("支付")
            .setMessage("是否确认支付？")
            .setListener(dialog -> {
              // select is read when the user confirms, not when submit is tapped; 1 goes to
              // Alipay, 2 to WeChat and anything else to the balance.
              if (select == 1) {
                getAliPayOrder();
              } else if (select == 2) {
                getWeChatOrder();
              } else {
                balancePay();
              }
            })
            .show();
        break;
      case R.id.iv_pay: //支付宝
        // Once either method is tapped, select never returns to 0 on this screen, so the balance
        // path is reachable only before any method tap; each branch also resets the other image so
        // only the chosen one shows choose_true.
        select = 1;
        ivPay.setImageResource(R.drawable.choose_true);
        ivWechat.setImageResource(R.drawable.choose_false);
        break;
      case R.id.iv_wc: //微信支付
        select = 2;
        ivPay.setImageResource(R.drawable.choose_false);
        ivWechat.setImageResource(R.drawable.choose_true);
        break;
      default:
        break;
    }
  }
}
