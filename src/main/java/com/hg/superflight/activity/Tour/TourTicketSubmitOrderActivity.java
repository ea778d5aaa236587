/*
 * Lets the user fill in a scenic ticket order: pick a visit date from CalendarActivity, expand a
 * list of insurance options and choose one, then go on to PaymentOrderActivity. About a second
 * after creation, a Handler message triggers querySafe, which loads the insurance options into
 * TicketSafeAdapter; onDestroy removes that message if it is still pending. The date comes back
 * through onActivityResult under request code 1003. Choosing an option in the adapter calls
 * OnSelect, which swaps the insurance image.
 */
package com.hg.superflight.activity.Tour;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CommonActivity.CalendarActivity;
import com.hg.superflight.adapter.TicketSafeAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.SafeType;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.SuperListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 门票提交界面
 */
@ContentView(R.layout.activity_tourticket_submit_order)
public class TourTicketSubmitOrderActivity extends BaseActivity implements View.OnClickListener, TicketSafeAdapter.OnSelectClickListener {

    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_date)
    private TextView tv_date;
    @ViewInject(R.id.tv_num)
    private TextView tv_num;

    @ViewInject(R.id.ll_dateinput)
    private LinearLayout ll_dateinput;
    @ViewInject(R.id.ll_reduce)
    private LinearLayout ll_reduce;
    @ViewInject(R.id.ll_add)
    private LinearLayout ll_add;
    @ViewInject(R.id.bt_submit)
    private Button bt_submit;
    @ViewInject(R.id.fl_insurance_pic)
    private FrameLayout fl_insurance_pic;
    @ViewInject(R.id.iv_down)
    private ImageView iv_down;
    @ViewInject(R.id.iv_up)
    private ImageView iv_up;
    @ViewInject(R.id.tv_tourname)
    private TextView tv_tourname;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.tv_total)
    private TextView tv_total;
    @ViewInject(R.id.lv_insurance)
    private SuperListView lv_insurance;
    @ViewInject(R.id.iv_crowd)
    private ImageView iv_crowd;
    @ViewInject(R.id.iv_insurance_type)
    private ImageView iv_insurance_type;
    /**
     * True while the insurance list is collapsed, so the next tap on the insurance header expands
     * it.
     */
    private boolean isclick = true;

    private TicketSafeAdapter adapter;
    private ArrayList<SafeType.SafeData> datatype;
    /**
     * Set to true by OnSelect when the option at index 0 is chosen.
     */
    private boolean isAgain = false;
    /**
     * Set to true by OnSelect when any option other than index 0 is chosen.
     */
    private  boolean isSelect=false;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1000) {
                querySafe();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
    }

    private void initView() {
        adapter = new TicketSafeAdapter(this);
        lv_insurance.setAdapter(adapter);
        Message msg = new Message();
        msg.arg1 = 1000;
        // The adapter is created above, before this message is posted, so it already exists when
        // querySafe's response arrives about one second later.
        handler.sendMessageDelayed(msg, 1000);

        fl_insurance_pic.setOnClickListener(this);
        ll_dateinput.setOnClickListener(this);
        ll_reduce.setOnClickListener(this);
        ll_add.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        adapter.setOnSelectClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                Intent i = new Intent(this, PaymentOrderActivity.class);
                startActivity(i);
                break;
            case R.id.fl_insurance_pic:
                if (isclick) {
                    lv_insurance.setVisibility(View.VISIBLE);
                    iv_down.setVisibility(View.GONE);
                    iv_up.setVisibility(View.VISIBLE);
                    isclick = false;
                } else {
                    lv_insurance.setVisibility(View.GONE);
                    iv_down.setVisibility(View.VISIBLE);
                    iv_up.setVisibility(View.GONE);
                    isclick = true;
                }
                break;
            case R.id.ll_dateinput:
                Intent intent = new Intent(this, CalendarActivity.class);
                intent.putExtra("key","key");
                // 1003 must match the check in onActivityResult; the "key" extra is passed to
                // CalendarActivity as it is.
                startActivityForResult(intent, 1003);
                break;
            case R.id.ll_reduce:
                showToast("减");
                break;
            case R.id.ll_add:
                showToast("加");
                break;
        }
    }




    private void querySafe() {
        NetWorkUtil.getInstance().getSafeInfo(getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    // The raw text is parsed once to read status, then Gson maps the same text
                    // into SafeType; a body that is not JSON lands in the JSONException branch and
                    // shows a toast.
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        SafeType type = Constant.getGson().fromJson(json.toString(), SafeType.class);

                        // The option list is kept in datatype and handed to the adapter for
                        // display.
                        datatype = (ArrayList<SafeType.SafeData>) type.getData();

                        adapter.setTicketType(datatype);
                    } else {
                        // On a false status the server's msg text is shown and the current list
                        // stays as it was.
                        showToast(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("请求出错，" + e.getMessage());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求出错，" + ex.getMessage());
                LogUtil.d(TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message, so a query still waiting on the one-second
        // delay does not run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Updates the date whenever request 1003 returns an Intent, whatever the result code;
        // tv_date shows the dateIn extra, or nothing if that extra is absent.
        if(data!=null && requestCode==1003){
            tv_date.setText(data.getStringExtra("dateIn"));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void OnSelect(int index) {

        // Index 0 shows one insurer image and sets isAgain; every other index shows the second
        // image and sets isSelect; neither flag is cleared when the choice changes.
        if(index==0){
            iv_insurance_type.setImageResource(R.drawable.china_pinan);
            isAgain = true;
        }else{
            iv_insurance_type.setImageResource(R.drawable.china_people);
            isSelect=true;
        }
    }
}
