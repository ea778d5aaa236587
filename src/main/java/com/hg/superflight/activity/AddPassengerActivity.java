/*
 * Collects a passenger's name and ID card number, validates them, and then either returns them to
 * the caller or posts them to the server. initView changes the title when the launching intent's
 * "type" extra is "experiencer". onRightClick reads and checks both fields, then, in experiencer
 * mode, returns them as extras with RESULT_OK. Otherwise it calls saveHttp, which sends them as
 * "name" and "idNo" with the user token and finishes with RESULT_OK only when the response reports
 * success.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.StringUtil;
import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * @description: 添加乘机人或体验者
 */

public class AddPassengerActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    private String name;
    private String idcard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_passenger;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        ShowKeyboard(etName);
        // The title keeps its layout default unless type is exactly "experiencer"; a missing extra
        // or any other value leaves it unchanged.
        if (getIntent() != null && getIntent().getStringExtra("type") != null) {
            if ("experiencer".equals(getIntent().getStringExtra("type"))) {
                TextView titleTv = findViewById(R.id.tv_title);
                titleTv.setText("添加体验者");
            }
        }
    }

    @Override
    public void onRightClick(View view) {
        HideKeyboard(etIdcard);
        HideKeyboard(etName);
        // Both values are trimmed first, so an entry made only of spaces fails the emptiness
        // checks below.
        name = etName.getText().toString().trim();
        idcard = etIdcard.getText().toString().trim();
        // Checks run in order: name present, ID present, then ID format. Only the first failure is
        // shown, and nothing is returned or sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            ToastUtils.show("身份证号不能为空");
            return;
        }
        if (!StringUtil.isId(idcard)) {
            ToastUtils.show("请填写正确的身份证号");
            return;
        }
        if (getIntent() != null && getIntent().getStringExtra("type") != null
                && "experiencer".equals(getIntent().getStringExtra("type"))) {
            // The launching intent itself is reused as the result, so the caller gets back the
            // extras it sent, including type, plus name and idcard.
            Intent intent = getIntent();
            intent.putExtra("name", name);
            intent.putExtra("idcard", idcard);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            saveHttp();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        HideKeyboard(etName);
        HideKeyboard(etIdcard);
    }

    /**
     * 添加数据
     */
    private void saveHttp() {
        // A failed put is only logged, and the request is still sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("name", name);
            obj.put("idNo", idcard);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetWorkUtil.getInstance().getAddPassenger(obj, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    // A missing or non-boolean status reads as false and is reported as a failure;
                    // the screen stays open so the user can retry.
                    if (object.optBoolean("status")) {
                        ToastUtils.show("添加成功");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.show("添加失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("添加失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
