/*
 * Adds a passenger, or an experiencer when started with the extra type "experiencer". Both modes
 * check the name and ID number: not empty, then RxUtil.isID. Experiencer mode hands the values
 * back to the caller in the launching intent without a network call. Passenger mode posts them to
 * the server and returns RESULT_OK when the reply's status is true.
 */
package com.hg.superflight.activity.PersonalCenter.FrequentlyUsedInformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.RxUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 添加乘客/体验者页面
 */
@ContentView(R.layout.activity_add_passenger)
public class AddPassengerActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.tv_save)
    private TextView tv_save;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_idcard)
    private EditText et_idcard;
    /**
     * Filled by onClick before saveHttp runs; saveHttp reads them to build the request.
     */
    String name, idcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
    }

    private void initView() {
        tv_save.setOnClickListener(this);

        if (getIntent() != null) {
            // In experiencer mode only the title changes; the form is the same.
            if ("experiencer".equals(getIntent().getStringExtra("type"))) {
                TextView tv_title = (TextView) findViewById(R.id.tv_title);
                tv_title.setText("添加体验者");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                HideKeyboard(et_idcard);
                HideKeyboard(et_name);
                name = et_name.getText().toString().trim();
                idcard = et_idcard.getText().toString().trim();
                // Checks run in this order: empty name, empty ID, ID format. The first failure
                // shows its toast and stops.
                if (TextUtils.isEmpty(name)) {
                    showToast("姓名不能为空！");
                    return;
                } else if (TextUtils.isEmpty(idcard)) {
                    showToast("身份证号不能为空！");
                    return;
                } else if (!RxUtil.isID(idcard)) {
                    showToast("请填写正确的身份证号！");
                    return;
                }
                if (getIntent() != null) {
                    if ("experiencer".equals(getIntent().getStringExtra("type"))) {
                        // Reuses the launching intent as the result, so the caller gets its own
                        // extras back plus name and idcard. The return skips the server call.
                        Intent intent = getIntent();
                        intent.putExtra("name", name);
                        intent.putExtra("idcard", idcard);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;

                    }
                }
                // Passenger mode only: the server request uses the name and idcard fields just
                // set.
                saveHttp();

                break;
            default:
                break;
        }
    }

    private void saveHttp() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("idNo", idcard);
            LogUtil.d("json", "------" + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetWorkUtil.getInstance().getAddPassenger(json, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    // Success needs "status" to read as true in the JSON reply; a missing status
                    // counts as failure.
                    if (new JSONObject(result.toString()).optBoolean("status")) {
                        showToast("添加成功！");
                        Intent i = new Intent();
                        setResult(RESULT_OK, i);
                        finish();
                    } else {
                        showToast("添加失败！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("添加失败！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors log the message and show a toast; the screen stays open.
                LogUtil.d(TAG, ex.getMessage());
                showToast("网络异常！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
