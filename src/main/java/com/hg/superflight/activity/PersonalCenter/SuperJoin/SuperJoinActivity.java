/*
 * Collects a franchise application (company name, address, introduction and the stored member
 * type) and submits it to the server. onCreate reads the stored join state once, and initView uses
 * it. When the state equals "audit success", the form is filled from saved values and locked, and
 * the submit button and counter are hidden. Otherwise the submit button checks the three inputs in
 * order, builds a JSON body and posts it through NetWorkUtil.createJoin with the session token. It
 * then opens resultActivity with a success or fail result.
 */
package com.hg.superflight.activity.PersonalCenter.SuperJoin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 加盟申请页面
 */
@ContentView(R.layout.activity_super_join)
public class SuperJoinActivity extends BaseActivity {
    @ViewInject(R.id.et_jianjie)
    private EditText etJianJie;
    @ViewInject(R.id.tv_join_type)
    private TextView tv_join_type;
    @ViewInject(R.id.tv_company_name)
    private EditText tv_company_name;
    @ViewInject(R.id.tv_company_address)
    private EditText tv_company_address;
    @ViewInject(R.id.tv_text_no)
    private TextView tv_text_no;
    @ViewInject(R.id.l_tijiao)
    private LinearLayout l_tijiao;
    /**
     * Empty until onCreate loads it, so initView must run after that assignment.
     */
    private String superJoinState="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        superJoinState = DateSharedPreferences.getInstance().getSuperJoinState(this);
        initView();
        setListener();
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard from each of the three inputs before the default back handling runs.
        HideKeyboard(etJianJie);
        HideKeyboard(tv_company_name);
        HideKeyboard(tv_company_address);
        super.onBackPressed();
    }

    private void initView(){
        String memberType = DateSharedPreferences.getInstance().getMemberType(this);
        // Keeps the layout's default join type when no member type is stored.
        if(!TextUtils.isEmpty(memberType)){
            tv_join_type.setText(memberType);
        }

        // An approved application is shown read-only; any other state leaves the form editable and
        // empty.
        if (superJoinState.equals("audit success")){
            tv_company_name.setText(DateSharedPreferences.getInstance().getJoinCompanyName(this));
            tv_company_address.setText(DateSharedPreferences.getInstance().getJoinCompanyAddress(this));
            etJianJie.setText(DateSharedPreferences.getInstance().getJoinIntroduction(this));
            etJianJie.setEnabled(false);
            tv_company_name.setEnabled(false);
            tv_company_address.setEnabled(false);
            l_tijiao.setVisibility(View.GONE);
            tv_text_no.setVisibility(View.GONE);
        }
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts characters after each edit and shows what is left of 270; for example, 20
            // characters gives 250字.
            int textNo = s.toString().length();
            tv_text_no.setText(270-textNo+"字");


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void setListener(){
        etJianJie.addTextChangedListener(textWatcher);
        l_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run name, address, introduction in that order and stop at the first empty
                // one, so a tap shows at most one toast.
                if (TextUtils.isEmpty(tv_company_name.getText())){
                    showToast("公司名称不能为空!");
                }else if (TextUtils.isEmpty(tv_company_address.getText())){
                    showToast("公司地址不能为空!");
                }else if(TextUtils.isEmpty(etJianJie.getText().toString())){
                    showToast("公司简介不能为空!");
                }else {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("name",tv_company_name.getText().toString());
                        json.put("address",tv_company_address.getText().toString());
                        json.put("introduction",etJianJie.getText().toString());
                        // The type sent is whatever the label shows, either the stored member type
                        // or the layout's default.
                        json.put("type",tv_join_type.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtil.d(TAG, "onClick: "+json.toString());
                    // The loading overlay is cleared in each onSuccess path and in onError, but
                    // not in onCancelled.
                    showLoad(true,"正在提交申请...");
                    NetWorkUtil.getInstance().createJoin(json,getToken(), new Callback.CommonCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            LogUtil.d(TAG,"onSuccess: " +result.toString());
                            try {
                                JSONObject json = new JSONObject(result.toString());
                                // A reply whose status is false only clears the loading overlay
                                // and keeps the form open without a message.
                                if(json.optBoolean("status")){
                                    Intent intent = new Intent(SuperJoinActivity.this,resultActivity.class);
                                    intent.putExtra("result","success");
                                    startActivity(intent);
                                    // Finishing here removes the form from the back stack after a
                                    // successful submission.
                                    finish();
                                }
                                showLoad(false,"");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showLoad(false,"");
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            LogUtil.d(TAG, "onError: "+ex);
                            showLoad(false,"");
                            // A network failure opens the result screen with fail but does not
                            // finish this form, so going back returns to the filled-in fields.
                            Intent intent = new Intent(SuperJoinActivity.this,resultActivity.class);
                            intent.putExtra("result","fail");
                            startActivity(intent);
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
        });
    }

}
