/*
 * Shows the user's identity verification status and the certificate actions that go with it.
 * initData reads the stored verification type and requests either the personal or the company
 * verification info from the server. The async callback keeps the returned data bean, updates the
 * matching status row, failure note and certificate panel, and writes state, type and level to
 * mmkv. Clicking a status row opens the matching edit screen with the cached bean, and initData
 * runs again when any started activity returns. The view and download links act on
 * BaseUtil.PersonalCertificate and BaseUtil.EnterpriseCertificate.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanEnterpriseVerifiedInfo;
import com.hg.superflight.bean.BeanPersonalVerifiedInfo;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.SettingItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CertificationActivity extends BaseActivity {
    @BindView(R.id.si_personal_authentication)
    SettingItem siPersonalAuthentication;
    @BindView(R.id.tv_personal_authentication)
    AppCompatTextView tvPersonalAuthentication;
    @BindView(R.id.ll_personal_certificate)
    LinearLayout llPersonalCertificate;
    @BindView(R.id.tv_personal_certificate_view)
    AppCompatTextView tvPersonalCertificateView;
    @BindView(R.id.tv_personal_certificate_download)
    AppCompatTextView tvPersonalCertificateDownload;
    @BindView(R.id.si_enterprise_certification)
    SettingItem siEnterpriseCertification;
    @BindView(R.id.tv_enterprise_certification)
    AppCompatTextView tvEnterpriseCertification;
    @BindView(R.id.ll_enterprise_certificate)
    LinearLayout llEnterpriseCertificate;
    @BindView(R.id.tv_enterprise_certificate_view)
    AppCompatTextView tvEnterpriseCertificateView;
    @BindView(R.id.tv_enterprise_certificate_download)
    AppCompatTextView tvEnterpriseCertificateDownload;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    /**
     * Holds the last data bean received for each kind. Each stays null until the matching request
     * succeeds; while null, the click handler starts the edit screen without an extra.
     */
    private BeanPersonalVerifiedInfo.DataBean personalVerifiedInfoDataBean;
    private BeanEnterpriseVerifiedInfo.DataBean enterpriseVerifiedInfoDataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // An empty or missing type makes no request, so the layout keeps its default state. Only
        // the values 1 and 2 are handled; any other value matches no case and nothing is
        // requested.
        String verifiedType = BaseUtil.getVerifiedType();
        if (TextUtils.isEmpty(verifiedType)) {
            return;
        }
        switch (verifiedType) {
            case "1":
//        说明: 验证状态 [ 1实名认证 2企业认证 ]
                BaseUtil.getBasisProtocol().getMemberVerifiedInfo(BaseUtil.getToken(), BaseUtil.getId()).enqueue(new Callback<BeanPersonalVerifiedInfo>() {
                    @Override
                    public void onResponse(Call<BeanPersonalVerifiedInfo> call, Response<BeanPersonalVerifiedInfo> response) {
                        // onResponse runs for any HTTP reply, so the body is checked before use. A
                        // null body only logs the response message.
                        Timber.e("请求：%s", response.raw());
                        if (BaseUtil.isObject(response.body())) {
                            Timber.d("返回:%s", response.body().toString());
                            BeanPersonalVerifiedInfo bean = response.body();
                            // Only a body whose code equals BaseUtil.codeStatus updates the
                            // screen. Other codes are ignored, and the cached bean keeps its
                            // previous value.
                            if (bean.getCode() == BaseUtil.codeStatus) {
                                personalVerifiedInfoDataBean = bean.getData();
                                if (BaseUtil.isObject(personalVerifiedInfoDataBean)) {
                                    // State 2 shows the in-review label with the note and
                                    // certificate row hidden. State 3 shows the failure label plus
                                    // the server description as a starred note. State 4 shows the
                                    // verified label and reveals the certificate row. Any other
                                    // state leaves the views unchanged.
                                    switch (personalVerifiedInfoDataBean.getVerifiedState()) {
                                        case "2":
                                            siPersonalAuthentication.setRightText("审核中");
                                            tvPersonalAuthentication.setVisibility(View.GONE);
                                            llPersonalCertificate.setVisibility(View.GONE);
                                            break;
                                        case "3":
                                            siPersonalAuthentication.setRightText("审核失败");
                                            tvPersonalAuthentication.setVisibility(View.VISIBLE);
                                            // For example, a description of "photo unclear" makes
                                            // the note read "* photo unclear".
                                            tvPersonalAuthentication.setText("* " + personalVerifiedInfoDataBean.getDescription());
                                            llPersonalCertificate.setVisibility(View.GONE);
                                            break;
                                        case "4":
                                            siPersonalAuthentication.setRightText("已认证");
                                            tvPersonalAuthentication.setVisibility(View.GONE);
                                            llPersonalCertificate.setVisibility(View.VISIBLE);
                                            break;
                                        default:
                                    }
                                    // These values are stored even when the state matched no case,
                                    // so the stored keys follow the latest successful reply
                                    // whatever its state.
                                    mmkv.encode("verified_stat", personalVerifiedInfoDataBean.getVerifiedState());
                                    mmkv.encode("verified_type", personalVerifiedInfoDataBean.getVerifiedType());
                                    mmkv.encode("verified_level", personalVerifiedInfoDataBean.getVerifiedLevel());
                                }
                            }
                        } else {
                            Timber.d(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BeanPersonalVerifiedInfo> call, Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
                break;
            // Follows the same flow as the personal branch, but uses the company endpoint and the
            // enterprise views. It writes the same mmkv keys, so whichever branch ran last owns
            // them.
            case "2":
//        说明: 验证状态 [ 1实名认证 2企业认证 ]
                BaseUtil.getBasisProtocol().getCompanyVerifiedInfo(BaseUtil.getToken(), BaseUtil.getId()).enqueue(new Callback<BeanEnterpriseVerifiedInfo>() {
                    @Override
                    public void onResponse(Call<BeanEnterpriseVerifiedInfo> call, Response<BeanEnterpriseVerifiedInfo> response) {
                        Timber.e("请求：%s", response.raw());
                        if (BaseUtil.isObject(response.body())) {
                            Timber.d("返回:%s", response.body().toString());
                            BeanEnterpriseVerifiedInfo bean = response.body();
                            if (bean.getCode() == BaseUtil.codeStatus) {
                                enterpriseVerifiedInfoDataBean = bean.getData();
                                if (BaseUtil.isObject(enterpriseVerifiedInfoDataBean)) {
                                    switch (enterpriseVerifiedInfoDataBean.getVerifiedState()) {
                                        case "2":
                                            siEnterpriseCertification.setRightText("审核中");
                                            tvEnterpriseCertification.setVisibility(View.GONE);
                                            llEnterpriseCertificate.setVisibility(View.GONE);
                                            break;
                                        case "3":
                                            siEnterpriseCertification.setRightText("审核失败");
                                            tvEnterpriseCertification.setVisibility(View.VISIBLE);
                                            llEnterpriseCertificate.setVisibility(View.GONE);
                                            tvEnterpriseCertification.setText("* " + enterpriseVerifiedInfoDataBean.getDescription());
                                            break;
                                        case "4":
                                            siEnterpriseCertification.setRightText("已认证");
                                            tvEnterpriseCertification.setVisibility(View.GONE);
                                            llEnterpriseCertificate.setVisibility(View.VISIBLE);
                                            break;
                                        default:
                                    }
                                    mmkv.encode("verified_stat", enterpriseVerifiedInfoDataBean.getVerifiedState());
                                    mmkv.encode("verified_type", enterpriseVerifiedInfoDataBean.getVerifiedType());
                                    mmkv.encode("verified_level", enterpriseVerifiedInfoDataBean.getVerifiedLevel());
                                }
                            }
                        } else {
                            Timber.d(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BeanEnterpriseVerifiedInfo> call, Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
                break;
        }

    }

    @OnClick({R.id.si_personal_authentication, R.id.tv_personal_certificate_view, R.id.tv_personal_certificate_download, R.id.si_enterprise_certification, R.id.tv_enterprise_certificate_view,
            R.id.tv_enterprise_certificate_download})
    public void onViewClicked(View view) {
        Intent intent;
        // Each bound id maps to one case. The request codes 1 and 2 passed to
        // startActivityForResult are not checked when the result returns.
        switch (view.getId()) {
            case R.id.si_personal_authentication:
                intent = new Intent(context, PersonalCertificationActivity.class);
                // The bean is attached only after a successful load, so the personal edit screen
                // must handle a missing extra.
                if (BaseUtil.isObject(personalVerifiedInfoDataBean)) {
                    intent.putExtra("personalVerifiedInfoDataBean", personalVerifiedInfoDataBean);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_personal_certificate_view:
                ImageActivity.start(context, BaseUtil.PersonalCertificate);
                break;
            case R.id.tv_personal_certificate_download:
                // The file name is the current time in milliseconds plus ".png"; for example, a
                // clock value of 1234 gives "1234.png". Downloads made at least a millisecond
                // apart therefore get distinct names.
                BaseUtil.downLoadCertificate(baseActivity, pbProgress, BaseUtil.PersonalCertificate, System.currentTimeMillis() + ".png");
                break;
            case R.id.si_enterprise_certification:
                intent = new Intent(context, EnterpriseCertificationActivity.class);
                // As with the personal row, the enterprise bean is attached only after a
                // successful company info load.
                if (BaseUtil.isObject(enterpriseVerifiedInfoDataBean)) {
                    intent.putExtra("enterpriseVerifiedInfoDataBean", enterpriseVerifiedInfoDataBean);
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_enterprise_certificate_view:
                ImageActivity.start(context, BaseUtil.EnterpriseCertificate);
                break;
            case R.id.tv_enterprise_certificate_download:
                BaseUtil.downLoadCertificate(baseActivity, pbProgress, BaseUtil.EnterpriseCertificate, System.currentTimeMillis() + ".png");
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity, whatever its request or result code, triggers a fresh status
        // request, so changes made on the verification screens appear here.
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }
}
