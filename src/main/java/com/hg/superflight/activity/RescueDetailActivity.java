/*
 * Builds a rescue report form and, once its checks pass, opens StayForHelpActivity. The int extra
 * "type" picks the string array for the event-type spinner. When type is 1 it also sets the title
 * and fills the requester row with the user's name. The event time reaches tvTime from initData
 * and from the date picker's callback. The location comes back through onActivityResult, and
 * submit later detects it by whether the choose-location prompt is still visible. initView reads
 * type, so the requester row only appears if initData has already run.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.view.AmountView;
import com.hg.superflight.view.DatePickView.CustomDatePicker;
import com.hg.superflight.view.MyFilletRecView;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * 救援详情报单
 */
public class RescueDetailActivity extends BaseActivity {
    @BindView(R.id.sp_type)
    Spinner spType;
    @BindView(R.id.ll_event_type)
    LinearLayout llEventType;
    @BindView(R.id.tv_sn_time)
    AppCompatTextView tvTime;
    @BindView(R.id.ll_event_time)
    LinearLayout llEventTime;
    @BindView(R.id.av_people_num)
    AmountView avPeopleNum;
    @BindView(R.id.sp_plane_type)
    Spinner spPlaneType;
    @BindView(R.id.tv_request)
    TextView tvRequest;
    @BindView(R.id.ll_request)
    LinearLayout llRequest;
    @BindView(R.id.tv_choose_loc)
    TextView tvChooseLoc;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_loc)
    LinearLayout llLoc;
    @BindView(R.id.rl_choose_location)
    RelativeLayout rlChooseLocation;
    @BindView(R.id.et_introduction)
    AppCompatEditText etIntroduction;
    @BindView(R.id.fr_start)
    MyFilletRecView frStart;

    /**
     * Created once in initView, so its latest selectable time stays fixed at the moment the screen
     * was built, even if the screen stays open longer.
     */
    private CustomDatePicker mCustomDatePicker;
    private String currentTime;
    /**
     * Mode read from the launching intent, 0 when the extra is absent; it is also forwarded to
     * LocationActivity so that screen gets the same mode.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rescue_detail;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        // Uses the default locale with minute precision, so the time field starts out showing the
        // current time instead of a placeholder.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tvTime.setText(sdf.format(new Date()));

        ArrayAdapter<String> adapter = null;
        // The two branches build the same adapter type and differ only in which string array fills
        // it; only mode 1 also changes the title and requester name.
        if (type == 0) {
            String[] mRescueDetailType = getResources().getStringArray(R.array.sp_rd_type1);
            ArrayList<String> strings = new ArrayList<>(Arrays.asList(mRescueDetailType));
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, strings);
        } else if (type == 1) {
            setTitle(getString(R.string.air_cruise));
            tvRequest.setText(BaseUtil.getUserName());
            String[] mRescueDetailType = getResources().getStringArray(R.array.sp_rd_type2);
            ArrayList<String> strings = new ArrayList<>(Arrays.asList(mRescueDetailType));
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, strings);
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spType.setAdapter(adapter);

    }

    @Override
    public void initView() {
        frStart.setColor(Color.parseColor("#07C160"), Color.parseColor("#06AE56"), Color.WHITE).setAngle(5).setText(getString(R.string.start_rescue));
        avPeopleNum.setGoodsStorage(50);
        avPeopleNum.setOnAmountChangeListener((amountView, amount) -> {

        });

        // Uses the same pattern as initData, so the picker bound and initial selection match the
        // text already shown in tvTime.
        currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // The picker's callback writes the chosen string straight into tvTime, and currentTime
        // serves as the upper bound of the range.
        mCustomDatePicker = new CustomDatePicker(context, time -> tvTime.setText(time), "2010-01-01 00:00", currentTime);
        mCustomDatePicker.showSpecificTime(1);
        mCustomDatePicker.setIsLoop(false);

        // The requester row is only shown in mode 1; every other mode keeps the visibility set in
        // the layout.
        if (type == 1) {
            llRequest.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the LocationActivity launch below. A cancelled or foreign result
        // leaves the prompt visible, so submit keeps refusing.
        if (resultCode == RESULT_OK && requestCode == 1) {
            tvChooseLoc.setVisibility(View.GONE);
            llLoc.setVisibility(View.VISIBLE);
            tvAddress.setText(data.getStringExtra("address"));
            tvLocation.setText(data.getStringExtra("location"));
        }
    }

    @OnClick({R.id.rl_choose_location, R.id.ll_event_time, R.id.fr_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_event_time:
                // Opens the picker preselected at the time captured in initView, not at the time
                // currently shown in tvTime.
                mCustomDatePicker.show(currentTime);
                break;
            case R.id.rl_choose_location:
                Intent intent = new Intent(context, LocationActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1);
                break;
            case R.id.fr_start:
                // Checks run in the order time, location, description. The first one that fails
                // shows a toast and returns without navigating.
                if (tvTime.getText().equals(getString(R.string.not_sure))) {
                    ToastUtils.show(R.string.please_select_happen_time);
                    return;
                }
                // A location only counts as chosen once onActivityResult has hidden this prompt.
                if (tvChooseLoc.getVisibility() == View.VISIBLE) {
                    ToastUtils.show(R.string.please_select_location);
                    return;
                }
                // Only emptiness is tested, so a description made only of spaces passes.
                if (etIntroduction.getText().toString().length() == 0) {
                    ToastUtils.show(R.string.please_input_info);
                    return;
                }
                baseStartActivity(StayForHelpActivity.class);
                break;
        }
    }
}
