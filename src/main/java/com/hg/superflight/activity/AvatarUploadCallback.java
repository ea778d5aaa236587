/*
 * Handles the server reply to an avatar image upload started in ModifyDataActivity. On a success
 * code it passes the first returned path to initModifyAvatar, which saves it as the head picture;
 * any other code toasts the server message.
 */
package com.hg.superflight.activity;

import com.hg.superflight.bean.BeanUploadFile;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

class AvatarUploadCallback extends HttpCallback<BeanUploadFile> {
    final ModifyDataActivity activity;

    AvatarUploadCallback(ModifyDataActivity modifyDataActivity, OnHttpListener listener) {
        super(listener);
        this.activity = modifyDataActivity;
    }

    @Override
    public void onSucceed(BeanUploadFile result) {
        super.onSucceed(result);
        if (result.getCode() == BaseUtil.codeStatus) {
            // An empty path list on a success code does nothing further.
            if (result.getData().size() > 0) {
                String avatar = result.getData().get(0);
                //修改头像(传保存的url)
                activity.initModifyAvatar(avatar);
            }
        } else {
            ToastUtils.show(result.getMsg());
        }
    }
}
