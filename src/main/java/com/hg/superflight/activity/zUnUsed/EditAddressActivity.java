/*
 * Loads one saved delivery address by the id passed in the launching intent and fills the form
 * from the response. The user can then edit the address, toggle the default flag, confirm a delete
 * through a dialog or save. The id is read in initView before initData starts the lookup, so the
 * request always uses the intent's value. The default flag is kept twice, as isDefault and as
 * fl_show (1 off, 2 on), and both the toggle handler and the lookup update the two together with
 * the icon. Saving checks the five text fields in order and builds a JSON body from them.
 */
package com.hg.superflight.activity.zUnUsed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.IphoneDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 修改地址
 */
@ContentView(R.layout.activity_edit_address)
public class EditAddressActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.et_name) private EditText et_name;                         //姓名
    @ViewInject(R.id.et_phone) private EditText et_phone;                       //联系手机
    @ViewInject(R.id.et_area) private EditText et_area;                         //所在地区
    @ViewInject(R.id.et_address) private EditText et_address;                   //详细地址
    @ViewInject(R.id.et_zipcode) private EditText et_zipcode;                   //邮政编码
    @ViewInject(R.id.iv_default) private ImageView iv_default;                  //默认按钮
    @ViewInject(R.id.tv_delete) private TextView tv_delete;                     //删除
    @ViewInject(R.id.tv_save) private TextView tv_save;                         //保存
    @ViewInject(R.id.ll_city) private LinearLayout ll_city;                     //选择城市
    /**
     * A new dialog is created on each delete tap, and only its OK button reaches deleteDataHttp.
     */
    private IphoneDialog phone_id;
    private boolean isDefault = false;                                          //是否是默认地址，默认为false
    private long id;                                                            //获取id
    /**
     * Mirror of isDefault used by the save path: 1 means not default, 2 means default.
     */
    private int fl_show = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The launching intent's getExtras() must be non-null; if the "id" key is missing, getLong
        // yields 0.
        id = getIntent().getExtras().getLong("id");
        Log.i("id","------"+id);
        tv_save.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        iv_default.setOnClickListener(this);
        ll_city.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        selectDataHttp();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Flips the default flag. Starting from isDefault false and fl_show 1, a tap sets
            // fl_show 2, shows test_on and sets isDefault true. The inner fl_show checks mean a
            // tap does nothing if fl_show already holds the target value.
            case R.id.iv_default:
                if (isDefault) {
                    if (fl_show!=1){
                        fl_show = 1;
                        iv_default.setImageResource(R.drawable.test_off);
                        isDefault = false;
                    }
                } else {
                    if (fl_show!=2){
                        fl_show = 2;
                        iv_default.setImageResource(R.drawable.test_on);
                        isDefault = true;
                    }
                }
                break;
            case R.id.ll_city:
                showPopwindow();
                break;
            case R.id.tv_delete:
                phone_id = new IphoneDialog(this);
                phone_id.setText("确定要删除吗？", "取消", "确认");
                phone_id.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {
                    @Override
                    public void onOk() {
                        deleteDataHttp();
                    }
                });
                phone_id.show();
                break;
            case R.id.tv_save:
                editDataHttp();
                break;
            default:
                break;
        }
    }

    private void showPopwindow(){

    }

    /**
     * 查询地址数据
     */
    private void selectDataHttp(){
        // The lookup is asynchronous, so the fields stay empty until onSuccess runs. A save tapped
        // earlier fails validation on the first empty field.
        NetWorkUtil.getInstance().getSelectAddressData(id, getToken(), new CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // A response is applied only when its boolean "status" is true. All fields are
                    // read from the "data" object; if that object is missing, the resulting
                    // NullPointerException is caught below and only printed.
                    if (json.optBoolean("status")) {
                        et_name.setText(json.optJSONObject("data").optString("consignee"));
                        et_phone.setText(json.optJSONObject("data").optString("mobile"));
                        et_area.setText(json.optJSONObject("data").optString("areaName"));
                        et_address.setText(json.optJSONObject("data").optString("address"));
                        et_zipcode.setText(json.optJSONObject("data").optString("zipCode"));
                        // The loaded flag sets the icon, the isDefault field and fl_show together.
                        isDefault = json.optJSONObject("data").optBoolean("isDefault");
                        fl_show = isDefault ? 2 : 1;
                        if (isDefault){
                            iv_default.setImageResource(R.drawable.test_on);
                        }else if (!isDefault){
                            iv_default.setImageResource(R.drawable.test_off);
                        }
                    } else {
                        showToast("查询地址失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures end here with a generic toast, and the form stays as it was.
                LogUtil.d(TAG, ex.getMessage());
                showToast("网络异常！");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 校验并组装修改数据
     */
    private void editDataHttp(){
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String area = et_area.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String zipcode = et_zipcode.getText().toString().trim();
        // Fields are checked in form order and only the first empty one is reported; for example,
        // a blank phone with a blank zip code shows only the phone message. Values are trimmed
        // first, so input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(name)){
            showToast("收件人不能为空！");
        }else if (TextUtils.isEmpty(phone)){
            showToast("联系手机不能为空！");
        }else if (TextUtils.isEmpty(area)){
            showToast("所在地区不能为空！");
        }else if (TextUtils.isEmpty(address)){
            showToast("详细地址不能为空！");
        }else if (TextUtils.isEmpty(zipcode)){
            showToast("邮政编码不能为空！");
        }else{
            // fl_show 2 means the address is marked default, so settingDataHttp runs before the
            // body is assembled.
            if (fl_show==2){
                settingDataHttp();
            }
            // The keys match the ones selectDataHttp reads, so a loaded address maps back to the
            // same fields. The default flag is not part of this object.
            JSONObject json = new JSONObject();
            try {
                json.put("consignee",name);
                json.put("mobile",phone);
                json.put("areaName",area);
                json.put("address",address);
                json.put("zipCode",zipcode);
                Log.i("json","------"+json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i("json","------"+json.toString());
        }
    }

    private void deleteDataHttp(){
    }

    private void settingDataHttp(){
    }


}
