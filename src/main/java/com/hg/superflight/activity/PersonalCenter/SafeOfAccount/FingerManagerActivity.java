/*
 * Lets the user switch fingerprint payment on or off, shown as two radio-style images. The initial
 * selection comes from the "state" extra. Choosing open hands off to ModifyPayPwdActivity with
 * source "Finger" and finishes this screen. Choosing close asks for confirmation, then updates the
 * images and stores false through DateSharedPreferences.
 */
package com.hg.superflight.activity.PersonalCenter.SafeOfAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.view.IphoneDialog;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_finger_manager)
public class FingerManagerActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.iv_open)
    private ImageView iv_open;
    @ViewInject(R.id.iv_close)
    private ImageView iv_close;
    @ViewInject(R.id.ll_open)
    private LinearLayout ll_open;
    @ViewInject(R.id.ll_close)
    private LinearLayout ll_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        setLisener();
    }

    private void setLisener() {
        ll_open.setOnClickListener(this);
        ll_close.setOnClickListener(this);
    }

    private void initView() {
        // The extra must be present, since equalsIgnoreCase is called on it directly; a value
        // other than "open" or "close" leaves both images as the layout defines them.
        String state = getIntent().getStringExtra("state");
        if (state.equalsIgnoreCase("open")) {
          open();
        }else if (state.equalsIgnoreCase("close")) {
            close();
        }
    }

    /**
     * Only swaps the two images; the saved fingerprint state is not touched here.
     */
    private void open(){
        iv_open.setImageResource(R.drawable.radio_button_checked);
        iv_close.setImageResource(R.drawable.radio_button_unchecked);
    }

    private void close(){
        iv_close.setImageResource(R.drawable.radio_button_checked);
        iv_open.setImageResource(R.drawable.radio_button_unchecked);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_close:
                processClose();
                break;
            case R.id.ll_open:
                processOpen();
                break;
        }
    }

    private void processOpen() {
                // Source "Finger" makes ModifyPayPwdActivity verify the existing payment password
                // and go on to OpenFingerPayActivity instead of changing the password.
                Intent intent = new Intent(this, ModifyPayPwdActivity.class);
                intent.putExtra("source", "Finger");
                startActivity(intent);
                // Finishing removes this screen from the back stack, so the enrolment flow does
                // not return to it.
                finish();

    }

    private void processClose() {
        IphoneDialog id = new IphoneDialog(this);
        id.setText("确定关闭指纹支付?", "取消", "确认");
        id.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {
            @Override
            public void onOk() {
                close();
                DateSharedPreferences.getInstance().savePayByFingerState(FingerManagerActivity.this,false);
            }
        });
        id.show();
    }
}
