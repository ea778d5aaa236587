/*
 * Adds an invoice header of one of two kinds, company or personal, chosen with two tabs. flShow
 * holds the selected tab and is shared by both paths. onViewClicked swaps the visible form, the
 * underline and the tab text colours. onRightClick calls saveHttp, which reads only the current
 * tab's fields, validates them and builds JSON with title and taxType "1" or "2", plus taxCode for
 * a company. It then posts this with the token, and on a true status the activity finishes with
 * RESULT_OK.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class AddVoucherActivity extends BaseActivity {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.ll_tv1)
    LinearLayout llTv1;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;

    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;
    @BindView(R.id.ll_tv2)
    LinearLayout llTv2;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.et_rise)
    EditText etRise;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Starts at 1, and onViewClicked changes views only when the value actually changes, so the
     * views update only when the other tab is tapped.
     */
    private int flShow = 1; //1表示第一个发票布局显示   2表示第二个发票布局显示
    private String rise;
    private String code;
    private String content;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voucher;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onRightClick(View view) {
        saveHttp();
    }

    /**
     * 添加发票抬头
     */
    private void saveHttp() {
        JSONObject obj = new JSONObject();
        // Only the visible form's fields are read. For example, with flShow at 2, etRise and
        // etCode are ignored and no taxCode key is sent.
        if (flShow == 1) {
            rise = etRise.getText().toString().trim();
            code = etCode.getText().toString().trim();
            // The header is checked before the taxpayer code, and only the first missing value is
            // reported; nothing is posted after a failed check.
            if (TextUtils.isEmpty(rise)) {
                ToastUtils.show(R.string.the_company_can_not_raise_its_head_empty);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(R.string.taxpayer_id_cannot_be_empty);
                return;
            }
            try {
                obj.put("title", rise);
                obj.put("taxCode", code);
                obj.put("taxType", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (flShow == 2) {
            // The personal header needs only one field, so the body holds just title and taxType
            // "2".
            content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(R.string.personal_head_up_can_not_be_empty);
                return;
            }
            try {
                obj.put("title", content);
                obj.put("taxType", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        NetWorkUtil.getInstance().getAddReceiptData(obj, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    // A missing or false status shows the failure message and keeps the screen
                    // open for another try.
                    if (object.optBoolean("status")) {
                        ToastUtils.show(R.string.add_success);
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.show(R.string.add_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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

    @OnClick({R.id.ll_tv1, R.id.ll_tv2})
    public void onViewClicked(View view) {
        // Both tabs reach this method through the binding's click listeners, and the view id
        // selects the tab.
        switch (view.getId()) {
            case R.id.ll_tv1:
                // Tapping the tab that is already selected does nothing. Otherwise the company
                // form and first underline appear, the personal ones hide, and the two title
                // colours swap.
                if (flShow != 1) {
                    flShow = 1;
                    llPersonal.setVisibility(View.GONE);
                    llCompany.setVisibility(View.VISIBLE);
                    llLine2.setVisibility(View.GONE);
                    llLine1.setVisibility(View.VISIBLE);
                    tv1.setTextColor(getResources().getColor(R.color.tour_title));
                    tv2.setTextColor(getResources().getColor(R.color.title_color));
                }
                break;
            case R.id.ll_tv2:
                // Mirror of the first tab: shows the personal form and second underline, hides the
                // company ones, and swaps the colours back.
                if (flShow != 2) {
                    flShow = 2;
                    llPersonal.setVisibility(View.VISIBLE);
                    llCompany.setVisibility(View.GONE);
                    llLine1.setVisibility(View.GONE);
                    llLine2.setVisibility(View.VISIBLE);
                    tv2.setTextColor(getResources().getColor(R.color.tour_title));
                    tv1.setTextColor(getResources().getColor(R.color.title_color));
                }
                break;
        }
    }
}
