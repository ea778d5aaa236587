/*
 * Edits one profile field, chosen by the title, body and key extras, and saves it. initView shows
 * either the text box or, for key "sex", a two-image selector whose choice is held in isMen.
 * saveHttp validates by key, builds a JSON object whose field is chosen by title, and writes the
 * new value to DateSharedPreferences at once. It then AES-encrypts the JSON as memberJson and
 * posts it through NetWorkUtil.getUpData. Back, the back row and a successful save each start
 * ModifyDataActivity and finish this page.
 */
package com.hg.superflight.activity.PersonalCenter.ModifyMyInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.ModifyDataActivity;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 修改用户信息
 */
@ContentView(R.layout.activity_updata_info)
public class UpDataInfoActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.et_info)
    private EditText et_info;//用户输入的内容
    @ViewInject(R.id.iv_clear)
    private ImageView iv_clear;//用户清空内容
    @ViewInject(R.id.tv_title)
    private TextView tv_title;//title
    @ViewInject(R.id.tv_save)
    private TextView tv_save;//保存按钮
    @ViewInject(R.id.ll_sex)
    private LinearLayout ll_sex;//展示性别选择的LinearLayout
    @ViewInject(R.id.ll_back)
    private LinearLayout ll_back;
    @ViewInject(R.id.ll_body)
    private LinearLayout ll_body;//展示内容的LinearLayout
    @ViewInject(R.id.iv_men)
    private ImageView iv_men;
    @ViewInject(R.id.iv_women)
    private ImageView iv_women;
    /**
     * Meaningful only when key is "sex"; set by isMen(boolean) in initView and on each image tap.
     */
    private boolean isMen;
    private String title;//title
    private String body;//内容
    /**
     * One of "name", "sex", "number", "phone" or "address", as sent by the caller.
     */
    private String key;//key


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();


    }

    /**
     * key is dereferenced unconditionally, and body too when key is "sex", so the caller must
     * supply these extras.
     */
    private void initView() {
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        body = getIntent().getStringExtra("body");
        et_info.setText(body);
        key = getIntent().getStringExtra("key");


        tv_save.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        ll_back.setOnClickListener(this);

        if (key.equals("sex")) {//如果是修改性别
            ll_body.setVisibility(View.GONE);
            ll_sex.setVisibility(View.VISIBLE);

            iv_men.setOnClickListener(this);
            iv_women.setOnClickListener(this);

            // Any body other than "女", including an empty one, preselects male.
            if (body.equals("女")) {
                isMen(false);
            } else {
                isMen(true);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, ModifyDataActivity.class));
        finish();
    }

    /**
     * Swaps both drawables so exactly one image looks selected, and records the choice used by
     * saveHttp.
     */
    private void isMen(boolean b) {
        if (b) {
            iv_men.setImageResource(R.drawable.sel_click_men);
            iv_women.setImageResource(R.drawable.sel_noclick_women);
            isMen = true;
        } else {
            iv_men.setImageResource(R.drawable.sel_nocliclk_men);
            iv_women.setImageResource(R.drawable.sel_click_women);
            isMen = false;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_clear:
                et_info.setText("");
                break;
            case R.id.iv_men:
                isMen(true);
                break;
            case R.id.iv_women:
                isMen(false);
                break;
            case R.id.ll_back:
                startActivity(new Intent(this, ModifyDataActivity.class));
                finish();
                break;
            case R.id.tv_save:
                HideKeyboard(v);
                saveHttp();
                break;
        }
    }

    /**
     * 保存修改的信息
     */
    private void saveHttp() {
        // The current text is read fresh; for sex the hidden text box still holds the original
        // body, and saveHttp uses isMen instead.
        body = et_info.getText().toString();
        // Name, phone and address are checked only for emptiness. The number must be exactly 18
        // characters, so 17 or 19 is rejected. Sex is never validated.
        if (key.equals("name") && body.length() < 1) {
            showToast("昵称不能为空！");
            return;
        } else if (key.equals("number")) {
            if (body.length() < 1) {
                showToast("证件号码不能为空！");
                return;
            } else if (body.length() != 18) {
                showToast("证件号码位数不正确！");
                return;
            }
        } else if (key.equals("phone") && body.length() < 1) {
            showToast("手机号码不能为空！");
            return;
        } else if (key.equals("address") && body.length() < 1) {
            showToast("地址不能为空！");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        try {
            JSONObject json = new JSONObject();

            // The JSON field is chosen by the title, not the key, so titles must match the
            // caller's labels exactly; any other title sends an empty JSON object.
            if (title.equals("姓名")) {

                json.put("userName", body);
                // Each branch writes preferences before the server answers, so the local value
                // changes even if the update then fails.
                DateSharedPreferences.getInstance().saveName(this, body);

            } else if (title.equals("性别")) {

                // Male is sent as sex false and female as true, while preferences store the
                // display strings 男 or 女.
                if (isMen) {

                    json.put("sex", false);
                    String isSex = "男";
                    DateSharedPreferences.getInstance().saveSex(this, isSex);

                } else {

                    json.put("sex", true);
                    String isSex = "女";
                    DateSharedPreferences.getInstance().saveSex(this, isSex);

                }

            } else if (title.equals("证件号码")) {

                json.put("idCardNo", body);
                DateSharedPreferences.getInstance().saveIdCardNo(this, body);

            } else if (title.equals("手机")) {

                json.put("mobile", body);
                DateSharedPreferences.getInstance().saveMobile(this, body);

            } else if (title.equals("常用地址")) {

                json.put("address", body);
                DateSharedPreferences.getInstance().saveAddress(this, body);
            }
            // The whole JSON object is encrypted into a single memberJson parameter; any exception
            // here is printed and the request below is still sent.
            String encrypt = AESUtil.encrypt(json.toString());
            params.put("memberJson", encrypt);
            LogUtil.d(TAG, "------" + encrypt);
            LogUtil.d(TAG, "------" + json.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request runs asynchronously with the token from BaseActivity; this method returns
        // before the callback runs.
        NetWorkUtil.getInstance().getUpData(params, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // Only status true leaves this page; on false the user stays and can edit and
                    // save again.
                    if (json.optBoolean("status")) {
                        showToast("更新成功！");
                        startActivity(new Intent(UpDataInfoActivity.this, ModifyDataActivity.class));
                        finish();
                    } else {
                        showToast("更新失败！");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                LogUtil.d(TAG, "------" + ex.getMessage());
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
}
