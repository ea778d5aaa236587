/*
 * Runs a personal identity verification screen. The user enters name, sex, ID number and
 * residence, picks four photos, chooses a verification level and a number of years, then submits
 * and pays. The price is the per-year fee times the year count, and the per-year fee comes from a
 * level list that is fetched from the server once and then cached. New applicants go through a
 * name check, a four-photo upload and the verification post; a record already in verified type 1
 * and state 4 posts its stored photo paths directly. A successful post opens a pay dialog that
 * creates an order and pays by balance, Alipay or WeChat; each successful payment ends in
 * setResultStateData, which shows a success dialog and closes the screen.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.bean.BeanAliPay;
import com.hg.superflight.bean.BeanAliPayOrder;
import com.hg.superflight.bean.BeanAuthFee;
import com.hg.superflight.bean.BeanMemberLevel;
import com.hg.superflight.bean.BeanPersonalVerifiedInfo;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.BeanUploadFile;
import com.hg.superflight.bean.BeanWeChatOrder;
import com.hg.superflight.bean.LevelData;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.AddPaymentOrderApi;
import com.hg.superflight.easyapi.api.AliPayOrderApi;
import com.hg.superflight.easyapi.api.AppUploadFileApi;
import com.hg.superflight.easyapi.api.BalancePaymentApi;
import com.hg.superflight.easyapi.api.CheckNameApi;
import com.hg.superflight.easyapi.api.GetAuthFeeApi;
import com.hg.superflight.easyapi.api.GetCertByGroupApi;
import com.hg.superflight.easyapi.api.PersonalAuthenticationApi;
import com.hg.superflight.easyapi.api.WeChatOrderApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.BitmapUtil;
import com.hg.superflight.util.dialog.PayDialog;
import com.hg.superflight.util.dialog.PayPasswordDialog;
import com.hg.superflight.util.dialog.SelectDialog;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class PersonalCertificationActivity extends BaseActivity {
    @BindView(R.id.av_certification)
    AmountView avCertification;
    @BindView(R.id.cb_protocol)
    AppCompatCheckBox cbProtocol;
    @BindView(R.id.tv_authentication_service_agreement)
    AppCompatTextView tvAuthenticationServiceAgreement;
    @BindView(R.id.bu_authentication)
    AppCompatButton buAuthentication;

    /**
     * Keeps the success dialog built in setResultStateData so the five-second countdown can
     * dismiss that same dialog later.
     */
    private BaseDialog.Builder baseDialog;

    /**
     * Order number returned by addOrder. initPay reads it for balance payment, so it must be set
     * before the password dialog completes.
     */
    private String paySn;
    private int authLevel = 1;//1是普通认证  2是金认证 5是红认证 7是黑标
    /**
     * Number of years chosen in the AmountView. Every total is authFee * authYear, so changing it
     * changes the shown amount, the verification post and the payment amount.
     */
    private int authYear = 1;
    /**
     * Per-year fee for the current level, starting at 300. For example, gold at 3000 for 2 years
     * gives a total of 6000.
     */
    private int authFee = 300;
    /**
     * Cached fee list for the "memberLevel" group. Levels 1, 2, 5 and 7 read entries 0, 1, 2 and
     * 3, so level 7 needs at least four entries, each with a numeric dictValue.
     */
    private List<LevelData> mLeveDataList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_certification;
    }

    @Override
    protected void initView() {
        // Only verified type "1" pre-fills the form from the intent's saved record; any other type
        // just puts the stored user name into the name field.
        if ("1".equals(BaseUtil.getVerifiedType())) {
            getData();
        } else {
            etRealName.setText(BaseUtil.getUserName());
        }
        // Shows the starting total before any level or year change: 300 * 1 = 300.
        tvAmount.setText(String.valueOf(authFee * authYear));

        // Each advanced button acts as a toggle. The group's selection is cleared first, and the
        // clicked button is checked again only when its level is newly chosen. Clicking gold while
        // authLevel is already 2 drops back to level 1 at 300 and leaves the button unchecked.
        rbAdvancedCertificationYellow.setOnClickListener(view -> {
            //金认证
            rgAdvancedGroup.clearCheck();
            if (authLevel == 2) {
                authLevel = 1;
                authFee = 300;
                tvAmount.setText(String.valueOf(authFee * authYear));
            } else {
                authLevel = 2;
                rbAdvancedCertificationYellow.setChecked(true);
                // Looks up the gold fee (list entry 1), either from the cache or with a network
                // fetch that sets the amount text when it returns.
                getCertificationByGroup();
            }
        });

        // Same toggle as gold, for level 5, which reads list entry 2. Here the fee lookup runs
        // before the button is re-checked, but neither step depends on the other.
        rbAdvancedCertificationRed.setOnClickListener(view -> {
            //红认证
            rgAdvancedGroup.clearCheck();
            if (authLevel == 5) {
                authLevel = 1;
                authFee = 300;
                tvAmount.setText(String.valueOf(authFee * authYear));
            } else {
                authLevel = 5;
                getCertificationByGroup();
                rbAdvancedCertificationRed.setChecked(true);
            }
        });

        // Same toggle for level 7, which reads list entry 3 of the fee list.
        rbAdvancedCertificationBlack.setOnClickListener(view -> {
            //黑标
            rgAdvancedGroup.clearCheck();
            if (authLevel == 7) {
                authLevel = 1;
                authFee = 300;
                tvAmount.setText(String.valueOf(authFee * authYear));
            } else {
                authLevel = 7;
                getCertificationByGroup();
                rbAdvancedCertificationBlack.setChecked(true);
            }
        });

        etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs a server name check on every character change, so the tick and the tip
                // under the name field follow the latest text that was checked.
                checkName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a live character count of the ID number. For example, a full 18-character
                // number shows 18, the length the submit step requires.
                tvZs.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Asks the server whether the name is free as a personal brand keyword. On the success code,
     * msg "0" or "1" ticks the name box and shows the protection tip, and "2" unticks it and shows
     * the name-taken tip. Any other msg, or a non-success code, leaves the UI as it is.
     */
    private void checkName(String realName) {
        EasyHttp.get(PersonalCertificationActivity.this).api(new CheckNameApi("1", realName))
                .request(new HttpCallback<BeanPublic>(this) {
                    @Override
                    public void onSucceed(BeanPublic bean) {
                        super.onSucceed(bean);
                        if (bean.getCode() == BaseUtil.codeStatus) {
                            switch (bean.getMsg()) {
                                case "0":
                                case "1":
                                    imName.setChecked(true);
                                    tvNameTips.setText("* 注册个人品牌关键字 认证保护");

                                    break;
                                case "2":
                                    imName.setChecked(false);
                                    tvNameTips.setText("* 名字已被占用");
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // Connects year changes to pricing. Each amount change stores the new year count, shows
        // the total at once, and then calls the fee lookup, which recomputes the fee for the
        // current level and shows the total again.
        avCertification.setGoodsStorage(10);
        avCertification.setOnAmountChangeListener((view, amount) -> {
            authYear = amount;
            authYear = amount;
            tvAmount.setText(String.valueOf(authFee * authYear));
            getCertificationByGroup();
        });
    }

    /**
     * Fills the form from the parcelable record passed in the intent. The name check runs first so
     * the tick and tip match the pre-filled name. Nothing happens if the extra is absent.
     */
    private void getData() {
        Intent intent = getIntent();
        BeanPersonalVerifiedInfo.DataBean dataBean = intent.getParcelableExtra("personalVerifiedInfoDataBean");
        if (BaseUtil.isObject(dataBean)) {
            checkName(dataBean.getRealName());
            etRealName.setText(dataBean.getRealName());
            tvSex.setText(dataBean.getSex());
            sex = dataBean.getSex();
            etIdNumber.setText(dataBean.getIdNumber());
            etCurrentResidence.setText(dataBean.getCurrentResidence());

            // Sets the level radio buttons, and possibly authLevel and authFee, from the fee value
            // passed in, then shows the total.
            updateLevelUi(authFee);

            // In verified state "4", the record's photo paths are kept as they are. They load from
            // the server base URL plus the path, and the submit step later sends them unchanged.
            if ("4".equals(BaseUtil.getVerifiedState())) {
                idCardFront = dataBean.getIdCardFront();
                idCardReverse = dataBean.getIdCardReverse();
                handheldIdCardPhoto = dataBean.getHandheldIdCardPhoto();
                selfie = dataBean.getSelfie();
                Glide.with(context)
                        .load(WapConstant.getUrl() + idCardFront)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate().into(ivCertificate1);
                Glide.with(context)
                        .load(WapConstant.getUrl() + idCardReverse)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate().into(ivCertificate2);
                Glide.with(context)
                        .load(WapConstant.getUrl() + handheldIdCardPhoto)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate().into(ivCertificate3);
                Glide.with(context)
                        .load(WapConstant.getUrl() + selfie)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate().into(ivCertificate4);


                // Locks the text fields, the sex picker and all four photo pickers, so a state-4
                // record cannot be edited and its stored paths stay in use.
                etRealName.setFocusable(false);
                tvSex.setClickable(false);
                etIdNumber.setFocusable(false);
                etCurrentResidence.setFocusable(false);

                ivCertificate1.setClickable(false);
                ivCertificate2.setClickable(false);
                ivCertificate3.setClickable(false);
                ivCertificate4.setClickable(false);
            }
        }
    }

    @OnClick({R.id.tv_sex, R.id.iv_certificate1, R.id.iv_certificate2, R.id.iv_certificate3, R.id.iv_certificate4, R.id.bu_authentication, R.id.tv_authentication_service_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                // The dialog preselects the first option, but sex is only set in onSelected.
                // Cancelling leaves sex empty, and the submit check then stops with a toast.
                new SelectDialog.Builder(context)
                        .setTitle("请选择你的性别")
                        .setList(new String[]{"男", "女"})
                        .setSingleSelect()
                        .setSelect(0)
                        .setListener(new SelectDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, HashMap<Integer, String> data, int position) {
                                tvSex.setText(data.get(position));
                                sex = data.get(position);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        }).show();
                break;
            case R.id.iv_certificate1:
                // Picks one image, then compresses it to a local file. If compression fails, the
                // path becomes "", which the submit check treats as a missing photo.
                BaseUtil.getImagePickerImage(1).pick(this, items -> {
                    idCardFront = compressAndSave(items.get(0).getPath());
                    ivCertificate1.setImageURI(Uri.parse(idCardFront));
                });
                break;
            case R.id.iv_certificate2:
                BaseUtil.getImagePickerImage(1).pick(this, items -> {
                    idCardReverse = compressAndSave(items.get(0).getPath());
                    ivCertificate2.setImageURI(Uri.parse(idCardReverse));
                });
                break;
            case R.id.iv_certificate3:
                BaseUtil.getImagePickerImage(1).pick(this, items -> {
                    handheldIdCardPhoto = compressAndSave(items.get(0).getPath());
                    ivCertificate3.setImageURI(Uri.parse(handheldIdCardPhoto));
                });
                break;
            case R.id.iv_certificate4:
                BaseUtil.getImagePickerImage(1).pick(this, items -> {
                    selfie = compressAndSave(items.get(0).getPath());
                    ivCertificate4.setImageURI(Uri.parse(selfie));
                });
                break;
            case R.id.bu_authentication:
                // Reads the text fields at submit time, so later edits to these fields are picked
                // up only on the next press.
                realName = etRealName.getText().toString();
                idNumber = etIdNumber.getText().toString();
                currentResidence = etCurrentResidence.getText().toString();
                // Checks run in a fixed order, and the first failure shows a toast and returns.
                // The order is name, sex, ID number, ID length, agreement checkbox, then the four
                // photos.
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.show("请填写个人姓名");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.show("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(idNumber)) {
                    ToastUtils.show("请填写身份证号");
                    return;
                }
                // Checks only the length. For example, a 17- or 19-character entry is rejected,
                // but the characters themselves are not validated.
                if (idNumber.length() != 18) {
                    ToastUtils.show("请填写18位身份证号");
                    return;
                }
                if (!cbProtocol.isChecked()) {
                    ToastUtils.show("请勾选用户实名服务协议");
                    return;
                }
                if (TextUtils.isEmpty(idCardFront)) {
                    ToastUtils.show("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(idCardReverse)) {
                    ToastUtils.show("请上传身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(handheldIdCardPhoto)) {
                    ToastUtils.show("请上传手持身份证照片");
                    return;
                }
                if (TextUtils.isEmpty(selfie)) {
                    ToastUtils.show("请上传个人自拍照");
                    return;
                }

                // Both conditions are evaluated. When both hold, the photo fields already hold
                // server paths from getData, so the upload step is skipped.
                if (("1".equals(BaseUtil.getVerifiedType())) & ("4".equals(BaseUtil.getVerifiedState()))) {
                    //直接点击提交认证
                    getCertification();
                } else {
                    // Runs the name check again at submit time. Only a free name ("0" or "1") goes
                    // on to upload the photos.
                    EasyHttp.get(this).api(new CheckNameApi("1", realName))
                            .request(new HttpCallback<BeanPublic>(this) {
                                @Override
                                public void onSucceed(BeanPublic bean) {
                                    super.onSucceed(bean);
                                    if (bean.getCode() == BaseUtil.codeStatus) {
                                        switch (bean.getMsg()) {
                                            case "0":
                                            case "1":
                                                setOneSubmit();
                                                break;
                                            case "2":
                                                ToastUtils.show("个人品牌关键字已被占用");
                                                break;
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_authentication_service_agreement:
                //用户实名服务协议
                BrowserActivity.start(context, "《用户身份实名认证服务协议》", BaseUtil.realNameAuthenticationServiceAgreementUrl);
                break;
        }
    }

    /**
     * Shows the loading indicator and posts the current photo fields as they are, with no upload.
     * This is used for the state-4 record.
     */
    private void getCertification() {
        showLoading("提交认证中...");
        setData(idCardFront, idCardReverse, handheldIdCardPhoto, selfie);
    }

    /**
     * Posts the verification with level, years and total as strings. For example, level 2, 3 years
     * at 3000 sends "2", "3" and "9000". On the success code it opens the pay dialog for the same
     * total, and the pay type chosen there goes to addOrder.
     */
    private void setData(String idCardFront, String idCardReverse, String handheldIdCardPhoto, String People_s_selfie) {
        EasyHttp.post(baseActivity)
                .api(new PersonalAuthenticationApi(realName, sex, idNumber, currentResidence, idCardFront, idCardReverse, handheldIdCardPhoto, People_s_selfie,  String.valueOf(authLevel), String.valueOf(authYear), String.valueOf(authFee * authYear)))
                .request(new HttpCallback<BeanPublic>(baseActivity) {
                    @Override
                    public void onSucceed(BeanPublic bean) {
                        super.onSucceed(bean);
                        // Any null bean or non-success code only shows the submit-failure toast,
                        // so no order is created.
                        if (bean != null && bean.getCode() == BaseUtil.codeStatus) {
                            new PayDialog.Builder(getContext())
                                    .setTitle("个人认证费用")
                                    .setPrice(String.valueOf(authFee * authYear))
                                    .setListener((dialog, status) -> {
                                        addOrder(status);
                                    })
                                    .show();

                        } else {
                            ToastUtils.show("提交失败");
                        }
                    }
                });
    }

    /**
     * Uploads the four local photo files in a fixed order: front, reverse, handheld, selfie. The
     * returned URLs then go to setData in that same order.
     */
    private void setOneSubmit() {
        List<String> urlsList = new ArrayList<>();
        urlsList.add(idCardFront);
        urlsList.add(idCardReverse);
        urlsList.add(handheldIdCardPhoto);
        urlsList.add(selfie);

        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < urlsList.size(); i++) {
            fileList.add(new File(urlsList.get(i)));
        }
        showLoading("提交认证中...");
        EasyHttp.post(baseActivity)
                .api(new AppUploadFileApi(fileList))
                .request(new HttpCallback<BeanUploadFile>(baseActivity) {
                    @Override
                    public void onSucceed(BeanUploadFile bean) {
                        super.onSucceed(bean);
                        if (bean.getCode() == BaseUtil.codeStatus) {
                            // Only the list's non-emptiness is checked before entries 0 to 3 are
                            // read, so the server must return one URL for each uploaded file.
                            if (bean.getData().size() > 0) {
                                List<String> urls = new ArrayList<>(bean.getData());
                                setData(urls.get(0), urls.get(1), urls.get(2), urls.get(3));
                            } else {
                                ToastUtils.show("图片上传失败,请重试");
                            }
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 调用支付要先生成订单
     *
     * @param payType 支付方式
     */
    private void addOrder(String payType) {
        // Creates the payment order for the current total with order type "4" and the chosen pay
        // type. The order number returned in msg picks up the payment path.
        showLoading(R.string.creating_order);
        EasyHttp.post(baseActivity)
                .api(new AddPaymentOrderApi("个人认证费用", String.valueOf((authFee * authYear)), String.valueOf(4), payType, "", ""))
                .request(new HttpCallback<BeanPublic>(baseActivity) {
                    @Override
                    public void onSucceed(BeanPublic bean) {
                        super.onSucceed(bean);
                        if (bean.getCode() == BaseUtil.codeStatus) {
                            // Saved in the field because the balance path needs it later in
                            // initPay, after the password dialog completes.
                            paySn = bean.getMsg();
                            // Pay types other than balance, Alipay and WeChat match no branch, and
                            // nothing further happens.
                            if (payType.equals(PayUtil.PAY_BY_YU_E)) {
                                new PayPasswordDialog.Builder(getContext())
                                        .setTitle("余额支付")
                                        .setSubTitle("个人认证费用")
                                        .setMoney(String.valueOf(authFee * authYear))
                                        .setListener(new PayPasswordDialog.OnListener() {
                                            @Override
                                            public void onCompleted(BaseDialog dialog, String password) {
                                                initPay(password);
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                            }
                                        })
                                        .show();
                            } else if (payType.equals(PayUtil.PAY_BY_ALI)) {
                                aliPayOrder(bean.getMsg());
                            } else if (payType.equals(PayUtil.PAY_BY_WECHAT)) {
                               wxPay(bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Turns the server's Alipay order data into a BeanAliPay, has PayUtil build the order string,
     * and starts Alipay through EasyPay. Success shows the result dialog; failure and cancel only
     * show a toast. A non-success response does nothing here.
     */
    public void aliPayOrder(String payMoneyOrderNumber) {
        EasyHttp.post(baseActivity)
                .api(new AliPayOrderApi(payMoneyOrderNumber))
                .request(new HttpCallback<BeanAliPayOrder>(baseActivity) {
                    @Override
                    public void onSucceed(BeanAliPayOrder bean) {
                        super.onSucceed(bean);
                        if (bean.getCode() == BaseUtil.codeStatus) {
                            BeanAliPay beanAliPay = new BeanAliPay();
                            beanAliPay.setAppid(bean.getData().getApp_id());
                            beanAliPay.setRsa("YOUR_ALIPAY_RSA_PRIVATE_KEY");
                            // The amount is recomputed from the fields when the response arrives,
                            // so it matches the order only if level and years have not changed in
                            // the meantime.
                            beanAliPay.setMoney(String.valueOf((authFee * authYear)));
                            beanAliPay.setTitle("个人认证费用");
                            beanAliPay.setOrderTradeId(bean.getData().getTimestamp());
                            beanAliPay.setBizcontent(bean.getData().getBiz_content());
                            beanAliPay.setNotifyUrl(bean.getData().getNotify_url());
                            AliPay aliPay = new AliPay();
                            AlipayInfoImpli info = new AlipayInfoImpli();
                            info.setOrderInfo(PayUtil.aliPay(beanAliPay));
                            EasyPay.pay(aliPay, (baseActivity), info, new IPayCallback() {
                                @Override
                                public void success() {
                                    setResultStateData();
                                    Timber.e("支付成功");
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
     * Copies the server-signed WeChat prepay fields into WXPayInfoImpli and starts WeChat Pay
     * through EasyPay. The outcomes are handled the same way as the Alipay path.
     */
    private void wxPay(String payMoneyOrderNumber) {
        EasyHttp.post(baseActivity)
                .api(new WeChatOrderApi(payMoneyOrderNumber))
                .request(new HttpCallback<BeanWeChatOrder>(baseActivity) {
                    @Override
                    public void onSucceed(BeanWeChatOrder bean) {
                        super.onSucceed(bean);
                        if (bean.getCode() == BaseUtil.codeStatus) {
                            WXPay wxPay = WXPay.getInstance();
                            WXPayInfoImpli info = new WXPayInfoImpli();
                            info.setTimestamp(bean.getData().getTimestamp());
                            info.setSign(bean.getData().getSign());
                            info.setPrepayId(bean.getData().getPrepayid());
                            info.setPartnerid(bean.getData().getPartnerid());
                            info.setAppid(bean.getData().getAppid());
                            info.setNonceStr(bean.getData().getNoncestr());
                            info.setPackageValue(bean.getData().getPackageX());
                            EasyPay.pay(wxPay, baseActivity, info, new IPayCallback() {
                                @Override
                                public void success() {
                                    setResultStateData();
                                    Timber.e("支付成功");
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
     * Pays the order saved in paySn from the account balance with the entered password. The
     * success code ends in the result dialog; any other code shows the server's message.
     */
    private void initPay(String payPwd) {
        showLoading("支付中...");
        EasyHttp.post(this).api(new BalancePaymentApi(paySn, payPwd))
                .request(new HttpCallback<BeanPublic>(this) {
                    @Override
                    public void onSucceed(BeanPublic bean) {
                        super.onSucceed(bean);
                        if (bean.getCode() == BaseUtil.codeStatus) {
                            setResultStateData();
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                });
    }

    //个人认证
    public void setResultStateData() {
        // Shows the success dialog, and its OK button dismisses it and closes the screen.
        baseDialog = new BaseDialog.Builder<>(context);
        baseDialog.setContentView(R.layout.dialog_authentication_is_successful)// 设置 DialogContentView
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setText(R.id.dialog_tv_content, "个人认证提交成功")
                .setOnClickListener(R.id.dialog_custom_ok, (BaseDialog.OnClickListener<Button>) (dialog, button) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();

        // Closes the screen automatically after 5000 ms. The per-second ticks do nothing; only
        // onFinish acts.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (baseDialog != null) {
                    baseDialog.dismiss();
                    finish();
                }
            }
        }.start();
    }

    /**
     * Fetches a single fee by dictionary type and key and stores it as authFee.
     */
    private void getAuthFee(String dictType, String dictKey) {
        EasyHttp.get(baseActivity).api(new GetAuthFeeApi(dictType, dictKey))
                .request(new HttpCallback<BeanAuthFee>(baseActivity) {
                    @Override
                    public void onSucceed(BeanAuthFee bean) {
                        super.onSucceed(bean);
                        if (bean.getCode() == BaseUtil.codeStatus) {
                            authFee = bean.getData();
                            // Shows the fee by itself rather than fee times years. For example,
                            // 3000 shows as 3000 even when 2 years are selected.
                            tvAmount.setText(String.valueOf(authFee));
                        }
                    }
                });
    }

    /**
     * 通过缓存获取认证费用等级
     */
    private void getCertificationByGroup() {
        // With a cached list, the fee is mapped from authLevel with no network call. A level
        // outside 1, 2, 5 and 7 matches no case and keeps the previous authFee, but the total is
        // still shown again.
        if ((mLeveDataList != null) && (mLeveDataList.size() > 0)) {
            switch (authLevel) {
                case 1:
                    authFee = Integer.parseInt(mLeveDataList.get(0).getDictValue());
                    break;
                case 2:
                    authFee = Integer.parseInt(mLeveDataList.get(1).getDictValue());
                    break;
                case 5:
                    authFee = Integer.parseInt(mLeveDataList.get(2).getDictValue());
                    break;
                case 7:
                    authFee = Integer.parseInt(mLeveDataList.get(3).getDictValue());
                    break;
            }
            tvAmount.setText(String.valueOf(authFee * authYear));
        } else {
            // With no cache, the group is fetched and the first non-empty list is cached. The same
            // level mapping is then applied when the response arrives. A failure is only logged,
            // leaving the fee and amount unchanged.
            EasyHttp.get(baseActivity).api(new GetCertByGroupApi("memberLevel"))
                    .request(new HttpCallback<BeanMemberLevel>(baseActivity) {
                        @Override
                        public void onSucceed(BeanMemberLevel bean) {
                            super.onSucceed(bean);
                            Log.i(TAG, "onSucceed");
                            if (bean != null && bean.getCode() == BaseUtil.codeStatus) {
                                if (bean != null) {
                                    List<LevelData> data = bean.getData();
                                    if (data != null && data.size() > 0) {
                                        mLeveDataList = data;
                                        switch (authLevel) {
                                            case 1:
                                                authFee = Integer.parseInt(mLeveDataList.get(0).getDictValue());
                                                break;
                                            case 2:
                                                authFee = Integer.parseInt(mLeveDataList.get(1).getDictValue());
                                                break;
                                            case 5:
                                                authFee = Integer.parseInt(mLeveDataList.get(2).getDictValue());
                                                break;
                                            case 7:
                                                authFee = Integer.parseInt(mLeveDataList.get(3).getDictValue());
                                                break;
                                        }
                                        tvAmount.setText(String.valueOf(authFee * authYear));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            Log.i(TAG, "onFail e == " + e.toString());
                        }
                    });
        }
    }

    /**
     * Returns "" for an empty path, a missing file or an image that cannot be decoded, so callers
     * can rely on the submit check to catch it.
     */
    private String compressAndSave(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return "";
        }
        File file = new File(fileUrl);
        if (!file.exists()) {
            return "";
        }
        //按 1/4 采样解码
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        // A sample size of 4 decodes at a quarter of each dimension. For example, a 4000x3000
        // photo becomes 1000x750, about one sixteenth of the pixels.
        options2.inSampleSize = 4;
        Bitmap src2 = BitmapFactory.decodeFile(fileUrl, options2);
        if (src2 == null) {
            return "";
        }
        Log.i(TAG, "w2==" + src2.getWidth() + "---h2==" + src2.getHeight());
        // The saved file's path is what the preview shows and what setOneSubmit later uploads.
        String compressOutPath = BitmapUtil.saveBitmap(this, src2, "PersonalCertify");
        return compressOutPath;
    }

    @BindView(R.id.rb_general_personal_certification)
    RadioButton rbGeneralPersonalCertificationBlue;
    @BindView(R.id.rb_advanced_certification_yellow)
    RadioButton rbAdvancedCertificationYellow;
    @BindView(R.id.rb_advanced_certification_red)
    RadioButton rbAdvancedCertificationRed;
    @BindView(R.id.rb_advanced_certification_black)
    RadioButton rbAdvancedCertificationBlack;
    @BindView(R.id.rg_advanced_group)
    RadioGroup rgAdvancedGroup;
    @BindView(R.id.et_realName)
    AppCompatEditText etRealName;
    @BindView(R.id.tv_sex)
    AppCompatTextView tvSex;
    @BindView(R.id.et_idNumber)
    AppCompatEditText etIdNumber;
    @BindView(R.id.et_currentResidence)
    AppCompatEditText etCurrentResidence;
    @BindView(R.id.iv_certificate1)
    AppCompatImageView ivCertificate1;
    @BindView(R.id.iv_certificate2)
    AppCompatImageView ivCertificate2;
    @BindView(R.id.iv_certificate3)
    AppCompatImageView ivCertificate3;
    @BindView(R.id.iv_certificate4)
    AppCompatImageView ivCertificate4;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tv_name_tips)
    AppCompatTextView tvNameTips;
    @BindView(R.id.tv_zs)
    AppCompatTextView tvZs;
    @BindView(R.id.ll_certification_address)
    LinearLayout llCertificationAddress;
    @BindView(R.id.im_name)
    AppCompatCheckBox imName;
    @BindView(R.id.ll_certificate4)
    LinearLayout llCertificate4;
    /**
     * Filled from the form when submit is pressed. The four photo fields hold either local
     * compressed paths or, for a state-4 record, server paths.
     */
    private String sex;
    private String realName;
    private String idNumber;
    private String currentResidence;
    private String idCardFront;
    private String idCardReverse;
    private String handheldIdCardPhoto;
    private String selfie;

    /**
     * Sets the radio buttons from a fee value. 300 unchecks all three advanced buttons, and 3000,
     * 30000 and 100000 each check one button and set authLevel and the fee field. Those branches
     * set authLevel to 4, 6 or 8, which the fee lookup's switch does not map. Any other value
     * changes nothing before the total is shown.
     */
    private void updateLevelUi(int authFee) {
        switch (authFee) {
            case 300:
                rbAdvancedCertificationYellow.setChecked(false);
                rbAdvancedCertificationRed.setChecked(false);
                rbAdvancedCertificationBlack.setChecked(false);
                break;
            case 3000:
                //金认证
                this.authFee = 3000;
                authLevel = 4;
                rbAdvancedCertificationYellow.setChecked(true);
                break;
            case 30000:
                //  红认证
                this.authFee = 30000;
                authLevel = 6;
                rbAdvancedCertificationRed.setChecked(true);
                break;
            case 100000:
                // 黑标
                this.authFee = 30000;
                authLevel = 8;
                rbAdvancedCertificationBlack.setChecked(true);
                break;
        }
        tvAmount.setText(String.valueOf(this.authFee * authYear));
    }
}
