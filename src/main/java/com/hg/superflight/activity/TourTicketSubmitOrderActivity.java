/*
 * Builds the order form for one tour ticket. initView fills the name and price from the intent
 * extras, and about one second later a Handler message triggers querySafe to load insurance
 * options into the adapter. The date comes back from CalendarActivity through onActivityResult.
 * The plus and minus controls keep the ticket count and the total in step with the unit price.
 * Choosing an insurance row swaps the insurer image. Submitting forwards the tour name and the
 * displayed total to PaymentOrderActivity.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.adapter.TicketSafeAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.SafeType;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.SuperListView;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class TourTicketSubmitOrderActivity extends BaseActivity implements TicketSafeAdapter.OnSelectClickListener {
    @BindView(R.id.TitleBar)
    TitleBar TitleBar;
    @BindView(R.id.tv_tourname)
    TextView tvTourname;
    @BindView(R.id.iv_crowd)
    ImageView ivCrowd;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_inter)
    ImageView ivInter;
    @BindView(R.id.ll_dateinput)
    LinearLayout llDateinput;
    @BindView(R.id.ll_reduce)
    LinearLayout llReduce;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_text_insurance)
    TextView tvTextInsurance;
    @BindView(R.id.iv_insurance_type)
    ImageView ivInsuranceType;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.fl_insurance_pic)
    FrameLayout flInsurancePic;
    @BindView(R.id.rt_insurance)
    RelativeLayout rtInsurance;
    @BindView(R.id.lv_insurance)
    SuperListView lvInsurance;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    private TicketSafeAdapter adapter;
    /**
     * true while the insurance list is hidden; fl_insurance_pic flips it together with the list
     * and the two arrow images.
     */
    private boolean isclick = true;
    /**
     * Only a message whose arg1 is 1000 is acted on. It is posted from initView, and onDestroy
     * clears the queue so that querySafe cannot run after the activity is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1000:
                    querySafe();
                    break;
            }
        }
    };
    private ArrayList<SafeType.SafeData> datatype;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tourticket_submit_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        tvTourname.setText(getIntent().getStringExtra("name"));
        // The price extra is shown with a "¥" prefix, and the total starts as the same text, which
        // matches a count of one.
        tvPrice.setText("¥" + getIntent().getStringExtra("price"));
        tvTotal.setText(tvPrice.getText());
        adapter = new TicketSafeAdapter(this);
        lvInsurance.setAdapter(adapter);
        Message message = new Message();
        message.arg1 = 1000;
        // Delays the insurance request by 1000 ms instead of calling querySafe directly.
        handler.sendMessageDelayed(message, 1000);
        adapter.setOnSelectClickListener(this);
    }

    private void querySafe() {
        NetWorkUtil.getInstance().getSafeInfo(BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // A missing "status" field reads as false, so that reply is shown as the
                    // server's "msg" toast.
                    boolean status = jsonObject.optBoolean("status");
                    if (status) {
                        SafeType safeType = Constant.getGson().fromJson(jsonObject.toString(), SafeType.class);
                        // The cast assumes that getData returns an ArrayList; the list is kept in
                        // datatype as well as handed to the adapter.
                        datatype = (ArrayList<SafeType.SafeData>) safeType.getData();
                        adapter.setTicketType(datatype);
                    } else {
                        ToastUtils.show(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON shows the "request error" prefix plus the parser message.
                    ToastUtils.show("请求出错，" + e.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show("请求出错，" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result data, for example when the calendar closes without setting a result, leaves
        // the date text as it was.
        if (data == null)
            return;
        switch (requestCode) {
            // 1003 is the request code used when CalendarActivity is opened from ll_dateinput.
            case 1003:
                tvDate.setText(data.getStringExtra("dateIn"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed message that would otherwise call querySafe.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void OnSelect(int position) {
        // Row 0 shows one insurer image, and every other position shows the second one.
        if (position == 0) {
            ivInsuranceType.setImageResource(R.drawable.china_pinan);
        } else {
            ivInsuranceType.setImageResource(R.drawable.china_people);
        }
    }

    @OnClick({R.id.ll_dateinput, R.id.ll_reduce, R.id.ll_add, R.id.fl_insurance_pic, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dateinput:
                Intent intent = new Intent(this, CalendarActivity.class);
                intent.putExtra("key", "key");
                startActivityForResult(intent, 1003);
                break;
            case R.id.ll_reduce:
            case R.id.ll_add:
                // 张数至少 1，总价 = 单价 × 张数
                int num = Math.max(1, Integer.parseInt(tvNum.getText().toString()) + (view.getId() == R.id.ll_add ? 1 : -1));
                tvNum.setText(String.valueOf(num));
                // BigDecimal keeps the product exact, so a price extra of "88.5" with 3 tickets
                // shows ¥265.5. The extra must be a numeric string.
                tvTotal.setText("¥" + new BigDecimal(getIntent().getStringExtra("price")).multiply(BigDecimal.valueOf(num)));
                break;
            case R.id.fl_insurance_pic:
                // The first tap opens the insurance list and shows the up arrow; the next tap
                // reverses both.
                if (isclick) {
                    lvInsurance.setVisibility(View.VISIBLE);
                    ivDown.setVisibility(View.GONE);
                    ivUp.setVisibility(View.VISIBLE);
                    isclick = false;
                } else {
                    lvInsurance.setVisibility(View.GONE);
                    ivDown.setVisibility(View.VISIBLE);
                    ivUp.setVisibility(View.GONE);
                    isclick = true;
                }
                break;
            case R.id.bt_submit:
                // paymoney is the displayed total, so it includes the "¥" prefix.
                startActivity(new Intent(this, PaymentOrderActivity.class).putExtra("tourname", tvTourname.getText().toString())
                        .putExtra("paymoney", tvTotal.getText().toString()));
                break;
        }
    }
}
