/*
 * Collects a shipping address from five input fields and a default-address switch, checks that
 * none is blank, and posts them as one JSON object through NetWorkUtil together with the user
 * token. The toolbar's right action starts the save. A reply whose "status" is true returns
 * RESULT_OK to the caller and closes the screen. The area text is filled only by an address picker
 * dialog. Clicking the switch sets flShow, which decides the "isDefault" value that is sent.
 */
package com.hg.superflight.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.dialog.AddressDialog;
import com.hg.superflight.util.view.SwitchButton;
import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import timber.log.Timber;

public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.tv_area)
    AppCompatTextView tvArea;
    @BindView(R.id.et_address)
    AppCompatEditText etAddress;
    @BindView(R.id.et_zip_code)
    AppCompatEditText etZipCode;
    @BindView(R.id.sb_default)
    SwitchButton sbDefault;

    /**
     * Default-address flag: 1 means not default and 2 means default. It starts at 1, so a form
     * whose switch is never clicked sends isDefault false.
     */
    private int flShow = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void onRightClick(View view) {
        // Saving is triggered by the toolbar's right button rather than by a view in this layout.
        saveHttp();
    }

    /**
     * Checks the fields in order and toasts only the first empty one. For example, if both name
     * and phone are blank, only the name message appears. Nothing is sent until all five fields
     * are non-empty after trimming.
     */
    private void saveHttp() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String area = tvArea.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String zipCode = etZipCode.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("收件人不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("联系手机不能为空");
        } else if (TextUtils.isEmpty(area)) {
            ToastUtils.show("所在地区不能为空");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.show("详细地址不能为空");
        } else if (TextUtils.isEmpty(zipCode)) {
            ToastUtils.show("邮政编码不能为空");
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("consignee", name);
                object.put("mobile", phone);
                object.put("areaName", area);
                object.put("address", address);
                object.put("zipCode", zipCode);
                // Only 1 and 2 are ever assigned to flShow in this class, so exactly one isDefault
                // value is put.
                if (flShow == 1) {
                    object.put("isDefault", false);
                } else if (flShow == 2) {
                    object.put("isDefault", true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NetWorkUtil.getInstance().getAddAddressData(object, BaseUtil.getToken(), new Callback.CommonCallback() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        // optBoolean yields false when "status" is missing or is not a boolean, so
                        // such a reply counts as a failed add.
                        JSONObject object = new JSONObject(result.toString());
                        boolean status = object.optBoolean("status");
                        if (status) {
                            ToastUtils.show("添加成功");
                            // The intent carries no data, so the caller learns only that an
                            // address was added, not which one.
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtils.show("添加失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Any transport error shows the generic network toast and leaves the form
                    // filled, so the user can save again.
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


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_area, R.id.sb_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // Closes the soft keyboard before the picker opens.
                HideKeyboard(tvArea);
                new AddressDialog.Builder(context)
                        .setTitle(getString(R.string.address_title))
                        .setListener(new AddressDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, String province, String city, String district) {
                                String myCity;
                                // 防止省和市一样的情况出现重复
                                if (province.equals(city)) {
                                    // For example, province "X", city "X" and district "Y" give
                                    // "XY" instead of "XXY".
                                    myCity = city + district;
                                } else {
                                    myCity = province + city + district;
                                }
                                tvArea.setText(myCity);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                Timber.e("取消");
                            }
                        })
                        .show();
                break;
            case R.id.sb_default:
                // The switch state is read after the click, so flShow mirrors what the user now
                // sees; setChecked re-applies that same state.
                if (sbDefault.isChecked()) {
                    flShow = 2;
                    sbDefault.setChecked(true);
                } else {
                    flShow = 1;
                    sbDefault.setChecked(false);
                }
                break;
        }
    }
}
