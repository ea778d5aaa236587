/*
 * Shows a form for paying for an item from a friend's post with digital currency, then submits the
 * order after uploading a proof image. initView reads the intent extras and the stored payer
 * details into fields and views, and initData fetches the payee's account info. The submit click
 * runs editData, which validates input and builds a BeanDigitalOrder. That order goes to
 * upLoadProofPic, whose success callback adds the remote image path and hands it to
 * sendDigitalDeal for the final post. mGoodNum and shopPrice are shared by the quantity listener,
 * the shown totals and the order.
 */
package com.hg.superflight.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanUploadFile;
import com.hg.superflight.bean.digital.BeanDigital;
import com.hg.superflight.bean.digital.BeanDigitalInfo;
import com.hg.superflight.bean.digital.BeanDigitalOrder;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.download.DownloadPic;
import com.hg.superflight.easyapi.api.AppUploadFileApi;
import com.hg.superflight.easyapi.api.digital.DigitalGetApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.AmountView;
import com.hg.superflight.widget.CustomOperateDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.xujiaji.happybubble.BubbleDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * @desc    :数字货币交易信息
 */
public class DigitalPayDetailActivity extends BaseActivity {

    /**
     * The bound views below are set by DigitalPayDetailActivity_ViewBinding from the layout ids.
     * They are null before it runs and after unbind.
     */
    @BindView(R.id.tv_digital_payee_account)
    AppCompatTextView tvDigitalPayeeAccount;    //收款账户(商家)
    @BindView(R.id.tv_digital_payee_id)
    AppCompatTextView tvDigitalPayeeId;    //收款账号（商家）
    @BindView(R.id.edt_digital_payer_name)
    AppCompatEditText edtDigitalPayerName;
    @BindView(R.id.edt_digital_payer_mobile)
    AppCompatEditText edtDigitalPayerMobile;
    @BindView(R.id.tv_digital_good_price)
    AppCompatTextView tvDigitalGoodPrice;
    @BindView(R.id.av_digital_keywords)
    AmountView avDigitalKeywords;
    @BindView(R.id.tv_digital_sum_price)
    AppCompatTextView tvDigitalSumPrice;
    @BindView(R.id.tv_digital_transfer_amount)
    AppCompatTextView tvDigitalTransferAmount;
    @BindView(R.id.iv_digital_pay_proof_pic)
    AppCompatImageView ivDigitalPayProofPic;
    @BindView(R.id.iv_digital_payee_url)
    AppCompatImageView ivDigitalPayeeUrl;
    @BindView(R.id.edt_digital_proof_id)
    AppCompatEditText edtDigitalProofId;
    @BindView(R.id.edt_digital_addressee_mobile)
    AppCompatEditText edtDigitalAddresseeMobile;
    @BindView(R.id.edt_digital_addressee_name)
    AppCompatEditText edtDigitalAddresseeName;
    @BindView(R.id.edt_digital_address)
    AppCompatEditText edtDigitalAddress;
    @BindView(R.id.bt_digital_submit)
    AppCompatButton btDigitalSubmit;
    /**
     * This empty value is replaced in initView by the "addressId" extra, which is null if the
     * intent lacks it.
     */
    private String mAddressId = "";
    private String userName;
    private String mobile;
    private String address;
    private String dynamicMemberId;         //好友动态发布人ID
    private double shopPrice;               //商品价格
    /**
     * Starts at 1, so the first totals equal shopPrice. The AmountView listener overwrites it with
     * every amount, zero or below included, and editData refuses to submit while it is not
     * positive.
     */
    private int mGoodNum = 1;               //商品数量
    private String dynamicid;
    /*好友动态发布人付款渠道数字货币支付信息*/
    private String dynamicDigitalPayUrl;
    /*我自己付款渠道数字货币支付信息*/
    private String ownDigitalPayUrl;
    /**
     * Local file path of the picked proof image. upLoadProofPic stops with a toast while it is
     * empty.
     */
    private String digitalProofPicUrl = "";

    private static final int what_imagedown_success = 0x1;
    /**
     * Bound to the main looper so the toast can run on the UI thread even though DownloadPic is
     * called from a worker thread with this handler. Message codes other than
     * what_imagedown_success are ignored.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override     //覆写这个方法，接收并处理消息。
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case what_imagedown_success://下载成功
                    ToastUtils.show("下载成功");
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_digitalpay_detail;
    }

    @Override
    protected void initView() {
        // getStringExtra gives null for any missing key, and shopPrice falls back to 0 when
        // "shopPrice" is absent.
        dynamicMemberId = getIntent().getStringExtra("dynamicMemberId");    //好友动态发布人ID
        dynamicid = getIntent().getStringExtra("dynamicid");
        mAddressId = getIntent().getStringExtra("addressId");
        userName = getIntent().getStringExtra("userName");
        mobile = getIntent().getStringExtra("mobile");
        address = getIntent().getStringExtra("address");
        dynamicDigitalPayUrl = getIntent().getStringExtra("digitalPayUrl");
        shopPrice = getIntent().getDoubleExtra("shopPrice", 0);     //商品价格
        tvDigitalGoodPrice.setText(String.valueOf(shopPrice));
        // Totals are shown as "¥ " plus the double's text. For example, shopPrice 12.5 with
        // mGoodNum 1 shows "¥ 12.5", and a whole price of 25 shows "¥ 25.0".
        tvDigitalSumPrice.setText("¥ " + String.valueOf(shopPrice * mGoodNum));
        tvDigitalTransferAmount.setText("¥ " + String.valueOf(shopPrice * mGoodNum));
        avDigitalKeywords.setGoodsStorage(Integer.MAX_VALUE);
        // The amount is stored before the check so editData sees non-positive counts. Only
        // positive counts redraw the totals, so the labels keep the last positive total; for
        // example, 3 × 12.5 shows "¥ 37.5".
        avDigitalKeywords.setOnAmountChangeListener((view, amount) -> {
            mGoodNum = amount;
            if (mGoodNum <= 0) {
                return;
            }
            double sum = shopPrice * amount;
            tvDigitalSumPrice.setText("¥ " + String.valueOf(sum));
            tvDigitalTransferAmount.setText("¥ " + String.valueOf(sum));
        });
        String url = WapConstant.getUrl() + dynamicDigitalPayUrl;
        Log.i(TAG, "initView() url == " + url);
        // Loads the payee image from the intent path. payment_digital shows while loading and on
        // any load error.
        Glide.with(context).load(WapConstant.getUrl() + dynamicDigitalPayUrl)
                .placeholder(R.mipmap.payment_digital).error(R.mipmap.payment_digital)
                .into(ivDigitalPayeeUrl);
        //默认界面默认信息
        double defaultSum = shopPrice * mGoodNum;
        tvDigitalSumPrice.setText("¥ " + String.valueOf(defaultSum));
        tvDigitalTransferAmount.setText("¥ " + String.valueOf(defaultSum));
        edtDigitalAddresseeMobile.setText(mobile);
        edtDigitalAddresseeName.setText(userName);
        edtDigitalAddress.setText(address);
        //我自己付款账户信息
        String digitalId = mmkv.decodeString("digitalId");
        String digitalName = mmkv.decodeString("digitalName");
        ownDigitalPayUrl = mmkv.decodeString("digitalPayUrl");
        edtDigitalPayerName.setText(digitalName);
        edtDigitalPayerMobile.setText(digitalId);
    }

    @Override
    protected void initData() {
        getDigitalData();
    }

    /*获取好友动态发布人数字货币收款信息*/
    private void getDigitalData() {
        // With no member id no request is sent, and the payee account labels keep whatever the
        // layout gives them.
        if (!TextUtils.isEmpty(dynamicMemberId)) {  //好友动态对应的付款渠道
            Log.i(TAG, "getDigitalData memberId == " + dynamicMemberId);
            EasyHttp.get(baseActivity)
                    .api(new DigitalGetApi(dynamicMemberId))
                    .request(new HttpCallback<BeanDigital>(baseActivity) {
                        @Override
                        public void onSucceed(BeanDigital result) {
                            Log.i(TAG, "result == " + result.toString());
                            // Only a response whose code equals BaseUtil.codeStatus updates the
                            // screen; any other code leaves it unchanged.
                            if (result.getCode() == BaseUtil.codeStatus) {
                                BeanDigitalInfo resultData = result.getData();
                                // These literals are used for any field the server returns empty,
                                // and the whole pair is used when data is null.
                                String DigitalId = "0000000000000000";
                                String digitalName = "示例公司";
                                if (resultData != null) {
                                    String digitalRmbNumber = resultData.getDigitalRmbNumber();
                                    String accountName = resultData.getAccountName();
                                    String url = resultData.getUrl();
                                    DigitalId = !TextUtils.isEmpty(digitalRmbNumber) ? digitalRmbNumber : DigitalId;
                                    digitalName = !TextUtils.isEmpty(accountName) ? accountName : digitalName;
                                    tvDigitalPayeeAccount.setText(digitalName);
                                    tvDigitalPayeeId.setText(DigitalId);
                                    // The server's image is loaded only when the intent gave no
                                    // image path, so an intent path loaded in initView is kept.
                                    if (TextUtils.isEmpty(dynamicDigitalPayUrl)) {
                                        String UrlReal = WapConstant.getUrl() + url;
                                        Log.i(TAG, "getDigitalData() url == " + UrlReal);
                                        Glide.with(context).load(UrlReal)
                                                .placeholder(R.mipmap.payment_digital).error(R.mipmap.payment_digital)
                                                .into(ivDigitalPayeeUrl);
                                    }
                                } else {
                                    // With no data, both labels get the fixed literals and the
                                    // image comes from a fixed path on the same base URL.
                                    tvDigitalPayeeAccount.setText("示例公司");
                                    tvDigitalPayeeId.setText("0000000000000000");
                                    Glide.with(context).load(WapConstant.getUrl() + "/image/ExampleDigitalCode/digitalCode.png").placeholder(R.mipmap.payment_digital).error(R.mipmap.payment_digital).into(ivDigitalPayeeUrl);
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            Log.i(TAG, "getDigitalData onFail");
                            // A failed lookup closes the screen, so the user can't submit without
                            // payee info.
                            finish();
                        }
                    });
        }
    }

    /**
     * Reads the order straight from the screen. The sum and transfer labels go in with their "¥ "
     * prefix, while the numeric transfer amount is recomputed as shopPrice × mGoodNum. Checks run
     * in this order: payer name, payer phone, quantity. The first one that fails shows its toast
     * and stops. The proof number may be empty.
     */
    private void editData() {
        String profitRmbAccount = tvDigitalPayeeAccount.getText().toString().trim();
        String profitRmbId = tvDigitalPayeeId.getText().toString().trim();
        String payName = edtDigitalPayerName.getText().toString().trim();       //付款账户行名称
        String payId = edtDigitalPayerMobile.getText().toString().trim();       //付款账户行账号
        String amount = tvDigitalGoodPrice.getText().toString().trim();
        String totalPrice = tvDigitalSumPrice.getText().toString().trim();
        String payMobile = edtDigitalPayerMobile.getText().toString().trim();
        String transferAmount = tvDigitalTransferAmount.getText().toString().trim();
        String friendsNewsId = dynamicid;
        String paySn = edtDigitalProofId.getText().toString().trim();          //交易编号(凭证)

        if (TextUtils.isEmpty(payName)) {
            ToastUtils.getToast().setText(getString(R.string.digital_payer_name_hint));
            ToastUtils.getToast().show();
            return;
        }
        if (TextUtils.isEmpty(payMobile)) {
            ToastUtils.getToast().setText(getString(R.string.digital_payer_phone));
            ToastUtils.getToast().show();
            return;
        }

        if (mGoodNum <= 0) {
            ToastUtils.getToast().setText(getString(R.string.digital_good_num_hint));
            ToastUtils.getToast().show();
            return;
        }

        BeanDigitalOrder beanDigitalOrder = new BeanDigitalOrder();
        beanDigitalOrder.setAddressId(mAddressId);
        beanDigitalOrder.setAmount(transferAmount);
        beanDigitalOrder.setDigitalRmbAccount(profitRmbAccount);
        beanDigitalOrder.setDigitalRmbNumber(profitRmbId);
        beanDigitalOrder.setFriendsNewsId(friendsNewsId);
        beanDigitalOrder.setGoodNum(mGoodNum + "");
        beanDigitalOrder.setGoodPrice(amount);
        beanDigitalOrder.setGoodTotalPrice(totalPrice);
        beanDigitalOrder.setPayName(payName);
        beanDigitalOrder.setPayId(payId);
        beanDigitalOrder.setPayPhone(payMobile);
        beanDigitalOrder.setPaySn(paySn);
        beanDigitalOrder.setTransferAmount(shopPrice * mGoodNum);
        beanDigitalOrder.setTransferPurpose("2");
        // The order is not sent here. It is only sent after the proof image upload succeeds.
        upLoadProofPic(beanDigitalOrder);
    }

    /*上传交易凭证图片*/
    private void upLoadProofPic(BeanDigitalOrder beanDigitalOrder) {
        // Checked before showLoading, so this early return leaves no loading state to close.
        if (TextUtils.isEmpty(digitalProofPicUrl)) {
            ToastUtils.show("请您先选择一张交易凭证！");
            return;
        }
        List<File> files = new ArrayList<>();
        File file = new File(digitalProofPicUrl);
        files.add(file);
        // The loading state opened here is closed by showComplete in every failure branch below,
        // or by sendDigitalDeal once the order request ends.
        showLoading("订单提交中...");
        EasyHttp.post(baseActivity)
                .api(new AppUploadFileApi(files))
                .request(new HttpCallback<BeanUploadFile>(baseActivity) {
                    @Override
                    public void onSucceed(BeanUploadFile result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            // Only the first returned path is used. An empty list counts as a
                            // failed upload.
                            if (result.getData().size() > 0) {
                                String remoteProofUrl = result.getData().get(0);
                                beanDigitalOrder.setImage(remoteProofUrl);
                                sendDigitalDeal(beanDigitalOrder);
                                Log.i("yn_url", "remoteProofUrl == " + remoteProofUrl);
                            } else {
                                showComplete();
                                ToastUtils.show("凭证保存失败,请稍后重试");
                            }
                        } else {
                            showComplete();
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        showComplete();
                        ToastUtils.show("凭证保存失败,请稍后重试");
                    }
                });
    }

    /*发送添加数字货币交易*/
    private void sendDigitalDeal(BeanDigitalOrder beanDigitalOrder) {
        // Maps the order onto the request keys: the payee name goes under "accountName", and "url"
        // takes the intent's image path rather than the one fetched from the server. If any put
        // throws, the catch swallows it and the object built so far is still sent.
        JSONObject jsonObjectParams = new JSONObject();
        try {
            jsonObjectParams.put("memberId", mmkv.decodeString("id"));
            jsonObjectParams.put("url", dynamicDigitalPayUrl);
            jsonObjectParams.put("digitalRmbNumber", beanDigitalOrder.getDigitalRmbNumber());
            jsonObjectParams.put("accountName", beanDigitalOrder.getDigitalRmbAccount());
            jsonObjectParams.put("payName", beanDigitalOrder.getPayName());
            jsonObjectParams.put("payId", beanDigitalOrder.getPayId());
            jsonObjectParams.put("phone", beanDigitalOrder.getPayPhone());
            jsonObjectParams.put("friendsNewsId", beanDigitalOrder.getFriendsNewsId());
            jsonObjectParams.put("addressId", beanDigitalOrder.getAddressId());
            jsonObjectParams.put("image", beanDigitalOrder.getImage());
            jsonObjectParams.put("objStatus", true);
            jsonObjectParams.put("paySn", beanDigitalOrder.getPaySn());
            jsonObjectParams.put("shopPrice", beanDigitalOrder.getGoodPrice());
            jsonObjectParams.put("shopNumber", beanDigitalOrder.getGoodNum());
            jsonObjectParams.put("totalPrice", beanDigitalOrder.getGoodTotalPrice());
            jsonObjectParams.put("transferAmount", beanDigitalOrder.getTransferAmount());
            jsonObjectParams.put("transferPurpose", beanDigitalOrder.getTransferPurpose());
        } catch (Exception ignored) {
        }

        // Posts with the user's token through an xUtils CommonCallback. The outcome is reported
        // through onSuccess, onError or onCancelled.
        NetWorkUtil.getInstance().submitDigitalPay(jsonObjectParams, BaseUtil.getToken(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Loading is closed first, so every branch below ends with it dismissed.
                showComplete();
                JSONObject resultJson = null;
                try {
                    resultJson = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showComplete();
                }
                // The payment counts as done only when the body parses, its code equals
                // BaseUtil.codeStatus and "status" is true. Then the screen closes. Every other
                // case shows the same server-error toast.
                if (resultJson != null) {
                    if (resultJson.optInt("code") == BaseUtil.codeStatus) {
                        if (resultJson.optBoolean("status")) {
                            ToastUtils.show("支付成功！！!");
                            finish();
                        } else {
                            ToastUtils.show("服务器异常，请稍后重试！！!");
                        }
                    } else {
                        ToastUtils.show("服务器异常，请稍后重试！！!");
                    }
                } else {
                    ToastUtils.show("服务器异常，请稍后重试！！!");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showComplete();
                ToastUtils.show("服务器异常，请稍后重试！！!");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request only dismisses the loading state, with no message.
                showComplete();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * One handler serves three views, told apart by id.
     */
    @OnClick({R.id.iv_digital_pay_proof_pic, R.id.iv_digital_payee_url, R.id.bt_digital_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_digital_pay_proof_pic:
                /*选择交易凭证图片*/
                BaseUtil.getImagePickerImage(1)
                        .pick(this, list -> {
                            // The picker is limited to one image, so the first item is the choice.
                            // Each new pick replaces the earlier path and preview.
                            digitalProofPicUrl = list.get(0).getPath();
                            if (!TextUtils.isEmpty(digitalProofPicUrl)) {
                                Glide.with(context).load(digitalProofPicUrl).into(ivDigitalPayProofPic);
                            }
                        });
                break;
            case R.id.iv_digital_payee_url:         //展示当前付款渠道二维码图片
                // Opens a bubble dialog next to the payee image. A long press in it starts a
                // download of that image.
                CustomOperateDialog customOperateDialog = new CustomOperateDialog(getContext()).setClickedView(ivDigitalPayeeUrl);
                customOperateDialog.setLongClickListener(new CustomOperateDialog.OnLongClickCustomButtonListener() {
                    @Override
                    public void onLongClick() {
                        ToastUtils.show("开始下载图片...");
                        // The download runs on a new thread. On success DownloadPic reports back
                        // through mHandler, which shows the toast on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                DownloadPic.downloadFile(getContext(),
                                        WapConstant.getUrl() + dynamicDigitalPayUrl,
                                        mHandler);
                            }
                        }).start();
                    }
                });
                // The dialog and the download use the intent's image path, even when
                // getDigitalData loaded a server image instead.
                customOperateDialog.setDigitalPicUrl(WapConstant.getUrl() + dynamicDigitalPayUrl);
                customOperateDialog.setPosition(BubbleDialog.Position.LEFT);
                customOperateDialog.calBar(true).softShowUp();
                customOperateDialog.show();
                break;
            case R.id.bt_digital_submit:            //提交支付
                // All checks and the upload start from editData.
                editData();
                break;
        }
    }
}
