/*
 * A screen for editing a friend's remark. The toolbar's right action posts the typed text,
 * together with the value getString("friendId") returns, through FriendRemarkApi. On the success
 * code it returns the text to the caller as the "remark" extra with RESULT_OK and closes; any
 * other code shows the server message as a toast and keeps the screen open.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.FriendRemarkApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

public class ModifyFriendRemarksActivity extends BaseActivity {

    @BindView(R.id.et_bz)
    AppCompatEditText etBz;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_friend_remarks;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


    }

    /**
     * 保存备注，保存后把备注交回好友详情
     */
    @Override
    public void onRightClick(View v) {
        // The remark is sent exactly as typed, without trimming, so an empty field posts an empty
        // string.
        String remark = etBz.getText().toString();
        EasyHttp.post(this)
                .api(new FriendRemarkApi(getString("friendId"), remark))
                .request(new HttpCallback<BeanPublic>(this) {
                    @Override
                    public void onSucceed(BeanPublic result) {
                        super.onSucceed(result);
                        // Only codeStatus counts as success; every other code leaves the screen
                        // open so the user can retry.
                        if (result.getCode() == BaseUtil.codeStatus) {
                            // Returns the text captured when the button was clicked, not whatever
                            // the field holds when the response arrives.
                            setResult(RESULT_OK, new Intent().putExtra("remark", remark));
                            finish();
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }

}
