/*
 * Shows the glider booking order and takes payment for it. initView gets the order JSON from
 * FlyingUtil.show and stores it in order. The union-pay and alipay icons behave as a radio pair
 * that writes the choice into select. The submit button opens a confirmation dialog, and its OK
 * callback alone calls FlyingUtil.pay with the stored order and a flag that is true only when
 * iv_alipay was picked last.
 */
package com.hg.superflight.activity.Flying;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.viewutil.FlyingUtil;
import com.hg.superflight.view.IphoneDialog;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_flying_glider_enroll_information_details)
public class FlyingGliderEnrollInformationDetailsActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.tv_totalprice)
    private TextView tv_totalprice;
    @ViewInject(R.id.tv_about)
    private TextView tv_about;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.tv_submit)
    private TextView tv_submit;
    @ViewInject(R.id.tv_date)
    private TextView tv_date;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_idcard)
    private TextView tv_idcard;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.iv_alipay)
    private ImageView iv_alipay;
    @ViewInject(R.id.iv_unionpay)
    private ImageView iv_unionpay;
    @ViewInject(R.id.iv_insurance_type)
    private ImageView iv_insurance_type;
    @ViewInject(R.id.iv_pic)
    private ImageView iv_pic;
    /**
     * 0 selects the iv_unionpay option and 1 selects iv_alipay. Because it starts at 0, confirming
     * without tapping either icon sends false to FlyingUtil.pay.
     */
    private int select=0;
    /**
     * Assigned once in initView and read inside the dialog callback, so it is the order as loaded
     * when the screen opened.
     */
    private JSONObject order;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
    }

    private void initView() {
        order = FlyingUtil.show(this);
        //支付方式选择
        tv_submit.setOnClickListener(this);
        iv_unionpay.setOnClickListener(this);
        iv_alipay.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_submit://提交支付
                IphoneDialog dialog=new IphoneDialog(this);
                dialog.setText("是否确认支付？","取消","确定");
                // Only onOk is implemented, so no payment call is made unless the user confirms.
                dialog.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {
                    @Override
                    public void onOk() {
                        FlyingUtil.pay(FlyingGliderEnrollInformationDetailsActivity.this, order, select == 1);
                    }
                });
                dialog.show();
                break;
            case R.id.iv_unionpay:
                // Each tap updates select and swaps both check images, leaving exactly one marked.
                select=0;
                iv_unionpay.setImageResource(R.drawable.choose_true);
                iv_alipay.setImageResource(R.drawable.choose_false);
                break;
            case R.id.iv_alipay:
                select=1;
                iv_alipay.setImageResource(R.drawable.choose_true);
                iv_unionpay.setImageResource(R.drawable.choose_false);
                break;
        }
    }
}
