/*
 * Handles the server reply to a payment QR image upload started in ModifyDataActivity. On a
 * success code with at least one path it stores the first path as the payment record's url,
 * previews it and calls editData, so the new url is saved together with the current form values;
 * any other code toasts the server message.
 */
package com.hg.superflight.activity;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.hg.superflight.bean.BeanUploadFile;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

class PayPicUploadCallback extends HttpCallback<BeanUploadFile> {

    final ModifyDataActivity activity;

    PayPicUploadCallback(ModifyDataActivity modifyDataActivity, OnHttpListener listener) {
        super(listener);
        this.activity = modifyDataActivity;
    }

    @Override
    public void onSucceed(BeanUploadFile result) {
        super.onSucceed(result);
        if (result.getCode() == BaseUtil.codeStatus) {
            if (result.getData().size() > 0) {
                String payPicUrl = result.getData().get(0);
                Log.i("yn_modify", "payPicUrl == " + payPicUrl);
                // The preview and url update are skipped while the payment record is not yet
                // loaded, but editData is still called.
                if (activity.mBeanDigitalInfo != null) {
                    activity.mBeanDigitalInfo.setUrl(payPicUrl);
                    Glide.with(activity.context)
                            .load(WapConstant.getUrl() + payPicUrl)
                            .dontAnimate()
                            .into(activity.ivModifyPayCamera);
                }
                //修改数字人民币信息
                activity.editData();
            }
        } else {
            ToastUtils.show(result.getMsg());
        }
    }
}
