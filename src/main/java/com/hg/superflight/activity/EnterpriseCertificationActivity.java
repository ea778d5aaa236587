/*
 * Collects a company's details and four document photos, then submits a certification request at a
 * chosen level and number of years and takes payment for it. initView refills the form from an
 * intent extra for an existing company record and wires the level buttons, which re-price through
 * getCertificationByGroup. The submit button validates the form. A resubmission sends the stored
 * paths; otherwise the name is rechecked, the four photos are uploaded in one request and the
 * returned paths are passed to setData. After the server accepts the request, PayDialog picks a
 * payment method and addOrder creates the order, whose number goes to balance, Alipay or WeChat
 * payment; success ends in setResultStateData. authLevel, authFee, authYear and the four image
 * path fields are shared across these steps.
 */
package com.hg.superflight.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.bean.BeanAliPay;
import com.hg.superflight.bean.BeanAliPayOrder;
import com.hg.superflight.bean.BeanAuthFee;
import com.hg.superflight.bean.BeanEnterpriseVerifiedInfo;
import com.hg.superflight.bean.BeanMemberLevel;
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
import com.hg.superflight.easyapi.api.CompanyCertificationApi;
import com.hg.superflight.easyapi.api.GetAuthFeeApi;
import com.hg.superflight.easyapi.api.GetCertByGroupApi;
import com.hg.superflight.easyapi.api.WeChatOrderApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.BitmapUtil;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * All form state lives in fields of this activity. The amount sent with the request, the order and
 * the Alipay payload is authFee multiplied by authYear at the moment each call is made.
 */
public class EnterpriseCertificationActivity extends BaseActivity {
    @BindView(R.id.bu_authentication)
    AppCompatButton buAuthentication;
    @BindView(R.id.iv_certificate1)
    AppCompatImageView ivCertificate1;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.iv_certificate2)
    AppCompatImageView ivCertificate2;
    @BindView(R.id.iv_certificate3)
    AppCompatImageView ivCertificate3;
    @BindView(R.id.av_certification)
    AmountView avCertification;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tv_authentication_service_agreement)
    AppCompatTextView tvAuthenticationServiceAgreement;
    @BindView(R.id.cb_protocol)
    AppCompatCheckBox cbProtocol;
    @BindView(R.id.tv_download_template)
    AppCompatTextView tvDownloadTemplate;

    @BindView(R.id.et_companyName)
    AppCompatEditText etCompanyName;
    @BindView(R.id.et_companyPhone)
    AppCompatEditText etCompanyPhone;
    @BindView(R.id.et_companyEmail)
    AppCompatEditText etCompanyEmail;
    @BindView(R.id.et_companyAddress)
    AppCompatEditText etCompanyAddress;
    @BindView(R.id.et_detailedAddress)
    AppCompatEditText etDetailedAddress;

    @BindView(R.id.rb_advanced_certification_black)
    RadioButton rbAdvancedCertificationBlack;
    @BindView(R.id.rb_advanced_certification_red)
    RadioButton rbAdvancedCertificationRed;
    @BindView(R.id.rb_advanced_certification_yellow)
    RadioButton rbAdvancedCertificationYellow;
    @BindView(R.id.rb_general_company_certification)
    RadioButton rbGeneralCompanyCertification;
    @BindView(R.id.et_companyBriefIntroduction)
    AppCompatEditText etCompanyBriefIntroduction;
    @BindView(R.id.iv_certificate4)
    AppCompatImageView ivCertificate4;
    @BindView(R.id.rg_advanced_group)
    RadioGroup rgAdvancedGroup;
    @BindView(R.id.ll_certificate4)
    LinearLayout llCertificate4;
    @BindView(R.id.im_name)
    AppCompatCheckBox imName;
    @BindView(R.id.tv_name_tips)
    AppCompatTextView tvNameTips;
    @BindView(R.id.tv_company_email)
    AppCompatTextView tvCompanyEmail;

    private String bankAccount = "平安银行";
    private String bankCardNumber = "123456";

    /**
     * Filled from the intent extra in getData, which runs only when BaseUtil reports verified type
     * "2".
     */
    private BeanEnterpriseVerifiedInfo.DataBean enterpriseVerifiedInfoDataBean;
    private int authLevel = 4;//公司等级 3：一般 4：黄V 6：红V 8：黑V
    private int authYear = 1;//认证年数
    /**
     * The defaults pair level 4 with fee 3000 and one year, so initView first shows 3000. The
     * level buttons, getData, getCertificationByGroup and getAuthFee overwrite the fee later.
     */
    private int authFee = 3000;//认证费用

    /**
     * Copied from the text fields only when the submit button is tapped, and read afterwards by
     * setData when the request is built.
     */
    private String companyName;
    private String companyPhone;
    private String companyEmail;
    private String companyAddress;
    private String companyBriefIntroduction;
    private String detailedAddress;

    /**
     * These four hold local compressed file paths after an image is picked, or server-relative
     * paths after a prefill. setOneSubmit adds them in this order, and that order decides which
     * uploaded path setData receives for each document.
     */
    private String idCardFront;//身份证正面
    private String idCardReverse;//	身份证反面
    private String businessLicense;//营业执照
    private String confirmation;//确认函

    /**
     * Fee table from GetCertByGroupApi, cached after the first non-empty reply. Entries 0 to 3 are
     * read as the fees for levels 3, 4, 6 and 8.
     */
    private List<LevelData> mLeveDataList;
    /**
     * Kept in a field so that the five-second timer in setResultStateData can dismiss the same
     * dialog.
     */
    private BaseDialog.Builder baseDialog;

    @Override
    protected void initView() {
        // Verified type "2" means a company record exists, so the form is refilled from the extra.
        // Otherwise the phone field gets the user's mobile number, and sample images become the
        // backgrounds of the licence and confirmation slots.
        if ("2".equals(BaseUtil.getVerifiedType())) {
            getData();
        } else {
            etCompanyPhone.setText(BaseUtil.getUserMobile());
            ivCertificate3.setBackgroundResource(R.mipmap.yyzz);
            ivCertificate4.setBackgroundResource(R.mipmap.qrh);
        }

        // With the defaults this shows 3000 × 1 = 3000.
        tvAmount.setText(String.valueOf(authFee * authYear));

        // Each of the three premium buttons acts as a toggle. Tapping the level already held drops
        // to level 3 at fee 300 and leaves all three buttons unchecked. Tapping another level
        // selects it and re-prices it. Example: authLevel is 4 with 2 years, and a tap on yellow
        // gives level 3 and shows 300 × 2 = 600.
        rbAdvancedCertificationYellow.setOnClickListener(v -> {
            // The group is cleared first so the buttons can all be off. The chosen button is
            // checked again in the else branch.
            rgAdvancedGroup.clearCheck();
            if (authLevel == 4) {
                authLevel = 3;
                authFee = 300;
                tvAmount.setText(String.valueOf(authFee * authYear));
            } else {
                authLevel = 4;
                rbAdvancedCertificationYellow.setChecked(true);
                // When the fee table is not cached yet, the new fee and amount appear only after
                // the network reply.
                getCertificationByGroup();
            }
        });

        rbAdvancedCertificationRed.setOnClickListener(v -> {
            rgAdvancedGroup.clearCheck();
            if (authLevel == 6) {
                authLevel = 3;
                authFee = 300;
                tvAmount.setText(String.valueOf(authFee * authYear));
            } else {
                authLevel = 6;
                getCertificationByGroup();
                rbAdvancedCertificationRed.setChecked(true);
            }
        });

        rbAdvancedCertificationBlack.setOnClickListener(v -> {
            rgAdvancedGroup.clearCheck();
            if (authLevel == 8) {
                authLevel = 3;
                authFee = 300;
                tvAmount.setText(String.valueOf(authFee * authYear));
            } else {
                authLevel = 8;
                getCertificationByGroup();
                rbAdvancedCertificationBlack.setChecked(true);
            }
        });

        // No delay is applied, so each character typed sends its own name check. Setting the text
        // in getData fires this too.
        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Asks the server whether the name is free under type "2". Message "0" or "1" ticks imName and
     * shows the protection tip, and "2" unticks it and shows the taken notice. Any other message
     * or a non-success code leaves both views as they were.
     */
    private void checkName(String s) {
        EasyHttp.get(this)
                .api(new CheckNameApi("2", s))
                .request(new HttpCallback<BeanPublic>(this) {
                    @Override
                    public void onSucceed(BeanPublic result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            switch (result.getMsg()) {
                                case "0":
                                case "1":
                                    imName.setChecked(true);
                                    tvNameTips.setText("* 注册公司品牌关键字 认证保护");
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
        // Passes 10 to the year stepper as its storage value.
        avCertification.setGoodsStorage(10);
        // Each stepper change stores the year and recomputes the amount. Example: fee 3000 with 3
        // years shows 9000.
        avCertification.setOnAmountChangeListener((view, amount) -> {
            authYear = amount;
            tvAmount.setText(String.valueOf(authFee * amount));
        });
    }

    /**
     * Reads the parcelable extra. When BaseUtil.isObject accepts it, the method refills the
     * fields, maps the stored level string to a level and fee, and when the state is "4" loads the
     * stored images and locks the form.
     */
    private void getData() {
        enterpriseVerifiedInfoDataBean = getIntent().getParcelableExtra("enterpriseVerifiedInfoDataBean");
        if (BaseUtil.isObject(enterpriseVerifiedInfoDataBean)) {

            // setText below also fires the TextWatcher, so the stored name is checked twice.
            checkName(enterpriseVerifiedInfoDataBean.getCompanyName());

            etCompanyName.setText(enterpriseVerifiedInfoDataBean.getCompanyName());
            etCompanyPhone.setText(enterpriseVerifiedInfoDataBean.getCompanyPhone());
            etCompanyEmail.setText(enterpriseVerifiedInfoDataBean.getCompanyEmail());
            etCompanyAddress.setText(enterpriseVerifiedInfoDataBean.getCompanyAddress());
            etDetailedAddress.setText(enterpriseVerifiedInfoDataBean.getDetailedAddress());
            etCompanyBriefIntroduction.setText(enterpriseVerifiedInfoDataBean.getCompanyBriefIntroduction());

            // An unrecognised level string leaves the defaults in place, that is level 4 and fee
            // 3000.
            switch (enterpriseVerifiedInfoDataBean.getAuthLevel()) {
                case "3":
                    authLevel = 3;
                    authFee = 300;
                    rbGeneralCompanyCertification.setChecked(true);
                    break;
                case "4":
                    authLevel = 4;
                    authFee = 3000;
                    break;
                case "6":
                    authLevel = 6;
                    authFee = 30000;
                    break;
                case "8":
                    authLevel = 8;
                    authFee = 100000;
                    break;
            }

            // Maps the fee back to its level button and refreshes the amount for the current year
            // count.
            updateLevelUi(authFee);

            // In state "4" the stored server paths are kept as they are. A later submit can then
            // send them through getCertification without uploading again, provided BaseUtil also
            // reports that state.
            if ("4".equals(enterpriseVerifiedInfoDataBean.getVerifiedState())) {
                idCardFront = enterpriseVerifiedInfoDataBean.getIdCardFront();
                idCardReverse = enterpriseVerifiedInfoDataBean.getIdCardReverse();
                businessLicense = enterpriseVerifiedInfoDataBean.getBusinessLicense();
                confirmation = enterpriseVerifiedInfoDataBean.getConfirmation();

                // Each image URL is the server base URL from WapConstant followed by the stored
                // relative path.
                Glide.with(context)
                        .load(WapConstant.getUrl() + idCardFront)
                        .dontAnimate()
                        .into(ivCertificate1);

                Glide.with(context)
                        .load(WapConstant.getUrl() + idCardReverse)
                        .dontAnimate()
                        .into(ivCertificate2);

                Glide.with(context)
                        .load(WapConstant.getUrl() + businessLicense)
                        .dontAnimate()
                        .into(ivCertificate3);

                Glide.with(context)
                        .load(WapConstant.getUrl() + confirmation)
                        .dontAnimate()
                        .into(ivCertificate4);

                // Fields become unfocusable and the image slots unclickable, so the stored details
                // and documents stay as loaded.
                etCompanyName.setFocusable(false);
                etCompanyPhone.setFocusable(false);
                etCompanyEmail.setFocusable(false);
                etCompanyAddress.setFocusable(false);
                etDetailedAddress.setFocusable(false);
                etCompanyBriefIntroduction.setFocusable(false);
                ivCertificate1.setClickable(false);
                ivCertificate2.setClickable(false);
                ivCertificate3.setClickable(false);
                ivCertificate4.setClickable(false);

            }

        }
    }

    @OnClick({R.id.iv_certificate1, R.id.iv_certificate2, R.id.iv_certificate3, R.id.iv_certificate4, R.id.tv_authentication_service_agreement, R.id.bu_authentication, R.id.tv_download_template})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_certificate1://获取身份证正面
                BaseUtil.getImagePickerImage(1)
                        .pick(this, items -> {
                            // The first picked item is used. compressAndSave returns an empty
                            // string on failure, which then fails the empty check below and blocks
                            // submission.
                            idCardFront = compressAndSave(items.get(0).getPath());
                            ivCertificate1.setImageURI(Uri.parse(idCardFront));
                        });
                break;

            case R.id.iv_certificate2://获取身份证反面
                BaseUtil.getImagePickerImage(1)
                        .pick(this, items -> {
                            idCardReverse = compressAndSave(items.get(0).getPath());
                            ivCertificate2.setImageURI(Uri.parse(idCardReverse));
                        });
                break;

            case R.id.iv_certificate3://获取营业执照
                BaseUtil.getImagePickerImage(1)
                        .pick(this, items -> {
                            businessLicense = compressAndSave(items.get(0).getPath());
                            ivCertificate3.setImageURI(Uri.parse(businessLicense));
                        });
                break;

            case R.id.iv_certificate4://获取企业授权委托确认函
                BaseUtil.getImagePickerImage(1)
                        .pick(this, items -> {
                            confirmation = compressAndSave(items.get(0).getPath());
                            ivCertificate4.setImageURI(Uri.parse(confirmation));
                        });
                break;

            case R.id.tv_download_template://下载授权委托确认函模板
                String picUrl = WapConstant.getUrl() + BaseUtil.enterprisePath;
                // The current time in milliseconds becomes the file name, so each download gets a
                // new name.
                BaseUtil.downLoadCertificate(baseActivity, pbProgress, picUrl, System.currentTimeMillis() + ".png");
                break;

            case R.id.tv_authentication_service_agreement://用户实名服务协议
                BrowserActivity.start(context, "《用户身份实名认证服务协议》", BaseUtil.realNameAuthenticationServiceAgreementUrl);
                break;

            case R.id.bu_authentication://开始认证

                // The checks run in order, and the first missing item shows its toast and stops.
                // The photo checks run only after the agreement checkbox is ticked.
                companyName = etCompanyName.getText().toString();
                companyPhone = etCompanyPhone.getText().toString();
                companyEmail = etCompanyEmail.getText().toString();
                companyAddress = etCompanyAddress.getText().toString();
                detailedAddress = etDetailedAddress.getText().toString();
                companyBriefIntroduction = etCompanyBriefIntroduction.getText().toString();

                if (TextUtils.isEmpty(companyName)) {
                    ToastUtils.show("请填写公司名称");
                    return;
                }

                if (TextUtils.isEmpty(companyPhone)) {
                    ToastUtils.show("请填写公司电话");
                    return;
                }

                // The toast for this field asks for the unified social credit code rather than an
                // email.
                if (TextUtils.isEmpty(companyEmail)) {
                    ToastUtils.show("请填写统一社会信用代码");
                    return;
                }

                if (TextUtils.isEmpty(companyAddress)) {
                    ToastUtils.show("请填写公司地址");
                    return;
                }

                if (TextUtils.isEmpty(detailedAddress)) {
                    ToastUtils.show("请填写公司详细地址");
                    return;
                }

                if (TextUtils.isEmpty(companyBriefIntroduction)) {
                    ToastUtils.show("请填写公司简介");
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

                if (TextUtils.isEmpty(businessLicense)) {
                    ToastUtils.show("请上传手持身份证照片");
                    return;
                }

                if (TextUtils.isEmpty(confirmation)) {
                    ToastUtils.show("请上传确认函");
                    return;
                }

                // The resubmission branch reuses the stored server paths. Any other case checks
                // the name again right before uploading, so a name taken since it was typed still
                // blocks submission.
                if ("2".equals(BaseUtil.getVerifiedType()) & "4".equals(BaseUtil.getVerifiedState())) {
                    getCertification();
                } else {
                    EasyHttp.get(this)
                            .api(new CheckNameApi("2", companyName))
                            .request(new HttpCallback<BeanPublic>(this) {
                                @Override
                                public void onSucceed(BeanPublic result) {
                                    super.onSucceed(result);
                                    if (result.getCode() == BaseUtil.codeStatus) {
                                        switch (result.getMsg()) {
                                            case "0":
                                            case "1":
                                                // Only a "0" or "1" reply moves on to the upload.
                                                // Reply "2" shows the taken-name toast and nothing
                                                // is sent.
                                                setOneSubmit();
                                                break;

                                            case "2":
                                                ToastUtils.show("公司简称或品牌关键字已被占用");
                                                break;
                                        }
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    super.onFail(e);
                                }
                            });
                }
                break;
        }
    }

    /**
     * Shows the loading state and submits with the path fields unchanged, with no upload step.
     */
    private void getCertification() {
        showLoading("提交认证中...");
        setData(idCardFront, idCardReverse, businessLicense, confirmation);
    }

    /**
     * The parameters shadow the path fields, so the upload results reach the request without
     * changing the fields. Level, years and total are sent as strings. Example: level 6, 2 years
     * and fee 30000 send "6", "2" and "60000". On success, PayDialog is priced at the same total
     * and passes the chosen payment type to addOrder.
     */
    private void setData(String idCardFront, String idCardReverse, String businessLicense, String confirmation) {
        CompanyCertificationApi api = new CompanyCertificationApi(companyName, companyPhone, companyEmail, companyAddress,
                detailedAddress, idCardFront, idCardReverse,
                businessLicense, confirmation, companyBriefIntroduction,
                String.valueOf(authLevel), String.valueOf(authYear),
                String.valueOf(authFee * authYear));

        EasyHttp.post(baseActivity)
                .api(api)
                .request(new HttpCallback<BeanPublic>(baseActivity) {
                    @Override
                    public void onSucceed(BeanPublic result) {
                        super.onSucceed(result);
                        if ((result != null) && (result.getCode() == BaseUtil.codeStatus)) {
                            ToastUtils.show("提交成功,请支付认证费用");
                            new PayDialog.Builder(getContext())
                                    .setTitle("企业认证费用")
                                    .setPrice(String.valueOf(authFee * authYear))
                                    .setListener((dialog, type) -> {
                                        addOrder(type);
                                    })
                                    .show();
                        } else {
                            ToastUtils.show("提交失败");
                        }
                    }
                });
    }

    /**
     * Uploads the four local files in one request. setData reads the result list by index 0 to 3
     * as front, reverse, licence and confirmation, matching the order in which they are added
     * here.
     */
    private void setOneSubmit() {
        showLoading("提交认证中...");
        List<File> files = new ArrayList<>();
        List<String> uriS = new ArrayList<>();
        uriS.add(idCardFront);
        uriS.add(idCardReverse);
        uriS.add(businessLicense);
        uriS.add(confirmation);

        for (int i = 0; i < uriS.size(); i++) {
            File file = new File(uriS.get(i));
            files.add(file);
        }

        EasyHttp.post(baseActivity)
                .api(new AppUploadFileApi(files))
                .request(new HttpCallback<BeanUploadFile>(baseActivity) {

                    @Override
                    public void onSucceed(BeanUploadFile result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            // Any non-empty reply is read as four paths by index.
                            if (result.getData().size() > 0) {
                                List<String> list = new ArrayList<>();
                                list.addAll(result.getData());
                                setData(list.get(0), list.get(1), list.get(2), list.get(3));
                            } else {
                                ToastUtils.show("图片上传失败,请重试");
                            }
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Creates a payment order with the fixed type value 5 and the current total. The server
     * returns the order number in the message field, and that number is routed by payment method.
     * Balance asks for the password and then calls initPay, Alipay goes to aliPayOrder and WeChat
     * to wxPay. Any other method, or a non-success code, does nothing further.
     */
    private void addOrder(String payWay) {
        showLoading(R.string.creating_order);
        String title = "企业认证费用";
        EasyHttp.post(baseActivity)
                .api(new AddPaymentOrderApi(title, String.valueOf(authFee * authYear),
                        String.valueOf(5), payWay, "", ""))
                .request(new HttpCallback<BeanPublic>(baseActivity) {

                    @Override
                    public void onSucceed(BeanPublic result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            if (payWay.equals(PayUtil.PAY_BY_YU_E)) {
                                new PayPasswordDialog.Builder(getContext())
                                        .setTitle("余额支付")
                                        .setSubTitle(title)
                                        .setMoney(String.valueOf(authFee * authYear))
                                        .setListener(new PayPasswordDialog.OnListener() {
                                            @Override
                                            public void onCompleted(BaseDialog dialog, String data) {
                                                initPay(result.getMsg(), data);
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                            }
                                        })
                                        .show();
                            } else if (payWay.equals(PayUtil.PAY_BY_ALI)) {
                                aliPayOrder(result.getMsg());
                            } else if (payWay.equals(PayUtil.PAY_BY_WECHAT)) {
                                wxPay(result.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches order details for the order number, then builds a BeanAliPay from the app values set
     * here plus the server's fields. PayUtil.aliPay turns it into the order string the Alipay SDK
     * takes. Success opens the result dialog, while failure or cancel only shows a toast.
     */
    public void aliPayOrder(String orderNo) {
        EasyHttp.post(baseActivity)
                .api(new AliPayOrderApi(orderNo))
                .request(new HttpCallback<BeanAliPayOrder>(baseActivity) {

                    @Override
                    public void onSucceed(BeanAliPayOrder result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {

                            BeanAliPay mAliPay = new BeanAliPay();
                            mAliPay.setAppid("YOUR_ALIPAY_APP_ID");
                            mAliPay.setRsa("YOUR_ALIPAY_RSA_PRIVATE_KEY");
                            mAliPay.setMoney(String.valueOf(authFee * authYear));
                            mAliPay.setTitle("企业认证费用");
                            // The server's timestamp is used as the trade id.
                            mAliPay.setOrderTradeId(result.getData().getTimestamp());
                            mAliPay.setBizcontent(result.getData().getBiz_content());
                            mAliPay.setNotifyUrl(result.getData().getNotify_url());

                            AliPay aliPay = new AliPay();
                            AlipayInfoImpli alipayInfoImpli = new AlipayInfoImpli();
                            alipayInfoImpli.setOrderInfo(PayUtil.aliPay(mAliPay));
                            EasyPay.pay(aliPay, baseActivity, alipayInfoImpli, new IPayCallback() {
                                @Override
                                public void success() {
                                    setResultStateData();
                                    Timber.e("支付成功");
                                }

                                @Override
                                public void failed(int i, String s) {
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
     * Fetches WeChat prepay data for the order and copies the seven signed fields from the server
     * reply into WXPayInfoImpli as they are. WeChat checks the signature against these values.
     * Outcomes are handled the same way as in aliPayOrder.
     */
    private void wxPay(String orderNo) {
        EasyHttp.post(baseActivity)
                .api(new WeChatOrderApi(orderNo))
                .request(new HttpCallback<BeanWeChatOrder>(baseActivity) {

                    @Override
                    public void onSucceed(BeanWeChatOrder result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            WXPay wxPay = WXPay.getInstance();
                            WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
                            wxPayInfoImpli.setTimestamp(result.getData().getTimestamp());
                            wxPayInfoImpli.setSign(result.getData().getSign());
                            wxPayInfoImpli.setPrepayId(result.getData().getPrepayid());
                            wxPayInfoImpli.setPartnerid(result.getData().getPartnerid());
                            wxPayInfoImpli.setAppid(result.getData().getAppid());
                            wxPayInfoImpli.setNonceStr(result.getData().getNoncestr());
                            wxPayInfoImpli.setPackageValue(result.getData().getPackageX());
                            EasyPay.pay(wxPay, baseActivity, wxPayInfoImpli, new IPayCallback() {
                                @Override
                                public void success() {
                                    setResultStateData();
                                    Timber.e("支付成功");
                                }

                                @Override
                                public void failed(int i, String s) {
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
     * Pays the order from the account balance using the password entered in PayPasswordDialog. A
     * non-success code shows the server's message.
     */
    private void initPay(String orderNo, String paypassword) {
        showLoading("支付中...");
        EasyHttp.post(baseActivity)
                .api(new BalancePaymentApi(orderNo, paypassword))
                .request(new HttpCallback<BeanPublic>(baseActivity) {

                    @Override
                    public void onSucceed(BeanPublic result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            setResultStateData();
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows the success dialog, and its OK button dismisses it and finishes the activity. A
     * five-second timer does the same independently. baseDialog is not cleared on OK, so the timer
     * still calls dismiss and finish when it fires.
     */
    public void setResultStateData() {
        baseDialog = new BaseDialog.Builder<>(context);
        baseDialog.setContentView(R.layout.dialog_authentication_is_successful)
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setText(R.id.dialog_tv_content, "企业认证提交成功")
                .setOnClickListener(R.id.dialog_custom_ok, (dialog, button) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();

        // Runs 5000 ms with 1000 ms ticks. The ticks do nothing, and only onFinish acts.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_certification;
    }

    /**
     * Asks the server for the fee at a level and year count. The result is shown as returned, not
     * multiplied by authYear.
     */
    private void getAuthFee(String level, String year) {
        EasyHttp.get(baseActivity)
                .api(new GetAuthFeeApi(level, year))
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

    /**
     * Uses the cached fee table when it is non-empty, and otherwise fetches the "memberLevel"
     * group and caches it. authLevel maps to an index: 3 to 0, 4 to 1, 6 to 2 and 8 to 3, and that
     * entry's dict value is parsed as an int. Example: level 6, 2 years and an entry value of
     * "30000" show 60000.
     */
    private void getCertificationByGroup() {
        // The cached path updates the fee and amount straight away, within the click handler.
        if ((mLeveDataList != null) && (mLeveDataList.size() > 0)) {
            switch (authLevel) {
                case 3://普通
                    authFee = Integer.parseInt(mLeveDataList.get(0).getDictValue());
                    break;
                case 4://黄V
                    authFee = Integer.parseInt(mLeveDataList.get(1).getDictValue());
                    break;
                case 6://红V
                    authFee = Integer.parseInt(mLeveDataList.get(2).getDictValue());
                    break;
                case 8://黑V
                    authFee = Integer.parseInt(mLeveDataList.get(3).getDictValue());
                    break;
            }
            tvAmount.setText(String.valueOf(authFee * authYear));
        } else {
            EasyHttp.get(baseActivity)
                    .api(new GetCertByGroupApi("memberLevel"))
                    .request(new HttpCallback<BeanMemberLevel>(baseActivity) {

                        @Override
                        public void onSucceed(BeanMemberLevel result) {
                            super.onSucceed(result);
                            Log.i(TAG, "onSucceed");
                            if (result.getCode() == BaseUtil.codeStatus && result != null) {
                                List<LevelData> data = result.getData();
                                // A null or empty list leaves the fee and the cache unchanged, so
                                // the next level tap fetches again.
                                if ((data != null) && (data.size() > 0)) {
                                    mLeveDataList = data;
                                    switch (authLevel) {
                                        case 3://普通
                                            authFee = Integer.parseInt(mLeveDataList.get(0).getDictValue());
                                            break;
                                        case 4://黄V
                                            authFee = Integer.parseInt(mLeveDataList.get(1).getDictValue());
                                            break;
                                        case 6://红V
                                            authFee = Integer.parseInt(mLeveDataList.get(2).getDictValue());
                                            break;
                                        case 8://黑V
                                            authFee = Integer.parseInt(mLeveDataList.get(3).getDictValue());
                                            break;
                                    }
                                    tvAmount.setText(String.valueOf(authFee * authYear));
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
     * Returns an empty string for an empty path, a missing file or an image that cannot be
     * decoded. Otherwise it decodes at a quarter of the width and height and saves the bitmap
     * through BitmapUtil under "EnterpriseCertify", returning that path. Example: a 4000×3000
     * photo decodes to 1000×750.
     */
    private String compressAndSave(String sourcePath) {

        if (TextUtils.isEmpty(sourcePath)) {
            return "";
        }
        File file = new File(sourcePath);
        if (!file.exists()) {
            return "";
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // 4 is a power of two, so the decoder applies it exactly, keeping one pixel in sixteen.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        if (bitmap == null) {
            return "";
        }

        Log.i(TAG, "w2==" + bitmap.getWidth() + "---h2==" + bitmap.getHeight());
        return BitmapUtil.saveBitmap(this, bitmap, "EnterpriseCertify");
    }

    /**
     * Maps a fee back to its level and checks the matching button. Any fee outside the four cases
     * leaves the level and fee untouched but still refreshes the amount shown.
     */
    private void updateLevelUi(int fee) {
        switch (fee) {
            case 100000:
                authFee = 100000;
                authLevel = 8;
                rbAdvancedCertificationBlack.setChecked(true);
                break;
            case 30000:
                authFee = 30000;
                authLevel = 6;
                rbAdvancedCertificationRed.setChecked(true);
                break;
            case 300:
                authFee = 300;
                authLevel = 3;
                rbGeneralCompanyCertification.setChecked(true);
                break;
            case 3000:
                authFee = 3000;
                authLevel = 4;
                rbAdvancedCertificationYellow.setChecked(true);
                break;
        }
        tvAmount.setText(String.valueOf(authFee * authYear));
    }

}
