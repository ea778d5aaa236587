/*
 * Shows the filled-in booking for review and payment. initView gets a JSONObject order from
 * FlyingUtil.show, and tapping the Alipay icon marks that option as chosen. The submit button asks
 * for confirmation in a MessageDialog before passing the order to FlyingUtil.pay.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hg.superflight.util.viewutil.FlyingUtil;
import com.hjq.bar.TitleBar;

import org.json.JSONObject;

public class FlyingTriangleEnrollInformationDetailsActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar TitleBar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.iv_insurance_type)
    ImageView ivInsuranceType;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    /**
     * Starts at 0 and becomes 1 when the Alipay icon is tapped; nothing in this class sets it
     * back.
     */
    private int select = 0;
    private JSONObject order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_triangle_enroll_information_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Kept in a field because the payment dialog's listener reads it later, on submit.
        order = FlyingUtil.show(this);
    }


    @OnClick({R.id.iv_alipay, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_alipay:
                select = 1;
                ivAlipay.setImageResource(R.drawable.choose_true);
                break;
            case R.id.tv_submit:
                // FlyingUtil.pay runs only inside the dialog's listener, not on the tap itself,
                // and it gets the order stored in initView with true as its last argument.
                new MessageDialog.Builder(context).setTitle("支付")
                        .setMessage("是否确认支付？")
                        .setListener(dialog -> {
                            FlyingUtil.pay(this, order, true);
                        })
                        .show();
                break;
        }
    }
}
