/*
 * Shows the payment-security menu and opens a separate screen for each row. Every time the
 * activity resumes, initView reads the stored pay-password and fingerprint-payment flags from
 * DateSharedPreferences and sets the rows and the status label to match. Changes made in a
 * launched screen therefore appear on return. The click handler reads that label back to tell
 * FingerManagerActivity the current fingerprint state, so the label texts and the check in onClick
 * must stay identical.
 */
package com.hg.superflight.activity.PersonalCenter.SafeOfAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CommonActivity.ModifyPwdActivity;
import com.hg.superflight.activity.zUnUsed.SetPayPwdActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.util.LogUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 支付管理
 */
@ContentView(R.layout.activity_pay_manage)
public class PayManageActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.ll_create_pay_pwd)
    private LinearLayout ll_create_pay_pwd;
    @ViewInject(R.id.ll_modify_pay_pwd)
    private LinearLayout ll_modify_pay_pwd;
    @ViewInject(R.id.ll_forget_pay_pwd)
    private LinearLayout ll_forget_pay_pwd;
    @ViewInject(R.id.ll_finger_pay)
    private LinearLayout ll_finger_pay;
    @ViewInject(R.id.tv_finger_pay_status)
    private TextView tv_finger_pay_status;

    /**
     * Divider that is shown and hidden together with the modify and forget rows.
     */
    @ViewInject(R.id.view4)
    private View view4;


    /**
     * Request code matched in onActivityResult to mark a newly created pay password as set.
     */
    final int CREATE_PWD = 1;
    final int MODIFY_PWD = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        setListener();

    }

    @Override
    protected void onResume() {
        // Refreshing here rather than in onCreate picks up flags changed while another screen was
        // in front.
        super.onResume();
        initView();
    }

    private void setListener(){
        ll_create_pay_pwd.setOnClickListener(this);
        ll_modify_pay_pwd.setOnClickListener(this);
        ll_forget_pay_pwd.setOnClickListener(this);
        ll_finger_pay.setOnClickListener(this);
    }

    private void initView(){
        Boolean state = DateSharedPreferences.getInstance().getPayPwdState(this);
        // With no pay password stored, only the create row is offered; once one exists, create is
        // hidden and modify and forget appear instead.
        if(!state){
            ll_create_pay_pwd.setVisibility(View.VISIBLE);
            ll_modify_pay_pwd.setVisibility(View.GONE);
            ll_forget_pay_pwd.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
        }else{
            ll_create_pay_pwd.setVisibility(View.GONE);
            ll_modify_pay_pwd.setVisibility(View.VISIBLE);
            ll_forget_pay_pwd.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);
        }

        LogUtil.d(TAG, "initView: " + DateSharedPreferences.getInstance().getPayByFingerState(this));
        // The two label texts are also the values onClick compares against, so changing one here
        // needs the same change there.
        if(!DateSharedPreferences.getInstance().getPayByFingerState(this)){
            tv_finger_pay_status.setText("已关闭");
        }else{
            tv_finger_pay_status.setText("已开启");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_create_pay_pwd:
                startActivity(new Intent(this,SetPayPwdActivity.class));
                break;
            case R.id.ll_modify_pay_pwd:
                Intent intentModify = new Intent(this,ModifyPayPwdActivity.class);
                startActivity(intentModify);
                break;
            case R.id.ll_forget_pay_pwd:
                // Forgetting the pay password reuses the general password screen, which is told
                // which flow to run by the name extra.
                Intent intent = new Intent(this,ModifyPwdActivity.class);
                intent.putExtra("name", "forget_pay_pwd");
                startActivity(intent);
                break;
            case R.id.ll_finger_pay:
                Intent finger = new Intent(this,FingerManagerActivity.class);
                // Maps the displayed label to the state extra: 已关闭 sends close, any other text
                // sends open.
                if(tv_finger_pay_status.getText().equals("已关闭")){
                    finger.putExtra("state","close");
                }else{
                    finger.putExtra("state","open");
                }
                startActivity(finger);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply for CREATE_PWD records the password as set and redraws the rows at
        // once.
        if(resultCode == RESULT_OK){
            switch (requestCode){

                case CREATE_PWD:
                    DateSharedPreferences.getInstance().savePayPwdState(this,true);
                    initView();
                    break;
            }
        }
    }
}
