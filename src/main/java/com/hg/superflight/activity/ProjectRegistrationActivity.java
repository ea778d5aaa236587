/*
 * Collects a project registration (company name, office and mobile phone, address, project name,
 * introduction and one business-licence image) and sends it in two requests. The address comes
 * back from LocationActivity through onActivityResult, and the picked image's path is kept in url.
 * On submit the fields are checked for emptiness and the image is uploaded first. Only if that
 * upload succeeds and returns at least one address does projectRegistration post the form; a
 * success response closes the screen.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.bean.BeanUploadFile;
import com.hg.superflight.easyapi.api.AppUploadFileApi;
import com.hg.superflight.easyapi.api.ProjectRegistrationApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @DESC: 项目登记
 */
public class ProjectRegistrationActivity extends BaseActivity {

    @BindView(R.id.et_pr_company_name)
    AppCompatEditText etPrCompanyName;
    @BindView(R.id.et_pr_work_phone)
    AppCompatEditText etPrWorkPhone;
    @BindView(R.id.et_pr_phone)
    AppCompatEditText etPrPhone;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.ed_pr_project_name)
    AppCompatEditText edPrProjectName;
    @BindView(R.id.et_pr_project_introduction)
    AppCompatEditText etPrProjectIntroduction;
    @BindView(R.id.cv_attraction_cover)
    CardView cvAttractionCover;
    @BindView(R.id.bu_pr)
    AppCompatButton buPr;
    @BindView(R.id.tv_pr_address)
    AppCompatTextView tvPrAddress;
    @BindView(R.id.iv_pr_images)
    AppCompatImageView ivPrImages;
    /**
     * Local path of the picked licence image; it stays null until an image is picked, which the
     * submit check treats as missing.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_registration;
    }


    @Override
    public void initView() {
        // Request code 2 ties this launch to the branch in onActivityResult that reads the
        // "address" extra.
        llSelectAddress.setOnClickListener(view -> {
            Intent intent = new Intent(context, LocationActivity.class);
            intent.putExtra("type", 4);
            startActivityForResult(intent, 2);
        });
        cvAttractionCover.setOnClickListener(v -> {
            // The picker is asked for one image, so only items.get(0) is used; picking again
            // replaces both url and the preview.
            BaseUtil.getImagePickerImage(1).pick(this, new OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(ArrayList<ImageItem> items) {
                    // url keeps the file path for the later upload, while the preview loads from
                    // the Uri.
                    url = items.get(0).getPath();
                    Glide.with(context).load(items.get(0).getUri()).into(ivPrImages);
                    ivPrImages.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    @Override
    protected void initData() {
        buPr.setOnClickListener(view -> {
            String companyName = etPrCompanyName.getText().toString();
            String workPhone = etPrWorkPhone.getText().toString();
            String phone = etPrPhone.getText().toString();
            // The address is read from the text view, which onActivityResult fills when a location
            // is returned.
            String mAddress = tvPrAddress.getText().toString();
            String projectName = edPrProjectName.getText().toString();
            String projectIntroduction = etPrProjectIntroduction.getText().toString();

            // Checks run in order and stop at the first empty field, so one toast shows per tap;
            // TextUtils.isEmpty treats whitespace-only text as filled.
            if (TextUtils.isEmpty(companyName)) {
                ToastUtils.show("公司名称不能为空");
                return;
            }

            if (TextUtils.isEmpty(workPhone)) {
                ToastUtils.show("公司电话不能为空");
                return;
            }

            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("手机号码不能为空");
                return;
            }

            if (TextUtils.isEmpty(mAddress)) {
                ToastUtils.show("公司地址不能为空");
                return;
            }

            if (TextUtils.isEmpty(projectName)) {
                ToastUtils.show("项目名称不能为空");
                return;
            }


            if (TextUtils.isEmpty(projectIntroduction)) {
                ToastUtils.show("项目介绍不能为空");
                return;
            }

            if (TextUtils.isEmpty(url)) {
                ToastUtils.show("营业执照不能为空");
                return;
            }
            // Upload the business licence first, then register with the returned file address
            List<File> fileList = new ArrayList<>();
            // The upload list holds just the one picked file.
            fileList.add(new File(url));
            PostRequest postRequest1 = EasyHttp.post(baseActivity).api(new AppUploadFileApi(fileList));
            postRequest1.request(new HttpCallback<BeanUploadFile>(baseActivity) {
                @Override
                public void onSucceed(BeanUploadFile bean) {
                    super.onSucceed(bean);
                    // Any code other than BaseUtil.codeStatus shows the server's message. A
                    // success with an empty data list sends no registration and shows nothing.
                    if (bean.getCode() == BaseUtil.codeStatus) {
                        if (bean.getData().size() > 0) {
                            // The first returned address takes the place of the local path as the
                            // licence url sent with the form.
                            projectRegistration(companyName, phone, mAddress, projectName, projectIntroduction, bean.getData().get(0));
                        }
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                }
            });

        });
    }

    /**
     * Sends the form. Arguments are passed to ProjectRegistrationApi as company name, address,
     * phone, project name, introduction, url, which is a different order from this method's
     * parameters.
     */
    final void projectRegistration(String companyName, String phone, String mAddress, String projectName, String projectIntroduction, String url) {
        PostRequest postRequest = EasyHttp.post(baseActivity).api(new ProjectRegistrationApi(companyName, mAddress, phone, projectName, projectIntroduction, url));
        postRequest.request(new HttpCallback<BeanPublic>(baseActivity) {
            @Override
            public void onSucceed(BeanPublic bean) {
                super.onSucceed(bean);
                // Only a matching code finishes the activity; any other code shows a generic
                // failure and leaves the form filled, so a retry uploads the image again.
                if (bean.getCode() == BaseUtil.codeStatus) {
                    ToastUtils.show("提交成功");
                    finish();
                } else {
                    ToastUtils.show("提交失败");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any non-null result for request 2 sets the text, and an
        // intent without "address" sets null, which a TextView shows as empty.
        if (requestCode == 2 && data != null) {
            tvPrAddress.setText(data.getStringExtra("address"));
        }

    }
}
