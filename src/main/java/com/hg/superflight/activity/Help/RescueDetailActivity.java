/*
 * Collects a rescue or patrol request (event time, location, event type, aircraft and description)
 * and opens StayForHelpActivity once the required fields are filled. The "type" intent extra
 * drives the form. 0 gives the seven-item rescue event list. ZI_RAN_ZAI_HAI (1) retitles the
 * screen, shows the requester row with the stored name and offers a two-item list. The type must
 * be read before initView and initData, because both branch on it. The chosen location comes back
 * through onActivityResult, which swaps the location prompt for the address block that the start
 * button checks.
 */
package com.hg.superflight.activity.Help;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.view.AmountView;
import com.hg.superflight.view.DatePickView.CustomDatePicker;
import com.hg.superflight.view.MyFilletRecView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_rescue_detail)
public class RescueDetailActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.av_people_num)
    private AmountView av_people_num;
    @ViewInject(R.id.fr_start)
    private MyFilletRecView fr_start;//开始
    @ViewInject(R.id.tv_time)
    private TextView tv_time;// 发生时间
    @ViewInject(R.id.rl_choose_location)
    private RelativeLayout rl_choose_location;//选择位置
    @ViewInject(R.id.et_introduction)
    private EditText et_introduction;
    @ViewInject(R.id.sp_type)
    private Spinner sp_type;
    @ViewInject(R.id.sp_plane_type)
    private Spinner sp_plane_type;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.tv_choose_loc)
    private TextView tv_choose_loc;
    @ViewInject(R.id.ll_loc)
    private LinearLayout ll_loc;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.tv_location)
    private TextView tv_location;

    @ViewInject(R.id.tv_request)
    private TextView tv_request;
    @ViewInject(R.id.ll_request)
    private LinearLayout ll_request;

    @ViewInject(R.id.ll_event_type)
    private LinearLayout ll_event_type;
    @ViewInject(R.id.ll_event_time)
    private LinearLayout ll_event_time;

    /**
     * Screen mode from the "type" extra. 0 is the default form and ZI_RAN_ZAI_HAI the alternate
     * one; any other value leaves the event-type spinner without an adapter.
     */
    private int type = 0;
    private final int ZI_RAN_ZAI_HAI = 1;// 自然灾害

    private List<String> type_list;
    private ArrayAdapter<String> type_adapter;
    private List<String> type_list2;
    private ArrayAdapter<String> type_adapter2;
    private List<String> plane_type_list;
    private ArrayAdapter<String> plane_type_adapter;
    private CustomDatePicker mCustomDatePicker;
    /**
     * Set once in initView to the formatted time when the screen was built, and used as the
     * picker's starting selection every time it opens.
     */
    private String currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        type = getIntent().getIntExtra("type", 0);
        initView();
        setLisener();
        initData();
    }

    private void initData() {

        // Each branch builds its own list and adapter, so the event-type spinner shows seven items
        // in mode 0 and two in mode 1.
        if (type == 0) {
            type_list = new ArrayList<>();
            type_list.add("火灾");
            type_list.add("地震");
            type_list.add("海啸");
            type_list.add("台风");
            type_list.add("山体滑坡");
            type_list.add("家中遇险");
            type_list.add("泥石流");
            type_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, type_list);
            type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_type.setAdapter(type_adapter);
        } else if (type == ZI_RAN_ZAI_HAI) {
            title.setText("空中巡航");
            // Fills the requester row with the name kept in DateSharedPreferences; initView is
            // what makes that row visible.
            tv_request.setText(DateSharedPreferences.getInstance().getName(this));
            type_list2 = new ArrayList<>();
            type_list2.add("寻人");
            type_list2.add("观光");
            type_adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, type_list2);
            type_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_type.setAdapter(type_adapter2);
        }
        // The aircraft list is built the same way in every mode.
        plane_type_list = new ArrayList<>();
        plane_type_list.add("直升机");
        plane_type_list.add("民航客机");
        plane_type_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, plane_type_list);
        plane_type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_plane_type.setAdapter(plane_type_adapter);
    }

    private void setLisener() {
        ll_event_time.setOnClickListener(this);
        ll_event_type.setOnClickListener(this);
        rl_choose_location.setOnClickListener(this);
        fr_start.setOnClickListener(this);

    }

    private void initView() {
        fr_start.setColor(Color.parseColor("#07C160"), Color.parseColor("#06AE56"), Color.WHITE)
                .setAngle(5).setText("开始救援");


        av_people_num.setGoods_storage(50);
        av_people_num.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
            }
        });
        // The pattern matches the one the picker bounds use; this same value is passed below as
        // the picker's upper bound.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        currentTime = now;
        // The picker range runs from the fixed 2010 start to now. Its handler writes the chosen
        // time into tv_time, which replaces the placeholder that the start button checks.
        mCustomDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Index 11 skips the 10-character date part and the space, so the field shows
                // "HH:mm" without the date.
                tv_time.setText(time.substring(11));//截取时间
            }
        }, "2010-01-01 00:00", now); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mCustomDatePicker.showSpecificTime(true); // 显示时和分
        mCustomDatePicker.setIsLoop(false); // 不允许循环滚动
        if (type == ZI_RAN_ZAI_HAI) {
            ll_request.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fr_start://开始
                // Checks run in order and stop at the first failure: tv_time still holds the
                // placeholder 未填, then the location prompt is still visible, then the description
                // is empty. The location prompt is hidden only after a location result arrives.
                if (tv_time.getText().equals("未填")) {
                    showToast("请选择发生时间");
                } else if (tv_choose_loc.getVisibility() == View.VISIBLE) {
                    showToast("请选择位置");
                } else if (et_introduction.getText().toString().length() == 0) {
                    showToast("请输入灾害说明");
                }else {
                    startActivity(new Intent(this, StayForHelpActivity.class));
                }
                break;

            case R.id.ll_event_time:
                // Opens the picker preselected at the time captured in initView.
                mCustomDatePicker.show(currentTime);
                break;
            case R.id.rl_choose_location:
                // Passes the screen mode on and uses request code 1, which onActivityResult
                // matches.
                Intent intent = new Intent(this, LocationActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the form unchanged, so the start button keeps asking for a
        // location.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Hiding tv_choose_loc is what lets the start button's location check pass.
                    // The address and coordinate text come from the "address" and "location"
                    // extras.
                    tv_choose_loc.setVisibility(View.GONE);
                    ll_loc.setVisibility(View.VISIBLE);
                    tv_address.setText(data.getStringExtra("address"));
                    tv_location.setText(data.getStringExtra("location"));
                    break;

                default:
                    break;
            }
        }
    }

}
