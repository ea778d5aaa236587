/*
 * Adds an invoice title in one of two modes, chosen by fl_show: 1 is a company title with a tax
 * code, 2 is a personal title. Tapping either tab row swaps the visible form, the underline and
 * the label colours. Save checks only the active form, then posts the title with taxType "1" or
 * "2". When the reply's status is true, the screen returns RESULT_OK and closes.
 */
package com.hg.superflight.activity.PersonalCenter.FrequentlyUsedInformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 发票管理添加发票页面
 */
@ContentView(R.layout.activity_add_voucher)
public class AddVoucherActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Active mode: 1 is the company form, 2 is the personal form. It starts at 1, and onClick and
     * saveHttp both switch on it.
     */
    private int fl_show = 1;
    @ViewInject(R.id.tv_save)
    private TextView tv_save;
    @ViewInject(R.id.tv_1)
    private TextView tv_1;
    @ViewInject(R.id.tv_2)
    private TextView tv_2;
    @ViewInject(R.id.et_rise)
    private EditText et_rise;
    @ViewInject(R.id.et_code)
    private EditText et_code;
    @ViewInject(R.id.et_content)
    private EditText et_content;

    @ViewInject(R.id.ll_personal)
    private LinearLayout ll_personal;
    @ViewInject(R.id.ll_company)
    private LinearLayout ll_company;
    @ViewInject(R.id.ll_tv1)
    private LinearLayout ll_tv1;
    @ViewInject(R.id.ll_tv2)
    private LinearLayout ll_tv2;
    @ViewInject(R.id.ll_line1)
    private LinearLayout ll_line1;
    @ViewInject(R.id.ll_line2)
    private LinearLayout ll_line2;

    /**
     * Read from the active form only inside saveHttp.
     */
    private String rise,code,content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();

    }

    private void initView() {
        tv_save.setOnClickListener(this);
        ll_tv1.setOnClickListener(this);
        ll_tv2.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tv1:
                // The guard makes a tap on the tab that is already active do nothing; only a real
                // switch redraws.
                if (fl_show != 1) {
                    fl_show = 1;
                    ll_personal.setVisibility(View.GONE);
                    ll_company.setVisibility(View.VISIBLE);
                    ll_line2.setVisibility(View.GONE);
                    ll_line1.setVisibility(View.VISIBLE);
                    // The active tab's label gets tab_item_grayground and the other tab's label
                    // gets title_color; the ll_tv2 branch mirrors this.
                    tv_1.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_2.setTextColor(getResources().getColor(R.color.title_color));
                }

                break;
            case R.id.ll_tv2:
                if (fl_show != 2) {
                    fl_show = 2;
                    ll_personal.setVisibility(View.VISIBLE);
                    ll_company.setVisibility(View.GONE);
                    ll_line1.setVisibility(View.GONE);
                    ll_line2.setVisibility(View.VISIBLE);
                    tv_2.setTextColor(getResources().getColor(R.color.tab_item_grayground));
                    tv_1.setTextColor(getResources().getColor(R.color.title_color));
                }

                break;
            case R.id.tv_save:
                saveHttp();
                break;
            default:
                break;
        }
    }

    private void saveHttp() {
        JSONObject json = new JSONObject();
        // Only the active form's fields are read, so text typed into the hidden form is ignored.
        if (fl_show == 1) {
            rise = et_rise.getText().toString().trim();
            code = et_code.getText().toString().trim();
            if(TextUtils.isEmpty(rise)){
                showToast("公司抬头不能为空！");
                return;
            }else if(TextUtils.isEmpty(code)){
                showToast("纳税人识别码不能为空！");
                return;
            }
            try {
                json.put("title", rise);
                json.put("taxCode", code);
                // taxType is sent as the string "1" or "2", matching fl_show.
                json.put("taxType", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (fl_show == 2) {
            content = et_content.getText().toString().trim();
            if(TextUtils.isEmpty(content)){
                showToast("个人抬头不能为空！");
                return;
            }
            try {
                json.put("title", content);
                // Personal titles send no taxCode key.
                json.put("taxType", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The request holds only the keys of the active mode.
        LogUtil.d(TAG,json.toString());
        NetWorkUtil.getInstance().getAddReceiptData(json, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    // Success needs "status" to read as true; a missing status shows the failure
                    // toast.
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
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors log the message and show a toast; the form stays open for another
                // try.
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
