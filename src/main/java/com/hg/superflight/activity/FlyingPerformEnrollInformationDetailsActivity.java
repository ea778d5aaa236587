/*
 * Confirmation screen for the performance enrollment. initView gets an order JSON object from
 * FlyingUtil.show, to which it passes the activity. Tapping the Alipay icon sets select and
 * switches the icon to the chosen image. Tapping submit opens a confirmation dialog, and its
 * confirm listener passes the stored order to FlyingUtil.pay.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hg.superflight.util.viewutil.FlyingUtil;

import org.json.JSONObject;

public class FlyingPerformEnrollInformationDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_doll)
    TextView tvDoll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.ll_iv)
    LinearLayout llIv;
    @BindView(R.id.iv_insurance_type)
    ImageView ivInsuranceType;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Starts at 0 and becomes 1 when the Alipay icon is tapped. No branch here resets it.
     */
    private int select = 0;
    /**
     * Filled once in initView, then handed unchanged to the payment call.
     */
    private JSONObject order;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_perform_enroll_information_details;
    }

    @Override
    protected void initView() {
        // The result is kept in order so the dialog's confirm step can pay without rebuilding it.
        order = FlyingUtil.show(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_alipay, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_alipay:
                // Repeated taps only reapply the same value and image, so there is no way to
                // deselect.
                select = 1;
                ivAlipay.setImageResource(R.drawable.choose_true);
                break;
            case R.id.tv_submit:
                // Payment starts only from this dialog's listener, never directly from the tap.
                new MessageDialog.Builder(context)
                        .setTitle("支付")
                        .setMessage("是否确认支付？")
                        .setListener(dialog -> {
                            // The lambda captures this activity and reads the order field at the
                            // moment the user confirms.
                            FlyingUtil.pay(this, order, true);
                        })
                        .show();
                break;


            default:
                break;
        }
    }
}
