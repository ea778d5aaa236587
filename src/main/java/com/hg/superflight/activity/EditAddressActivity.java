/*
 * Loads one saved shipping address by the id passed in the launching intent, shows it in editable
 * fields with a default-address toggle, and sends either the edited values or a delete request
 * back to the server. The id must be read in initView before initData's query runs, since every
 * request uses it. Save and delete share the callback from done(). When "status" is true it shows
 * a toast, returns RESULT_OK and closes the screen; otherwise it shows the server's "msg".
 * isDefault and flShow move together: flShow is 2 when the address is default and 1 when it is
 * not.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.view_popwindow)
    View viewPopwindow;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_zipcode)
    EditText etZipcode;
    private boolean isDefault = false;
    /**
     * Mirrors isDefault as a number, 2 for default and 1 for not. editDataHttp checks it to decide
     * whether to call settingDataHttp.
     */
    private int flShow = 1;
    private String id;

    @Override
    protected void initData() {
        selectDataHttp();
    }

    @Override
    protected void initView() {
        // Null when the intent carries no "id" extra; it is sent unchanged in the query, save and
        // delete requests.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void onRightClick(View view) {
        editDataHttp();//修改收货地址数据
    }

    /**
     * 修改收货地址查询数据
     */
    private void selectDataHttp() {

        NetWorkUtil.getInstance().getSelectAddressData(id, BaseUtil.getToken(), new org.xutils.common.Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // The form is filled only when "status" is true. A parse failure or a missing
                    // "data" object is caught below and only logged, which leaves the form empty.
                    JSONObject selectObj = new JSONObject(result.toString());
                    if (selectObj.optBoolean("status")) {
                        etName.setText(selectObj.optJSONObject("data").optString("consignee"));
                        etPhone.setText(selectObj.optJSONObject("data").optString("mobile"));
                        etArea.setText(selectObj.optJSONObject("data").optString("areaName"));
                        etAddress.setText(selectObj.optJSONObject("data").optString("address"));
                        etZipcode.setText(selectObj.optJSONObject("data").optString("zipCode"));
                        // The toggle starts from the stored flag, so saving keeps it unless tapped.
                        isDefault = selectObj.optJSONObject("data").optBoolean("isDefault");
                        flShow = isDefault ? 2 : 1;
                        if (isDefault) {
                            ivDefault.setImageResource(R.drawable.test_on);
                        } else {
                            ivDefault.setImageResource(R.drawable.test_off);
                        }
                    } else {
                        ToastUtils.show("查询地址失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure shows a generic toast and leaves the form as it was.
                ToastUtils.show(R.string.toast_network_exception);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 修改收货地址
     */
    private void editDataHttp() {
        // Values are trimmed, so a field holding only spaces counts as empty in the checks below.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String zipCode = etZipcode.getText().toString().trim();
        // The checks run in form order and stop at the first empty field, so each tap shows only
        // one message. No request is sent until all five fields are filled.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("收件人不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("联系手机不能为空");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            ToastUtils.show("所在地区不能为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("详细地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(zipCode)) {
            ToastUtils.show("邮政编码不能为空");
            return;
        }
        // This runs before the save request is built, and the save itself still carries isDefault
        // below.
        if (flShow == 2) {
            settingDataHttp();//设置默认地址
        }

        JSONObject object = new JSONObject();
        try {
            object.put("consignee", name);
            object.put("mobile", phone);
            object.put("areaName", area);
            object.put("address", address);
            object.put("zipCode", zipCode);
            object.put("id", id);
            // Sends the toggle's current state. For example, an address loaded as default and
            // tapped once goes out with false.
            object.put("isDefault", isDefault);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 带 id 保存即修改这条地址
        NetWorkUtil.getInstance().getAddAddressData(object, BaseUtil.getToken(), done("修改成功"));
    }

    /**
     * 删除收货地址
     */
    private void deleteDataHttp() {
        NetWorkUtil.getInstance().getDeleteAddressData(id, BaseUtil.getToken(), done("删除成功"));
    }

    /**
     * 修改或删除的回调：成功则提示，带着结果关闭，列表随之刷新
     */
    private org.xutils.common.Callback.CommonCallback done(String success) {
        return new org.xutils.common.Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // A parse error is only logged, and the screen then stays open.
                    JSONObject object = new JSONObject(result.toString());
                    if (object.optBoolean("status")) {
                        ToastUtils.show(success);
                        // The empty result intent only signals success; the caller gets no data
                        // back.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else {
                        ToastUtils.show(object.optString("msg"));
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        };
    }

    /**
     * 设定默认地址
     */
    private void settingDataHttp() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }


    @OnClick({R.id.iv_default, R.id.tv_delete, R.id.ll_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_default:
                // Each tap flips isDefault and flShow together and swaps the icon. The inner
                // flShow checks pass whenever the two are in step, which the load and this handler
                // keep.
                if (isDefault) {
                    if (flShow != 1) {
                        flShow = 1;
                        ivDefault.setImageResource(R.drawable.test_off);
                        isDefault = false;
                    }
                } else {
                    if (flShow != 2) {
                        flShow = 2;
                        ivDefault.setImageResource(R.drawable.test_on);
                        isDefault = true;
                    }
                }
                break;
            case R.id.tv_delete:
                // The delete request is sent from the dialog's listener, not directly from this
                // tap.
                new MessageDialog.Builder(context)
                        .setTitle("删除")
                        .setMessage("确定要删除吗？")
                        .setListener(dialog -> deleteDataHttp())
                        .show();
                break;
            default:
                break;
        }
    }
}
