/*
 * Records a transfer payment: it shows payee details fetched for a member, takes the payer's name,
 * phone, an optional transaction number and a picked proof image, then submits an order.
 * Submitting runs as a chain. A submit click calls editData, which checks the input and builds a
 * BeanDigitalOrder. upLoadProofPic then uploads the image, and only when that upload returns a URL
 * does sendDigitalDeal post the order as JSON. The loading indicator opened before the upload
 * stays up across both requests until one of their callbacks closes it.
 */
package com.hg.superflight.activity;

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
import com.hg.superflight.easyapi.api.AppUploadFileApi;
import com.hg.superflight.easyapi.api.digital.DigitalGetApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class RechargePayActivity extends BaseActivity {

    @BindView(R.id.tv_recharge_payee_account)
    AppCompatTextView tvRechargePayeeAccount;
    @BindView(R.id.tv_recharge_payee_id)
    AppCompatTextView tvRechargePayeeId;
    @BindView(R.id.edt_recharge_payer_name)
    AppCompatEditText edtRechargePayerName;
    @BindView(R.id.edt_recharge_payer_mobile)
    AppCompatEditText edtRechargePayerMobile;
    @BindView(R.id.edt_recharge_proof_id)
    AppCompatEditText edtRechargeProofId;
    @BindView(R.id.tv_recharge_transfer_amount)
    AppCompatTextView tvRechargeTransferAmount;
    @BindView(R.id.iv_recharge_pay_proof_pic)
    AppCompatImageView ivRechargePayProofPic;
    @BindView(R.id.bt_recharge_submit)
    AppCompatButton btRechargeSubmit;

    /**
     * Payee details from getDigitalData. When the response code does not match or no data comes
     * back, a placeholder with id -1 is stored instead, so the field is non-null after any
     * successful response.
     */
    private BeanDigitalInfo mBeanDigitalInfo;
    /**
     * Local path of the picked proof image, set by the picker callback in onViewClicked;
     * upLoadProofPic will not submit while it is empty.
     */
    private String mRechargeProofPath;
    /**
     * Parsed from the "recharge_amount" extra; it stays null when that extra is missing or empty
     * and is put into the order as it is.
     */
    private Double mRechargeAmount;
    /**
     * Purpose value sent with the order; initView replaces it with the intent extra and falls back
     * to "1" when that extra is absent or empty.
     */
    private String mDigitalPayReason = "1";

    @Override
    protected void initView() {
        String rechargeAmount = getIntent().getStringExtra("recharge_amount");
        String memberId = getIntent().getStringExtra("reward_memberId");
        // This can set the field to null, which the check further down turns back into the
        // default.
        mDigitalPayReason = getIntent().getStringExtra("digital_pay_reason");
        if (!TextUtils.isEmpty(rechargeAmount)) {
            // Example: the extra "100" parses to 100.0 and is shown as "100.0", because
            // concatenating with "" prints the Double form.
            mRechargeAmount = Double.parseDouble(rechargeAmount);
            tvRechargeTransferAmount.setText(mRechargeAmount + "");
        }

        // Payer id and name are prefilled from the mmkv store, and the id goes into the mobile
        // field.
        String digitalId = mmkv.decodeString("digitalId");
        String digitalName = mmkv.decodeString("digitalName");

        if (TextUtils.isEmpty(mDigitalPayReason)) {
            mDigitalPayReason = "1";
        }

        edtRechargePayerMobile.setText(digitalId);
        edtRechargePayerName.setText(digitalName);

        // The payee views keep their existing text until this request returns.
        getDigitalData(memberId);
    }

    private void getDigitalData(String memberId) {
        Log.i(TAG, "getDigitalData memberId == " + memberId);
        EasyHttp.get(baseActivity).api(new DigitalGetApi(memberId))
                .request(new HttpCallback<BeanDigital>(baseActivity) {
                    @Override
                    public void onSucceed(BeanDigital result) {
                        Log.i(TAG, "result == " + result.toString());
                        // Only a code equal to BaseUtil.codeStatus counts as success; any other
                        // code stores the -1 placeholder and leaves the payee views unchanged.
                        int coe = result.getCode();
                        int codes = BaseUtil.codeStatus;
                        String accountName = "", digitalRmbNumber = "";
                        if (coe == codes) {
                            mBeanDigitalInfo = result.getData();
                            if (mBeanDigitalInfo != null) {
                                accountName = mBeanDigitalInfo.getAccountName();
                                digitalRmbNumber = mBeanDigitalInfo.getDigitalRmbNumber();
                            } else {
                                mBeanDigitalInfo = new BeanDigitalInfo();
                                mBeanDigitalInfo.setId(-1);
                            }
                        } else {
                            mBeanDigitalInfo = new BeanDigitalInfo();
                            mBeanDigitalInfo.setId(-1);
                        }
                        // Empty values are skipped, so a missing name or number leaves the view's
                        // current text, which editData later reads back as the payee value.
                        if (!TextUtils.isEmpty(accountName)) {
                            tvRechargePayeeAccount.setText(accountName);
                        }
                        if (!TextUtils.isEmpty(digitalRmbNumber)) {
                            tvRechargePayeeId.setText(digitalRmbNumber);
                        }
                    }
                });
    }

    private void editData() {
        // Payee values are read back from the text views rather than from mBeanDigitalInfo, so
        // they are whatever those views show at submit time.
        String payeeAccount = tvRechargePayeeAccount.getText().toString().trim();
        String payeeId = tvRechargePayeeId.getText().toString().trim();
        String payerName = edtRechargePayerName.getText().toString().trim();
        String payerMobile = edtRechargePayerMobile.getText().toString().trim();
        String transferAmount = tvRechargeTransferAmount.getText().toString().trim();
        String proofId = edtRechargeProofId.getText().toString().trim();

        // Only payer name and phone are required here; an empty proof number is still sent, as an
        // empty string.
        if (TextUtils.isEmpty(payerName)) {
            ToastUtils.getToast().setText(getString(R.string.digital_payer_name_hint));
            ToastUtils.getToast().show();
            return;
        }
        if (TextUtils.isEmpty(payerMobile)) {
            ToastUtils.getToast().setText(getString(R.string.digital_payer_phone));
            ToastUtils.getToast().show();
            return;
        }
        BeanDigitalOrder beanDigitalOrder = new BeanDigitalOrder();
        beanDigitalOrder.setDigitalRmbAccount(payeeAccount);
        beanDigitalOrder.setDigitalRmbNumber(payeeId);
        beanDigitalOrder.setPayName(payerName);
        beanDigitalOrder.setPayPhone(payerMobile);
        beanDigitalOrder.setPaySn(proofId);
        beanDigitalOrder.setTransferAmount(mRechargeAmount);
        beanDigitalOrder.setTransferPurpose(mDigitalPayReason);
        // Nothing is sent yet; the order goes out only after the proof image upload returns a URL.
        upLoadProofPic(beanDigitalOrder);
    }

    private void upLoadProofPic(BeanDigitalOrder beanDigitalOrder) {
        // With no picked image the chain stops here with a toast, before any loading indicator is
        // shown.
        if (TextUtils.isEmpty(mRechargeProofPath)) {
            ToastUtils.show("请您先选择一张交易凭证！");
            return;
        }
        List<File> list = new ArrayList<>();
        File proofFile = new File(mRechargeProofPath);
        list.add(proofFile);
        // From this point the loading indicator stays visible until a callback of this upload or
        // of sendDigitalDeal calls showComplete.
        showLoading("订单提交中...");
        EasyHttp.post(baseActivity)
                .api(new AppUploadFileApi(list))
                .request(new HttpCallback<BeanUploadFile>(baseActivity) {
                    @Override
                    public void onSucceed(BeanUploadFile result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            // Only the first returned URL is used, matching the single file in the
                            // list; on this path the loading indicator stays open for the next
                            // request.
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

    private void sendDigitalDeal(BeanDigitalOrder dealBean) {
        JSONObject params = new JSONObject();
        try {
            // The member id comes from the stored "id" key, not from the memberId extra used to
            // look up the payee.
            params.put("memberId", mmkv.decodeString("id"));
            params.put("digitalRmbNumber", dealBean.getDigitalRmbNumber());
            params.put("accountName", dealBean.getDigitalRmbAccount());
            params.put("payName", dealBean.getPayName());
            params.put("phone", dealBean.getPayPhone());
            params.put("image", dealBean.getImage());
            params.put("objStatus", true);
            params.put("paySn", dealBean.getPaySn());
            params.put("transferAmount", dealBean.getTransferAmount());
            params.put("transferPurpose", dealBean.getTransferPurpose());

        } catch (Exception e) {
        }
        // The token from BaseUtil goes with the request; onSuccess, onError and onCancelled each
        // close the loading indicator.
        NetWorkUtil.getInstance().submitDigitalPay(params, BaseUtil.getToken(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showComplete();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showComplete();
                }
                if (jsonObject != null) {
                    // Success needs both a matching code and a true status flag, and only then
                    // does the screen close. Any other outcome shows the same server-error toast
                    // and leaves the form open, so submitting again uploads the image again.
                    if (jsonObject.optInt("code") == BaseUtil.codeStatus) {
                        if (jsonObject.optBoolean("status")) {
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
            public void onCancelled(CancelledException cex) {
                showComplete();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_digitalpay;
    }

    @OnClick({R.id.bt_recharge_submit, R.id.iv_recharge_pay_proof_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_recharge_submit:
                //点击提交
                editData();
                break;
            case R.id.iv_recharge_pay_proof_pic:
                //点击选择凭证图片
                BaseUtil.getImagePickerImage(1).pick(this, (OnImagePickCompleteListener) items -> {
                    mRechargeProofPath = items.get(0).getPath();
                    if (!TextUtils.isEmpty(mRechargeProofPath)) {
                        Glide.with(context).load(mRechargeProofPath).into(ivRechargePayProofPic);
                    }
                });
                break;
            default:
                break;
        }
    }
}
