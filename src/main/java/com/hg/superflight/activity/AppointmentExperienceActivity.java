/*
 * Checkout screen for booking a flight experience (type 0) or buying a plane (type 1). start packs
 * the plane data into the intent, and initView shows it, shows the price and deposit, and for type
 * 0 adds ExperiencerFragment to choose a count. Tapping buy checks the ID number, and createOrder
 * builds a JSON order from the shown texts and intent extras. It sends the order to the experience
 * or buy endpoint through NetWorkUtil. When that succeeds, the returned msg is the order id, and
 * aliPayOrder fetches payment parameters for it and starts payment through EasyPay.
 */
package com.hg.superflight.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAliPay;
import com.hg.superflight.bean.BeanAliPayOrder;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.easyapi.api.AliPayOrderApi;
import com.hg.superflight.entity.MSGInfo;
import com.hg.superflight.fragment.ExperiencerFragment;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.StringUtil;
import com.hg.superflight.util.viewutil.PayUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class AppointmentExperienceActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_plane_pic)
    ImageView ivPlanePic;

    @BindView(R.id.tv_plane_name)
    TextView tvPlaneName;
    @BindView(R.id.tv_plane_money)
    TextView tvPlaneMoney;
    @BindView(R.id.tv_titanzhe)
    TextView tvTitanzhe;
    @BindView(R.id.tv_plane_type)
    TextView tvPlaneType;
    @BindView(R.id.tv_plane_num)
    TextView tvPlaneNum;
    @BindView(R.id.et_user_id)
    EditText etUserId;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;

    @BindView(R.id.tv_earnestMoney)
    TextView tvEarnestMoney;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.ll_recharge_kind)
    LinearLayout llRechargeKind;
    @BindView(R.id.btn_buy)
    Button btnBuy;

    @BindView(R.id.iv_change_icon)
    ImageView ivChangeIcon;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * 支付方式选择
     */
    private PayMode checkedSelection = PayMode.ZHIFUBAO;

    /**
     * Order id taken from the trimmed msg of a successful order response and handed to
     * aliPayOrder.
     */
    private String aliPayId;
    private MSGInfo mMSGInfo;
    /**
     * type 0 体验   1购买
     */
    private int type =0;

    /**
     * Created only in the type 0 branch of initView, where it supplies the count for the order.
     */
    private ExperiencerFragment mExperiencerFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_experience;
    }

    /**
     * The originPrice argument is stored as "experiencePrice" for type 0 and as "originPrice" for
     * type 1, and earnestMoney is stored only for type 1; e.g. type 0 with "199" puts "199" under
     * "experiencePrice".
     */
    public static void start(Context context, int type, String planeName, String planeType, String originPrice, String cover, String id, String earnestMoney) {
        Intent intent = new Intent(context, AppointmentExperienceActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("plane_name", planeName);
        intent.putExtra("plane_type", planeType);
        intent.putExtra("plane_id",id);
        if(type==0){//体验
            intent.putExtra("experiencePrice", originPrice);
        }else if (type ==1){//购买
            intent.putExtra("originPrice", originPrice);
            intent.putExtra("earnestMoney", earnestMoney);
        }
        intent.putExtra("plane_pic",cover);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        HideKeyboard(etUserId);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only the payment-method row and the buy button are wired to this activity's onClick.
     */
    private void setListener() {
        llZhifubao.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
    }

    /**
     * 支付方式index
     */
    public enum PayMode {
        ZHIFUBAO
    }

    @Override
    public void initView() {
        setListener();
        ShowKeyboard(etUserId);
        Intent intent = getIntent();
        tvPlaneName.setText(intent.getStringExtra("plane_name"));
        tvPlaneType.setText(intent.getStringExtra("plane_type"));
        Glide.with(context).load(intent.getStringExtra("plane_pic")).into(ivPlanePic);
        type = intent.getIntExtra("type", 0);
        // For an experience, the same price fills both the price and the deposit view, with the
        // deposit prefixed by "¥", e.g. "199" shows as "199" and "¥199".
        if(type == 0){
            setTitle(getString(R.string.appointment_experience));
            tvPlaneMoney.setText(intent.getStringExtra("experiencePrice"));
            tvEarnestMoney.setText("¥"+intent.getStringExtra("experiencePrice"));
            //填充数量修改
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The null check keeps a second initView on the same instance from adding another
            // fragment.
            if (mExperiencerFragment==null){
                mExperiencerFragment = ExperiencerFragment.newInstance();
                fragmentManager.beginTransaction().replace(R.id.fl, mExperiencerFragment).commit();
            }
        }else if(type == 1){
            setTitle(getString(R.string.appointment_buy));
            tvTitanzhe.setVisibility(View.GONE);
            tvPlaneMoney.setText(intent.getStringExtra("originPrice"));
            tvEarnestMoney.setText("¥"+intent.getStringExtra("earnestMoney"));
        }

        tvUserName.setText(BaseUtil.getUserName());
        tvUserMobile.setText(BaseUtil.getUserMobile());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Marks the only payment method as chosen and shows its checked icon.
            case R.id.ll_zhifubao:
                ivChangeIcon.setImageResource(R.drawable.choose_true);
                checkedSelection = PayMode.ZHIFUBAO;
                break;
            case R.id.btn_buy:
                // An empty ID number and one rejected by StringUtil.isId each stop with a toast;
                // only a passing value reaches createOrder.
                if (TextUtils.isEmpty(etUserId.getText().toString())) {
                    ToastUtils.show(R.string.id_number_hint);
                    return;
                }
                if (!StringUtil.isId(etUserId.getText().toString())) {
                    ToastUtils.show(R.string.input_right_id);
                    return;
                }
                createOrder();
                break;
        }
    }

    private void createOrder() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Takes the amount from the shown deposit text minus its first character, the "¥"
            // added in initView, so "¥199" is sent as the string "199".
            jsonObject.put("amount", tvEarnestMoney.getText().toString().trim().substring(1));
            jsonObject.put("mobile",BaseUtil.getUserMobile());
            jsonObject.put("name",BaseUtil.getUserName());
            jsonObject.put("welcome_plane", tvPlaneName.getText().toString().trim());
            jsonObject.put("planeId",getIntent().getStringExtra("plane_id"));
            if(type==0){
                jsonObject.put("number",mExperiencerFragment.getNumber());
            }else if (type==1){
                // The remainder is the full price minus the deposit as a double, e.g. originPrice
                // "1000" and deposit "¥200" give 800.0.
                jsonObject.put("remainder",Double.parseDouble(getIntent().getStringExtra("originPrice"))
                        -Double.parseDouble(tvEarnestMoney.getText().toString().trim().substring(1)));
            }
            jsonObject.put("idCard", etUserId.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the order to the endpoint that matches the screen type.
        if(type==0){
            experiencePay(jsonObject);
        }else if (type==1){
            buyPay(jsonObject);
        }
    }

    /**
     * Posts the purchase order with the user token. A response whose status is true carries the
     * order id in msg, and that id goes to payment; a false status does nothing visible.
     */
    private void buyPay(JSONObject jsonObject){
        NetWorkUtil.getInstance().getAirShowBuyOrder(BaseUtil.getToken(), jsonObject, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                mMSGInfo = Constant.getGson().fromJson(result.toString(),MSGInfo.class);
                if(mMSGInfo.isStatus()){
                    aliPayId = mMSGInfo.getMsg().trim();
                    if (checkedSelection == PayMode.ZHIFUBAO) {
                        // The amount handed to payment is the price text, not the deposit that was
                        // sent as the order amount.
                        aliPayOrder(aliPayId,tvPlaneMoney.getText().toString());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any request error shows the pay-failed toast; cancellation and completion are
                // ignored.
                ToastUtils.show(R.string.pay_failed);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Posts the order id to AliPayOrderApi. Only when the response code equals BaseUtil.codeStatus
     * does it fill a BeanAliPay and turn it into an order string with PayUtil.aliPay, then launch
     * payment through EasyPay; any other code does nothing.
     */
    public void aliPayOrder(String orderid,String money) {

        EasyHttp.post(baseActivity)
                .api(new AliPayOrderApi(orderid))
                .request(new HttpCallback<BeanAliPayOrder>(baseActivity) {
                    @Override
                    public void onSucceed(BeanAliPayOrder result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            BeanAliPay aliPay = new BeanAliPay();
                            aliPay.setAppid("YOUR_ALIPAY_APP_ID");
                            aliPay.setRsa("YOUR_RSA_PRIVATE_KEY");
                            aliPay.setMoney(money);
                            aliPay.setTitle("预约体验展管飞行");
                            // The timestamp field of the response is used as the trade id.
                            aliPay.setOrderTradeId(result.getData().getTimestamp());
                            aliPay.setBizcontent(result.getData().getBiz_content());
                            aliPay.setNotifyUrl(result.getData().getNotify_url());
                            AliPay pay = new AliPay();
                            AlipayInfoImpli alipayInfoImpli = new AlipayInfoImpli();
                            String orderParam = PayUtil.aliPay(aliPay);
                            alipayInfoImpli.setOrderInfo(orderParam);
                            // Each outcome of the payment only shows a toast; no screen state
                            // changes afterwards.
                            EasyPay.pay(pay, baseActivity, alipayInfoImpli, new IPayCallback() {
                                @Override
                                public void success() {
                                    ToastUtils.show("支付成功");
                                }

                                @Override
                                public void failed(int error, String msg) {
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
     * Posts the experience order to its own endpoint and handles the response exactly as buyPay
     * does: a true status sends the msg order id to payment, and an error shows the pay-failed
     * toast.
     */
    private void experiencePay(JSONObject jsonObject){
        NetWorkUtil.getInstance().getAirShowExperienceOrder(BaseUtil.getToken(), jsonObject, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                mMSGInfo = Constant.getGson().fromJson(result.toString(),MSGInfo.class);
                if(mMSGInfo.isStatus()){
                    aliPayId = mMSGInfo.getMsg().trim();
                    if (checkedSelection == PayMode.ZHIFUBAO) {
                        aliPayOrder(aliPayId,tvPlaneMoney.getText().toString());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.pay_failed);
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
