/*
 * Shows a golf course's details from the "listBean" intent extra, loads up to three of its images,
 * and requests the card list for the "memberId" extra to build one radio button per card. Checking
 * a button sets checkedIndex. The join button then opens a dialog whose chosen payment type is
 * kept in tradeTypes before addOrder creates an order with the checked card's price. On success,
 * the response message is used as the order id for Alipay, WeChat Pay or balance payment.
 * golfCardBean and checkedIndex are shared state that every order and payment step reads.
 */
package com.hg.superflight.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAliPay;
import com.hg.superflight.bean.BeanAliPayOrder;
import com.hg.superflight.bean.BeanGolfList;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.BeanWeChatOrder;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.AddPaymentOrderApi;
import com.hg.superflight.easyapi.api.AliPayOrderApi;
import com.hg.superflight.easyapi.api.BalancePaymentApi;
import com.hg.superflight.easyapi.api.MerchantVoucherIdListApi;
import com.hg.superflight.easyapi.api.WeChatOrderApi;
import com.hg.superflight.entity.GolfCardBean;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.StringUtil;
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

import java.util.List;

import timber.log.Timber;

/**
 * 高尔夫球场详情
 */
public class GolfDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_golf_course_name)
    TextView tvGolfCourseName;
    @BindView(R.id.tv_golf_course_introduction)
    TextView tvGolfCourseIntroduction;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;

    @BindView(R.id.tv_golf_course_address)
    TextView tvGolfCourseAddress;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.rg_golf_items)
    RadioGroup rgGolfItems;
    @BindView(R.id.bt_join_now)
    AppCompatButton btJoinNow;

    /**
     * Card list from queryBusinessCardList; null until that request succeeds. The order and
     * payment steps read the checked record from it with checkedIndex.
     */
    private GolfCardBean golfCardBean;
    /**
     * Child position of the checked button in rgGolfItems, used directly as an index into
     * golfCardBean's data; -1 means no card has been checked yet.
     */
    private int checkedIndex = -1; // 默认不选中
    private String images;
    /**
     * Payment type reported by the dialog; addOrder's callback compares it with PayUtil's
     * constants to choose the payment route.
     */
    private String tradeTypes = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_golf_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // The extra must be present: a null listBean makes the toString call below throw.
        BeanGolfList.DataBean.ListBean listBean = getIntent().getParcelableExtra("listBean");
        Timber.e(listBean.toString());
        images = listBean.getImages();
        if (BaseUtil.isObject(images)) {
// 解析图片
            String[] gursArr = processImages(images);
            // Only the first three paths are loaded, each prefixed with WapConstant.getUrl().
            // Extra paths are ignored, and with fewer paths the remaining ImageViews are left as
            // they are.
            for (int i = 0; i < gursArr.length; i++) {
                if (i == 0) {
                    Glide.with(context).load(WapConstant.getUrl() + gursArr[i]).dontAnimate().into(iv1);
                } else if (1 == i) {
                    Glide.with(context).load(WapConstant.getUrl() + gursArr[i]).dontAnimate().into(iv2);
                } else if (2 == i) {
                    Glide.with(context).load(WapConstant.getUrl() + gursArr[i]).dontAnimate().into(iv3);
                }
            }
        }


        btJoinNow.setOnClickListener(v -> {
            if (checkedIndex != -1) {
                //弹出弹框
                ImageAndTextDialog imageAndTextDialog = new ImageAndTextDialog(context);
                // checkedIndex can only become non-negative after createRadioButton has run, so
                // golfCardBean is loaded by the time this reads the checked card's price.
                imageAndTextDialog.setPrice(String.valueOf(golfCardBean.getData().get(checkedIndex).getPrice()))
                        .SetOnMyDialogListener(type -> {
                            // Stored before addOrder runs, because addOrder's success callback
                            // reads tradeTypes to pick the payment route.
                            tradeTypes = type;
                            // 添加订单
                            addOrder();
                        });
                imageAndTextDialog.show();
            } else {
                ToastUtils.show(R.string.please_select_service);
            }
        });

        llLocation.setOnClickListener(v -> {
            // Maps is opened only when that package is installed. Latitude and longitude are
            // parsed from strings, so a non-numeric value throws NumberFormatException.
            if (StringUtil.isInstalled(context, "com.baidu.BaiduMap")) {
                // 球场的位置和名称在列表页传来的 listBean 里
                LatLng latLng = new LatLng(Double.parseDouble(listBean.getLatitude()),
                        Double.parseDouble(listBean.getLongitude()));
                StringUtil.goToBaiDuMap(context, latLng, listBean.getName());
            } else {
                ToastUtils.show(R.string.install_baidu_app);
            }
        });

        // Turns the checked view id into its child position by scanning the group. If no child
        // matches, for example the id -1 when the group is cleared, checkedIndex keeps its
        // previous value.
        rgGolfItems.setOnCheckedChangeListener((group, checkedId) -> {
            // 当前选中的子项的值
            for (int i = 0; i < group.getChildCount(); i++) {
                View childView = group.getChildAt(i);
                if (childView.getId() == checkedId) {
                    // 当前的i就为选中的值
                    checkedIndex = i;
                }
            }

        });
        // 文字
        tvGolfCourseName.setText(listBean.getName());
        tvGolfCourseIntroduction.setText(listBean.getInsertDate());
        tvGolfCourseAddress.setText(listBean.getAddress());
        // Started after the listeners are set. Until it returns there are no buttons, so a join
        // click sees checkedIndex -1 and only shows the prompt toast.
        queryBusinessCardList();
    }

    private void addOrder() {
        showLoading(R.string.creating_order);

        // The title, the checked card's price as a string, the fixed "2", tradeTypes and two empty
        // strings are passed as they stand.
        EasyHttp.post(this).api(new AddPaymentOrderApi("购买高尔夫卡卷",
                String.valueOf(golfCardBean.getData().get(checkedIndex).getPrice()),
                "2",
                tradeTypes,
                "",
                ""
        )).request(new HttpCallback<BeanPublic>(this) {

            @Override
            public void onSucceed(BeanPublic beanPublic) {
                super.onSucceed(beanPublic);
                // Continues only when the code equals BaseUtil.codeStatus; the message field then
                // carries the order id. A tradeTypes matching none of the three constants does
                // nothing.
                if (beanPublic.getCode()==BaseUtil.codeStatus){
                    // 判断支付方式
                    if (tradeTypes.equals(PayUtil.PAY_BY_ALI)) {
                        //支付宝订单参数
                        aliPayOrder(beanPublic.getMsg());
                    } else if (tradeTypes.equals(PayUtil.PAY_BY_WECHAT)) {
                        //微信订单参数
                        wxPay(beanPublic.getMsg());
                    } else if (tradeTypes.equals(PayUtil.PAY_BY_YU_E)) {
                        balancePay(beanPublic.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 余额支付：输入支付密码
     */
    private void balancePay(String orderId) {
        // The entered password and the order id go to BalancePaymentApi. The result toast shows a
        // success text on codeStatus, or otherwise the server's message.
        new PayPasswordDialog.Builder(context)
                .setTitle("余额支付")
                .setSubTitle(getString(R.string.buy_golf_card))
                .setMoney(String.valueOf(golfCardBean.getData().get(checkedIndex).getPrice()))
                .setListener((dialog, password) -> EasyHttp.post(baseActivity).api(new BalancePaymentApi(orderId, password))
                        .request(new HttpCallback<BeanPublic>(baseActivity) {
                            @Override
                            public void onSucceed(BeanPublic result) {
                                super.onSucceed(result);
                                ToastUtils.show(result.getCode() == BaseUtil.codeStatus ? "支付成功" : result.getMsg());
                            }
                        }))
                .show();
    }

    /**
     * 阿里支付订单
     */
    public void aliPayOrder(String orderId) {
        // Asks the server for the order's Alipay data, builds a BeanAliPay from it, and hands the
        // result to EasyPay with the AliPay strategy.
        EasyHttp.post(baseActivity)
                .api(new AliPayOrderApi(orderId))
                .request(new HttpCallback<BeanAliPayOrder>(baseActivity) {

                    @Override
                    public void onSucceed(BeanAliPayOrder beanAliPayOrder) {
                        super.onSucceed(beanAliPayOrder);
                        if (beanAliPayOrder.getCode() == BaseUtil.codeStatus) {
                            BeanAliPay aliPay = new BeanAliPay();
                            aliPay.setAppid("YOUR_ALIPAY_APP_ID");
                            aliPay.setRsa("YOUR_RSA_PRIVATE_KEY");
                            aliPay.setMoney("0.01");
                            aliPay.setTitle("购买高尔夫卡卷");
                            aliPay.setOrderTradeId(beanAliPayOrder.getData().getTimestamp());
                            aliPay.setBizcontent(beanAliPayOrder.getData().getBiz_content());
                            aliPay.setNotifyUrl(beanAliPayOrder.getData().getNotify_url());

                            AliPay aliPayStrategy = new AliPay();
                            AlipayInfoImpli alipayInfo = new AlipayInfoImpli();
                            // PayUtil.aliPay turns the bean into the order info string that the
                            // Alipay strategy consumes.
                            alipayInfo.setOrderInfo(PayUtil.aliPay(aliPay));

                            // Each outcome only shows a toast; no state changes, so the page stays
                            // as it is after paying.
                            EasyPay.pay(aliPayStrategy, baseActivity, alipayInfo, new IPayCallback() {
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
     * 微信支付订单
     */
    public void wxPay(String orderId) {
        // Requests the server's prepay parameters for the order, copies each into WXPayInfoImpli,
        // and launches WeChat Pay through EasyPay with the WXPay instance.
        EasyHttp.post(baseActivity)
                .api(new WeChatOrderApi(orderId))
                .request(new HttpCallback<BeanWeChatOrder>(baseActivity) {

                    @Override
                    public void onSucceed(BeanWeChatOrder beanWeChatOrder) {
                        super.onSucceed(beanWeChatOrder);
                        if (beanWeChatOrder.getCode() == BaseUtil.codeStatus) {
                            WXPay wxPay = WXPay.getInstance();
                            WXPayInfoImpli wxPayInfo = new WXPayInfoImpli();
                            wxPayInfo.setTimestamp(beanWeChatOrder.getData().getTimestamp());
                            wxPayInfo.setSign(beanWeChatOrder.getData().getSign());
                            wxPayInfo.setPrepayId(beanWeChatOrder.getData().getPrepayid());
                            wxPayInfo.setPartnerid(beanWeChatOrder.getData().getPartnerid());
                            wxPayInfo.setAppid(beanWeChatOrder.getData().getAppid());
                            wxPayInfo.setNonceStr(beanWeChatOrder.getData().getNoncestr());
                            wxPayInfo.setPackageValue(beanWeChatOrder.getData().getPackageX());

                            EasyPay.pay(wxPay, baseActivity, wxPayInfo, new IPayCallback() {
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
     * Looks up cards for the "memberId" intent extra. Buttons are built only when both the
     * response code matches codeStatus and the parsed bean's status is true.
     */
    private void queryBusinessCardList() {
        EasyHttp.post(this)
                .api(new MerchantVoucherIdListApi(getIntent().getStringExtra("memberId")))
                .request(new HttpCallback<GolfCardBean>(this) {
                    @Override
                    public void onSucceed(GolfCardBean golfCards) {
                        super.onSucceed(golfCards);

                        if (golfCards.getCode() == BaseUtil.codeStatus) {
                            // Replaces golfCardBean with a copy that the shared Gson parses from
                            // the response's toString output.
                            golfCardBean = Constant.getGson().fromJson(golfCards.toString(), GolfCardBean.class);
                            if (golfCardBean.isStatus()) {
                                List<GolfCardBean.DataBean> data = golfCardBean.getData();
                                createRadioButton(data);
                            }
                        }
                    }
                });
    }

    /**
     * Adds one button per record in list order, so a button's child position equals its record
     * index; buttons are appended to whatever the group already holds.
     */
    private void createRadioButton(List<GolfCardBean.DataBean> records) {
        for (int i = 0; i < records.size(); i++) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(records.get(i).getName());
            // The background and the default check mark are removed so that the cb_select drawable
            // on the right shows the selection instead.
            radioButton.setBackground(null);  // 移除背景
            radioButton.setButtonDrawable(null);  // 移除默认的勾勾
            // setTextSize(float) takes scaled pixels, so this is 16sp.
            radioButton.setTextSize(16);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            radioButton.setLayoutParams(layoutParams);
            // 设置drawableRight，右侧图片
            Drawable drawable = getResources().getDrawable(R.drawable.cb_select);
            // setCompoundDrawables uses the drawable's bounds as given; without setBounds the
            // drawable would have zero size and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            radioButton.setCompoundDrawables(null, null, drawable, null);

            rgGolfItems.addView(radioButton);
        }

    }

    /**
     * Worked example: ["a.jpg","b.jpg"] loses its brackets, splits on commas into "a.jpg" and
     * "b.jpg" with their quotes, and each then loses its first and last character. Any element
     * shorter than two characters, such as the single empty element from "[]", throws
     * StringIndexOutOfBoundsException.
     */
    private String[] processImages(String logoStr) {
        // 去除首尾字符
        String trimmedStr = logoStr.substring(1, logoStr.length() - 1);
        // 根据逗号分割元素
        String[] elements = trimmedStr.split(",");
        // 去除每个元素两边的双引号
        for (int i = 0; i < elements.length; i++) {
            elements[i] = elements[i].substring(1, elements[i].length() - 1);
        }
        return elements;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's views after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }
}
