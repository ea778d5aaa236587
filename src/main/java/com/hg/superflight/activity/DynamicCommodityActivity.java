/*
 * Shows one purchasable item passed in by intent, prefills a delivery form, and takes the buyer
 * from address submission to payment. On confirm, the four form fields are checked and the address
 * is posted to the server. The returned message is kept as an address id, and then a pay-type
 * dialog opens. The digital choice hands everything, including a pay URL that an earlier member
 * lookup may have refreshed, to DigitalPayDetailActivity and closes this screen. Every other
 * choice first creates a payment order whose returned serial drives balance, Alipay or WeChat
 * payment. A location client started in initData fills the area field once, and onDestroy stops
 * it.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.bean.BeanAliPay;
import com.hg.superflight.bean.BeanAliPayOrder;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.BeanWeChatOrder;
import com.hg.superflight.bean.digital.BeanDigital;
import com.hg.superflight.bean.digital.BeanDigitalInfo;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.AddPaymentOrderApi;
import com.hg.superflight.easyapi.api.AliPayOrderApi;
import com.hg.superflight.easyapi.api.BalancePaymentApi;
import com.hg.superflight.easyapi.api.BuyDynamicGoodsApi;
import com.hg.superflight.easyapi.api.WeChatOrderApi;
import com.hg.superflight.easyapi.api.digital.DigitalGetApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.dialog.PayDialog;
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
 * Intent extras and form values are kept in fields because the nested network and dialog callbacks
 * read them long after initView has returned.
 */
public class DynamicCommodityActivity extends BaseActivity {
    /**
     * The item id, read from the "dynamicId" extra, is sent when buying and when creating payment
     * orders, and is forwarded under "dynamicid" to the digital pay screen.
     */
    String dynamicid;
    String shopName;
    double shopPrice;
    String shopImageUrl;
    String dynamicMemberId;

    @BindView(R.id.iv_dynamic_product_name)
    AppCompatTextView ivDynamicProductName;
    @BindView(R.id.iv_dynamic_commodity_price)
    AppCompatTextView ivDynamicCommodityPrice;
    @BindView(R.id.iv_dynamic_product_image)
    AppCompatImageView ivDynamicProductImage;
    @BindView(R.id.ed_name)
    AppCompatEditText edName;
    @BindView(R.id.ed_phone_number)
    AppCompatEditText edPhoneNumber;
    @BindView(R.id.ed_area)
    AppCompatEditText edArea;
    @BindView(R.id.ed_address)
    AppCompatEditText edAddress;
    @BindView(R.id.bt_determine_dynamic_products)
    AppCompatButton btDetermineDynamicProducts;
    /**
     * Created in initLocation and stopped in onDestroy; it stays null until initLocation runs,
     * which is why onDestroy checks it.
     */
    private LocationClient mLocationClient;
    private String mCurrentProvince = "";
    private String mCurrentCity = "";

    /**
     * userName and mobile start as the stored profile values. All four are overwritten with
     * trimmed form text on each confirm tap, and the digital pay intent reads these fields rather
     * than the edit texts.
     */
    String userName;
    String mobile;
    String area;
    String address;
    /**
     * First taken from the intent, then replaced by the member lookup's URL if that lookup returns
     * data; whichever value is present when the buyer picks digital pay is the one forwarded.
     */
    String digitalPayUrl;
    /**
     * Null until the member lookup answers; a bean with id -1 marks either a non-success code or
     * empty data.
     */
    private BeanDigitalInfo mBeanDigitalInfo;
    private String dynamicDigitalId, dynamicDigitalBank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_commodity;
    }

    @Override
    protected void initView() {
        // Extras absent from the intent stay null, except shopPrice, which falls back to 0.0.
        dynamicid = getIntent().getStringExtra("dynamicId");
        shopName = getIntent().getStringExtra("shopName");
        shopPrice = getIntent().getDoubleExtra("shopPrice", 0.00);
        shopImageUrl = getIntent().getStringExtra("shopImageUrl");
        dynamicMemberId = getIntent().getStringExtra("dynamicMemberId");
        digitalPayUrl = getIntent().getStringExtra("digitalPayUrl");

        // The lookup runs asynchronously, so the views below are filled before its answer arrives.
        getDigitalData(dynamicMemberId);

        ivDynamicProductName.setText(shopName);
        // Concatenating a double keeps Java's formatting: 9.9 shows as the currency sign, a space
        // and 9.9, while 10 shows as 10.0.
        ivDynamicCommodityPrice.setText("\uffe5 " + shopPrice);
        // The image path from the intent is relative and is joined to the base URL; the same
        // joined URL is opened full screen when the image is tapped.
        Glide.with(context).load(WapConstant.getUrl() + shopImageUrl).dontAnimate().into(ivDynamicProductImage);

        userName = BaseUtil.getUserName();
        mobile = BaseUtil.getUserMobile();

        edName.setText(userName);
        edPhoneNumber.setText(mobile);
        // The detail address is prefilled from the "address" key in mmkv, while the area field is
        // left for the location listener to fill.
        edAddress.setText(mmkv.decodeString("address"));
    }

    @Override
    protected void initData() {
        // Location is requested here so the area field can be filled without user input.
        initLocation();
    }

    @Override
    protected void onDestroy() {
        // The client keeps making periodic requests even after its listener removes itself, so it
        // has to be stopped here; the null check covers destruction before initLocation ran.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }
    /**
     * Fetches the member's digital payment record by GET. On the success code with data, that
     * data's URL replaces digitalPayUrl. On null data or any other code, a placeholder bean with
     * id -1 is stored and digitalPayUrl keeps the intent value.
     */
    private void getDigitalData(String memberId) {
        Log.i(TAG,"getDigitalData memberId == "+memberId);
        EasyHttp.get(baseActivity).api(new DigitalGetApi(memberId))
                .request(new HttpCallback<BeanDigital>(baseActivity) {
                    @Override
                    public void onSucceed(BeanDigital result) {
                        Log.i(TAG,"result == " + result.toString());
                        if (result.getCode() == BaseUtil.codeStatus) {
                            mBeanDigitalInfo = result.getData();
                            if (mBeanDigitalInfo != null) {
                                digitalPayUrl = mBeanDigitalInfo.getUrl();
                            } else {
                                mBeanDigitalInfo = new BeanDigitalInfo();
                                mBeanDigitalInfo.setId(-1);
                            }
                        } else {
                            mBeanDigitalInfo = new BeanDigitalInfo();
                            mBeanDigitalInfo.setId(-1);
                        }
                    }
                });
    }

    /**
     * Routes the two bound clicks: the image opens a full-screen viewer, and the confirm button
     * starts the purchase chain.
     */
    @OnClick({R.id.bt_determine_dynamic_products, R.id.iv_dynamic_product_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dynamic_product_image:
                ImageActivity.start(context, WapConstant.getUrl() + shopImageUrl);
                break;
            case R.id.bt_determine_dynamic_products:
                // Because of the trim, a field holding only spaces counts as empty in the checks
                // below.
                userName = edName.getText().toString().trim();
                mobile = edPhoneNumber.getText().toString().trim();
                area = edArea.getText().toString().trim();
                address = edAddress.getText().toString().trim();

                // Fields are checked in form order, and only the first empty one is reported with
                // its own toast; no request is sent until all four hold text.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.show("请填写收货人姓名");
                    return;
                }

                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show("请填写收货人手机号");
                    return;
                }

                if (TextUtils.isEmpty(area)) {
                    ToastUtils.show("请选择收货地区");
                    return;
                }

                if (TextUtils.isEmpty(address)) {
                    ToastUtils.show("请填写详细收货地址");
                    return;
                }

                // Posts recipient, phone, item, area and address. On the success code the response
                // message is taken as the address id; otherwise a purchase-failed toast is shown
                // and no pay dialog opens.
                EasyHttp.post(baseActivity).api(new BuyDynamicGoodsApi(userName, mobile, dynamicid, area, address))
                        .request(new HttpCallback<BeanPublic>(baseActivity) {
                            @Override
                            public void onSucceed(BeanPublic result) {
                                super.onSucceed(result);
                                if (result.getCode() == BaseUtil.codeStatus) {
                                    String addressId = result.getMsg();
                                    // String.valueOf on the double gives, for example, 25.0 for a
                                    // price of 25; the same string is shown in the dialog and sent
                                    // as the order amount.
                                    new PayDialog.Builder(getContext())
                                            .setTitle("购买动态商品")
                                            .setPrice(String.valueOf(shopPrice))
                                            .setListener((dialog, payType) -> {

                                                // The digital branch creates no payment order here
                                                // and instead passes item, address id, pay URL and
                                                // recipient data to DigitalPayDetailActivity. Area
                                                // and address are joined with no separator, so "A"
                                                // and "B" become "AB", and finish() removes this
                                                // screen so Back does not return to it.
                                                if (payType.equals(PayUtil.PAY_BY_DIGITAL)) {
                                                    Intent intent = new Intent(DynamicCommodityActivity.this, DigitalPayDetailActivity.class);
                                                    intent.putExtra("dynamicid", dynamicid);
                                                    intent.putExtra("shopName", shopName);
                                                    intent.putExtra("shopPrice", shopPrice);
                                                    intent.putExtra("shopImageUrl", shopImageUrl);
                                                    intent.putExtra("dynamicMemberId", dynamicMemberId);
                                                    intent.putExtra("addressId", addressId);
                                                    intent.putExtra("digitalPayUrl", digitalPayUrl);
                                                    intent.putExtra("userName", userName);
                                                    intent.putExtra("mobile", mobile);
                                                    intent.putExtra("address", area+address);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    // Every non-digital type first creates a payment
                                                    // order with the title, price string, the constant
                                                    // 8, the chosen type, an empty string and the item
                                                    // id.
                                                    EasyHttp.post(baseActivity).api(new AddPaymentOrderApi("购买动态商品", String.valueOf(shopPrice),
                                                            String.valueOf(8), payType, "", dynamicid))
                                                            .request(new HttpCallback<BeanPublic>(baseActivity) {
                                                                @Override
                                                                public void onSucceed(BeanPublic result) {
                                                                    super.onSucceed(result);
                                                                    // On the success code the message is the payment
                                                                    // serial used by every pay branch below; any other
                                                                    // code ends the flow without a message.
                                                                    if (result.getCode() == BaseUtil.codeStatus) {
                                                                        String paySn = result.getMsg();
                                                                        //余额支付
                                                                        if (payType.equals(PayUtil.PAY_BY_YU_E)) {
                                                                            //输入支付密码
                                                                            new PayPasswordDialog.Builder(baseActivity)
                                                                                    .setTitle("余额支付")
                                                                                    .setSubTitle("购买动态商品")
                                                                                    .setMoney(String.valueOf(shopPrice))
                                                                                    .setListener(new PayPasswordDialog.OnListener() {
                                                                                        @Override
                                                                                        public void onCompleted(BaseDialog dialog, String password) {
                                                                                            baseActivity.showLoading("支付中...");
                                                                                            // The password is sent together with the serial from
                                                                                            // the order step, and only a toast reports the
                                                                                            // outcome; the screen stays open either way.
                                                                                            EasyHttp.post(baseActivity).api(new BalancePaymentApi(paySn, password))
                                                                                                    .request(new HttpCallback<BeanPublic>(baseActivity) {
                                                                                                        @Override
                                                                                                        public void onSucceed(BeanPublic result) {
                                                                                                            super.onSucceed(result);
                                                                                                            if (result.getCode() == BaseUtil.codeStatus) {
                                                                                                                ToastUtils.show("支付成功");
                                                                                                            } else {
                                                                                                                ToastUtils.show("支付失败");
                                                                                                            }
                                                                                                        }
                                                                                                    });
                                                                                        }

                                                                                        @Override
                                                                                        public void onCancel(BaseDialog dialog) {
                                                                                        }
                                                                                    }).show();
                                                                        } else if (payType.equals(PayUtil.PAY_BY_ALI)) {
                                                                            // Alipay and WeChat receive the same serial, read
                                                                            // again from result.getMsg().
                                                                            aliPayOrder(result.getMsg(), String.valueOf(shopPrice), "购买动态商品");
                                                                        } else if (payType.equals(PayUtil.PAY_BY_WECHAT)) {
                                                                            wxPay(result.getMsg());
                                                                        }

                                                                    }
                                                                }
                                                            });
                                                }

                                            }).show();
                                } else {
                                    ToastUtils.show("购买失败");
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Sets up a high-accuracy, GPS-enabled client that returns addresses and bd09ll coordinates,
     * and registers a one-shot listener that writes province and city into the area field.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {

                // A null fix is ignored and the listener stays registered, so a later periodic fix
                // can still fill the area.
                if (location == null) {
                    return;
                }
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                LatLng newLatLng = new LatLng(latitude, longitude);
                LatLng latLng = new LatLng(latitude, longitude);
                String province = location.getProvince();
                String city = location.getCity();
                Log.i("yn_TAG", "province == " + province + "----location.getCity()=" + city);
                // The area is set from the fix only when both province and city are non-empty;
                // otherwise a fixed default is written, so a received fix never leaves the field
                // blank.
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                    edArea.setText(province + city);
                } else {//没有定位上
                    edArea.setText("广东省深圳市");
                }

                // Removing the listener after the first non-null fix means later periodic fixes
                // cannot overwrite an area the buyer may already have edited.
                mLocationClient.unRegisterLocationListener(this);
            }
        });

        LocationClientOption option = new LocationClientOption();
        // Address output has to be enabled for getProvince and getCity to return values.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 设置返回值的坐标类型。
        // A span of 5000 asks for a fix every 5000 ms instead of a single one, which is why
        // onDestroy has to stop the client.
        option.setScanSpan(5000);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Runs the same order-then-pay chain as the confirm button's non-digital path, but without
     * posting an address first; for the digital type it creates the order and then only shows a
     * toast.
     */
    private void showPayTypeList() {
        new PayDialog.Builder(getContext())
                .setTitle("支付方式")
                .setPrice(String.valueOf(shopPrice))
                .setListener((dialog, payType) -> {
                    EasyHttp.post(baseActivity).api(new AddPaymentOrderApi("购买动态商品", String.valueOf(shopPrice),
                            String.valueOf(8), payType, "", dynamicid))
                            .request(new HttpCallback<BeanPublic>(baseActivity) {
                                @Override
                                public void onSucceed(BeanPublic result) {
                                    super.onSucceed(result);
                                    if (result.getCode() == BaseUtil.codeStatus) {
                                        String paySn = result.getMsg();
                                        //余额支付
                                        if (payType.equals(PayUtil.PAY_BY_YU_E)) {
                                            //输入支付密码
                                            new PayPasswordDialog.Builder(baseActivity)
                                                    .setTitle("余额支付")
                                                    .setSubTitle("购买动态商品")
                                                    .setMoney(String.valueOf(shopPrice))
                                                    .setListener(new PayPasswordDialog.OnListener() {
                                                        @Override
                                                        public void onCompleted(BaseDialog dialog, String password) {
                                                            baseActivity.showLoading("支付中...");
                                                            EasyHttp.post(baseActivity).api(new BalancePaymentApi(paySn, password))
                                                                    .request(new HttpCallback<BeanPublic>(baseActivity) {
                                                                        @Override
                                                                        public void onSucceed(BeanPublic result) {
                                                                            super.onSucceed(result);
                                                                            if (result.getCode() == BaseUtil.codeStatus) {
                                                                                ToastUtils.show("支付成功");
                                                                            } else {
                                                                                ToastUtils.show("支付失败");
                                                                            }
                                                                        }
                                                                    });
                                                        }

                                                        @Override
                                                        public void onCancel(BaseDialog dialog) {
                                                        }
                                                    }).show();
                                        } else if (payType.equals(PayUtil.PAY_BY_ALI)) {
                                            aliPayOrder(result.getMsg(), String.valueOf(shopPrice), "购买动态商品");
                                        } else if (payType.equals(PayUtil.PAY_BY_WECHAT)) {
                                            wxPay(result.getMsg());
                                        } else if (payType.equals(PayUtil.PAY_BY_DIGITAL)) {

                                            ToastUtils.show("数字人民币支付");
                                        }

                                    }
                                }
                            });
                }).show();
    }

    /**
     * Asks the server to prepare Alipay data for the given serial, builds the order string through
     * PayUtil.aliPay, and launches the payment; a non-success code leaves the buyer with no
     * message.
     */
    public void aliPayOrder(String msg, String finalPrice, String title) {
        EasyHttp.post(baseActivity).api(new AliPayOrderApi(msg)).request(new HttpCallback<BeanAliPayOrder>(baseActivity) {
            @Override
            public void onSucceed(BeanAliPayOrder result) {
                super.onSucceed(result);
                if (result.getCode() == BaseUtil.codeStatus) {
                    BeanAliPay beanAliPay = new BeanAliPay();
                    // The app id and signing value set here, together with the server's timestamp,
                    // biz content and notify URL, are what PayUtil.aliPay turns into the order
                    // string.
                    beanAliPay.setAppid("YOUR_ALIPAY_APP_ID");
                    beanAliPay.setRsa("YOUR_ALIPAY_RSA_PRIVATE_KEY");
                    beanAliPay.setMoney(finalPrice);
                    beanAliPay.setTitle(title);
                    // The server timestamp doubles as the trade id for this order.
                    beanAliPay.setOrderTradeId(result.getData().getTimestamp());
                    beanAliPay.setBizcontent(result.getData().getBiz_content());
                    beanAliPay.setNotifyUrl(result.getData().getNotify_url());
                    AliPay aliPay = new AliPay();
                    AlipayInfoImpli aliPayInfo = new AlipayInfoImpli();
                    aliPayInfo.setOrderInfo(PayUtil.aliPay(beanAliPay));
                    // Each of the three outcomes only shows a toast; nothing else on this screen
                    // changes after payment.
                    EasyPay.pay(aliPay, baseActivity, aliPayInfo, new IPayCallback() {
                        @Override
                        public void success() {
                            ToastUtils.show("支付成功");
                        }

                        @Override
                        public void failed(int code, String message) {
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
     * 微信支付
     */
    final void wxPay(String paySn) {
        // Asks the server to prepare a WeChat order for the serial, then copies its signed fields
        // one to one into the request handed to EasyPay; a non-success code does nothing.
        EasyHttp.post(baseActivity).api(new WeChatOrderApi(paySn)).request(new HttpCallback<BeanWeChatOrder>(baseActivity) {
            @Override
            public void onSucceed(BeanWeChatOrder result) {
                super.onSucceed(result);
                if (result.getCode() == BaseUtil.codeStatus) {
                    // WXPay is taken as a shared instance from getInstance, while the pay info
                    // object is new for each call.
                    WXPay wxPay = WXPay.getInstance();
                    WXPayInfoImpli wxPayInfo = new WXPayInfoImpli();
                    wxPayInfo.setTimestamp(result.getData().getTimestamp());
                    wxPayInfo.setSign(result.getData().getSign());
                    wxPayInfo.setPrepayId(result.getData().getPrepayid());
                    wxPayInfo.setPartnerid(result.getData().getPartnerid());
                    wxPayInfo.setAppid(result.getData().getAppid());
                    wxPayInfo.setNonceStr(result.getData().getNoncestr());
                    // The package value comes from getPackageX, which is the bean's accessor for
                    // that field.
                    wxPayInfo.setPackageValue(result.getData().getPackageX());
                    EasyPay.pay(wxPay, baseActivity, wxPayInfo, new IPayCallback() {

                        @Override
                        public void success() {
                            ToastUtils.show("支付成功");
                        }

                        @Override
                        public void failed(int code, String message) {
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
