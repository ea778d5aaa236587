/*
 * Collects name, ID number, address and gender, then moves to the login screen once all are given.
 * position holds the gender choice, and each gender tap swaps both icons so only the chosen one
 * looks selected. The submit button checks the text fields in order, shows a toast for the first
 * empty one, and asks for a gender last.
 */
package com.hg.superflight.activity.UserAccountProcess;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_register_info)
public class RegisterInfoActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.iv_man)
    private ImageView iv_man;
    @ViewInject(R.id.et_status)
    private EditText et_status;
    @ViewInject(R.id.et_sleep)
    private EditText et_sleep;
    @ViewInject(R.id.et_username)
    private EditText et_username;//姓名
    @ViewInject(R.id.iv_woman)
    private ImageView iv_woman;
    @ViewInject(R.id.btn_takemsg)
    private Button btn_takemsg;
    /**
     * Gender choice: 0 until a gender icon is tapped, then 1 for man and 2 for woman.
     */
    private int position=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        iv_back.setOnClickListener(this);
        iv_woman.setOnClickListener(this);
        iv_man.setOnClickListener(this);
        btn_takemsg.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back://返回箭头
                this.finish();
                break;
            case R.id.iv_man://勾选男
                position=1;
                iv_man.setImageResource(R.drawable.man_true);
                iv_woman.setImageResource(R.drawable.woman_false);
                break;
            case R.id.iv_woman://女
                position=2;
                iv_man.setImageResource(R.drawable.man_false);
                iv_woman.setImageResource(R.drawable.woman_true);
                break;
            case R.id.btn_takemsg://获取信息
                // The text fields are checked before gender, so a missing gender is reported only
                // after all three fields hold text; untrimmed spaces count as input.
                if (TextUtils.isEmpty(et_username.getText().toString())){
                  showToast("请输入您的姓名！");
                }else if (TextUtils.isEmpty(et_status.getText().toString())){
                    showToast("请输入您的身份证号！");
                }else if (TextUtils.isEmpty(et_sleep.getText().toString())){
                    showToast("请输入您的常驻地址！");
                }else if (position==1 || position==2){
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    // finish removes this screen, so pressing back on the login screen does not
                    // return here.
                    finish();
                }else{
                    showToast("请选择您的性别！");
                }
                break;
        }
    }
}
