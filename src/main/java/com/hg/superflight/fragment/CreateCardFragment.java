/*
 * Builds a card from a form: card types are loaded over the network into a spinner, start and end
 * days come from a date picker, and the filled form is posted with AddCardApi. The card-type
 * request in initData fills both mList, which backs the spinner, and map, which turns the chosen
 * name into the id that is sent. Each date-row tap sets getDate and rebuilds mCustomDatePicker,
 * and the picker's callback reads getDate to decide which text view gets the day. Submit runs
 * varifyInput first, and the form is cleared only when the response code matches
 * BaseUtil.codeStatus.
 */
package com.hg.superflight.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.activity.CardManageActivity;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.AddCardApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.DatePickView.CustomDatePicker;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 认证卡管理-建卡
 */
public class CreateCardFragment extends BaseFragment<CardManageActivity> {
    @BindView(R.id.et_commodity_name)
    AppCompatEditText etCommodityName;
    @BindView(R.id.et_edit)
    EditText etEdit;
    /**
     * 0/500
     */
    @BindView(R.id.tv_zishu)
    TextView tvZishu;
    /**
     * 起始时间
     */
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    /**
     * 结束时间
     */
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.et_customer_service_mobile)
    EditText etCustomerServiceMobile;
    @BindView(R.id.et_edit2)
    EditText etEdit2;
    /**
     * 0/500
     */
    @BindView(R.id.tv_zishu2)
    TextView tvZishu2;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.sp_card_type)
    Spinner spCardType;


    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;

    @BindView(R.id.ll_valid)
    LinearLayout llValid;
    /**
     * Set by the click handler before the picker opens, so the callback knows its target. While it
     * is still -1, a picked time is written nowhere.
     */
    private int getDate = -1;//-1是没有选择起始时间，也没有选择结束时间，0是选择起始时间，1是选择终止时间
    private CustomDatePicker mCustomDatePicker;
    //当前时间
    private String currentTime;
    /**
     * Both constants are only compared against getDate.
     */
    private final int START_DATE = 0;//起始时间
    private final int END_DATE = 1;//结束时间

    public static CreateCardFragment newInstance() {
        Bundle args = new Bundle();
        CreateCardFragment fragment = new CreateCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rows are appended in response order, so the spinner lists them in that order.
     */
    private List<String> mList = new ArrayList<>();//网络请求来的卡的名称
    /**
     * Maps card name to id. If two entries share a name, the later id wins, so both spinner rows
     * resolve to that one id.
     */
    private Map<String, String> map = new HashMap<>();  //key value

    @Override
    protected void initData() {
        ((GradientDrawable) llValid.getBackground()).setColor(Color.parseColor("#73BDF6"));
        ((GradientDrawable) btnSubmit.getBackground()).setColor(Color.parseColor("#73BDF6"));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        // Formatted with the same "yyyy-MM-dd HH:mm" pattern as the picker bounds, and used as the
        // picker's initial time on every show call.
        currentTime = sdf.format(date);
        mCustomDatePicker = setTimePicker("2010-01-01 00:00", "2100-01-01 00:00");

        // The request is asynchronous. Until it succeeds the spinner has no items, and varifyInput
        // rejects submit because getSelectedItem is null.
        getAuthorizedCardType();

        etEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows only the current length, so 12 typed characters display "12/500".
                tvZishu.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etEdit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                tvZishu2.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_card;
    }

    private CustomDatePicker setTimePicker(String startTime, String endTime) {


        // The callback keeps the first ten characters of the picked time, the yyyy-MM-dd part, so
        // the hour and minute are dropped from the display.
        mCustomDatePicker = new CustomDatePicker(getActivity(), (time) -> {
            if (getDate == START_DATE) {//起始时间
                tvStartDate.setText(time.substring(0, 10));
                // Black text replaces the placeholder styling once a real day is shown.
                tvStartDate.setTextColor(getResources().getColor(android.R.color.black));
            } else if (getDate == END_DATE) {//终结时间
                tvEndDate.setText(time.substring(0, 10));
                tvEndDate.setTextColor(getResources().getColor(android.R.color.black));
            }
        }, startTime, endTime);//设置开始时间和结束时间
        mCustomDatePicker.showSpecificTime(2);
        mCustomDatePicker.setIsLoop(false);
        return mCustomDatePicker;
    }

    @OnClick({R.id.btn_submit, R.id.ll_end_date, R.id.ll_start_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // varifyInput has already shown a toast for the first missing field, so nothing
                // more is done here.
                if (!varifyInput()) {
                    break;
                }
                String name = etCommodityName.getText().toString();
                String story_des = etEdit.getText().toString();
                String phoneService = etCustomerServiceMobile.getText().toString();
                String story_real_info = etEdit2.getText().toString();
                String money = etDiscount.getText().toString();
                // This stays "" if no map key equals the spinner text. Otherwise the scan leaves
                // the id of the matching name.
                String typeId = "";
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (spCardType.getSelectedItem().toString().equals(entry.getKey())) {
                        typeId = entry.getValue();
                    }
                }

                // Only the day is displayed, so both ends are sent at midnight as "yyyy-MM-dd
                // 00:00:00".
                submitForm(name, story_des, tvStartDate.getText().toString() + " 00:00:00", tvEndDate.getText().toString() + " 00:00:00"
                        , phoneService, story_real_info, money, typeId);


                break;
            case R.id.ll_end_date:
                // The end picker does not open while the start text still equals this literal,
                // because its lower bound is built from that text.
                if ("起始时间".equals(tvStartDate.getText().toString())) {
                    return;
                }
                getDate = END_DATE;
                // The picker is rebuilt with the chosen start day as its lower bound, so the end
                // date cannot fall before it. This replaces mCustomDatePicker, and later
                // start-date taps rebuild it with the default range.
                mCustomDatePicker = setTimePicker(tvStartDate.getText().toString() + " 00:00", "2100-01-01 00:00");
                mCustomDatePicker.show(currentTime);
                break;
            case R.id.ll_start_date:
                // Rebuilding with the default range drops any narrower lower bound left over from
                // an earlier end-date tap.
                getDate = START_DATE;
                mCustomDatePicker = setTimePicker("2010-01-01 00:00", "2100-01-01 00:00");
                mCustomDatePicker.show(currentTime);
                break;
        }
    }

    /**
     * 表单验证
     */
    private boolean varifyInput() {

        // The checks run in a fixed order, and the first failing one shows its toast and stops the
        // rest.
        if (TextUtils.isEmpty(etCommodityName.getText().toString())) {
            ToastUtils.show(R.string.please_input_business_name);
            return false;
        }
        if (TextUtils.isEmpty(etEdit.getText().toString())) {
            ToastUtils.show(R.string.please_input_conditions);
            return false;
        }
        if (TextUtils.isEmpty(etCustomerServiceMobile.getText().toString())) {
            ToastUtils.show(R.string.customer_service_hint);
            return false;
        }
        if (TextUtils.isEmpty(etEdit2.getText().toString())) {
            ToastUtils.show(R.string.please_input_instructions_for_collection);
            return false;
        }
        if (TextUtils.isEmpty(etDiscount.getText().toString())) {
            ToastUtils.show(R.string.payment_money_hint);
            return false;
        }
        // The layout's placeholder is "起始时间"; clearAll puts back R.string.start_time.
        if ("起始时间".equals(tvStartDate.getText().toString())
                || getString(R.string.start_time).equals(tvStartDate.getText().toString())) {
            ToastUtils.show("请选择起始时间");
            return false;
        }
        // The end text is compared only against the R.string.end_time resource value.
        if (getString(R.string.end_time).equals(tvEndDate.getText().toString())) {
            ToastUtils.show("请选择结束时间");
            return false;
        }
        // This catches a spinner whose card types have not loaded, or whose response held no
        // entries.
        if (spCardType.getSelectedItem() == null || TextUtils.isEmpty(spCardType.getSelectedItem().toString())) {
            ToastUtils.show(R.string.permission_deny);
            return false;
        }
        return true;
    }

    /**
     * 提交表单
     */
    private void submitForm(String name, String story_des, String start, String end
            , String phoneService, String story_real_info, String money, String id) {
        EasyHttp.post(this)
                .api(new AddCardApi(name, story_des, start, end, phoneService, story_real_info, money, id))
                .request(new HttpCallback<BeanPublic>(this) {
                    @Override
                    public void onSucceed(BeanPublic bp) {
                        super.onSucceed(bp);
                        // When the code differs from BaseUtil.codeStatus, the typed input is kept
                        // so the user can retry.
                        if (bp.getCode() == BaseUtil.codeStatus) {
                            clearAll();
                            ToastUtils.show(R.string.have_submited);
                        }
                    }
                });

    }

    /**
     * 提交完成后清空当前界面数据
     */
    private void clearAll() {
        // Clearing the two long-text fields makes their watchers reset the counters to "0/500".
        // The spinner choice and getDate are not reset.
        etCommodityName.setText("");
        etEdit.setText("");

        tvStartDate.setText(getString(R.string.start_time));
        tvEndDate.setText(getString(R.string.end_time));
        etCustomerServiceMobile.setText("");
        etEdit2.setText("");

        etDiscount.setText("");
    }


    /**
     * Each successful call appends to mList and map without clearing them first.
     */
    public void getAuthorizedCardType() {
        NetWorkUtil.getInstance().getAuthorizedCardType(BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    // Entries are read only when "status" is true, and each array element is cast
                    // to JSONObject.
                    if (object.optBoolean("status")) {
                        JSONArray distinct = object.optJSONArray("data");
                        for (int i = 0; i < distinct.length(); i++) {
                            JSONObject object1 = (JSONObject) distinct.get(i);
                            mList.add(object1.optString("name"));
                            map.put(object1.optString("name"), object1.optString("id"));
                        }

                        // The adapter is built once, after the loop, so the spinner shows the
                        // whole list at once.
                        spCardType.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mList));

                    }
                } catch (JSONException e) {
                    // On malformed JSON, rows parsed before the bad one are in mList, but no
                    // adapter is set, so the spinner stays empty.
                    e.printStackTrace();
                }
            }

            // Errors and cancellation show nothing, and the spinner stays empty, so submit stays
            // blocked by varifyInput.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
