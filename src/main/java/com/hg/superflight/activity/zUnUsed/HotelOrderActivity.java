/*
 * Runs a hotel-booking order form in which the user picks a room count and an arrival time from
 * two slide-in panels, then submits. Tapping a summary row opens its panel and records it in
 * position. Tapping an option fills the summary text, moves the check icon to that option, closes
 * the panel and resets position to 0. For room counts, it also shows as many guest rows as rooms.
 * onKeyDown reads position so that Back closes whichever panel is open before it leaves the
 * screen.
 */
package com.hg.superflight.activity.zUnUsed;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.PaymentOrderActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_hotel_order)
public class HotelOrderActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.ll_popwindow)
    private LinearLayout ll_popwindow;
    @ViewInject(R.id.rl_popwindow)
    private RelativeLayout rl_popwindow;
    /**
     * Holds the open panel: 0 means none, 1 means the room-count panel and 2 means the
     * arrival-time panel. onClick sets it and onKeyDown reads it.
     */
    private int position = 0;
    /**
     * These are the five room-count option rows, one to five rooms. They are looked up in
     * initView.
     */
    private LinearLayout ll_oneroom;
    private LinearLayout ll_tworoom;
    private LinearLayout ll_threeroom;
    private LinearLayout ll_fourroom;
    private LinearLayout ll_fiveroom;
    /**
     * These are the check icons of the room-count options. Each selection sets exactly one of them
     * VISIBLE and the other four GONE.
     */
    private ImageView iv_one;
    private ImageView iv_two;
    private ImageView iv_three;
    private ImageView iv_four;
    private ImageView iv_five;
    /**
     * These are the five arrival-time option rows, looked up in initView.
     */
    private LinearLayout ll_onetime;
    private LinearLayout ll_twotime;
    private LinearLayout ll_threetime;
    private LinearLayout ll_fourtime;
    private LinearLayout ll_fivetime;
    /**
     * These are the check icons of the arrival-time options. Exactly one is shown after a time is
     * picked.
     */
    private ImageView iv_onetime;
    private ImageView iv_twotime;
    private ImageView iv_threetime;
    private ImageView iv_fourtime;
    private ImageView iv_fivetime;
    private LinearLayout ll_hoteltime;
    @ViewInject(R.id.ll_hotel_time)
    private LinearLayout ll_hotel_time;
    @ViewInject(R.id.rl_hotel_time)
    private RelativeLayout rl_hotel_time;
    @ViewInject(R.id.hoteltime)
    private TextView hoteltime;
    @ViewInject(R.id.et_hotelphone)
    private EditText et_hotelphone;
    @ViewInject(R.id.tv_submitpay)
    private TextView tv_submitpay;
    @ViewInject(R.id.tv_roomnumber)
    private TextView tv_roomnumber;
    /**
     * house1 labels the first guest row, which is never hidden. The rows ll_house2 to ll_house5
     * are toggled together with their separators view_two to view_five.
     */
    private TextView house1;
    private LinearLayout ll_house2;
    private LinearLayout ll_house3;
    private LinearLayout ll_house4;
    private LinearLayout ll_house5;
    private View view_two;
    private View view_three;
    private View view_four;
    private View view_five;
    private LinearLayout ll_hotel_num;
    @ViewInject(R.id.tv_hotelname)
    private TextView tv_hotelname;
    @ViewInject(R.id.rl_hotelorder)
    private RelativeLayout rl_hotelorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before setListener, because setListener attaches listeners to the
        // fields that initView fills. Otherwise those fields are still null and the calls throw.
        super.onCreate(savedInstanceState);
        setTitleBar();
        initView();
        setListener();

    }

    /**
     * Looks up every unannotated view field. The injected fields such as iv_back and tv_submitpay
     * are not assigned here.
     */
    private void initView() {
        ll_oneroom = (LinearLayout) findViewById(R.id.ll_oneroom);
        ll_tworoom = (LinearLayout) findViewById(R.id.ll_tworoom);
        ll_threeroom = (LinearLayout) findViewById(R.id.ll_threeroom);
        ll_fourroom = (LinearLayout) findViewById(R.id.ll_fourroom);
        ll_fiveroom = (LinearLayout) findViewById(R.id.ll_fiveroom);
        ll_hotel_num = (LinearLayout) findViewById(R.id.ll_hotel_num);
        ll_hoteltime = (LinearLayout) findViewById(R.id.ll_hoteltime);
        iv_one = (ImageView) findViewById(R.id.iv_one);
        iv_two = (ImageView) findViewById(R.id.iv_two);
        iv_three = (ImageView) findViewById(R.id.iv_three);
        iv_four = (ImageView) findViewById(R.id.iv_four);
        iv_five = (ImageView) findViewById(R.id.iv_five);
        ll_onetime = (LinearLayout) findViewById(R.id.ll_onetime);
        ll_twotime = (LinearLayout) findViewById(R.id.ll_twotime);
        ll_threetime = (LinearLayout) findViewById(R.id.ll_threetime);
        ll_fourtime = (LinearLayout) findViewById(R.id.ll_fourtime);
        ll_fivetime = (LinearLayout) findViewById(R.id.ll_fivetime);
        house1 = (TextView) findViewById(R.id.house1);
        ll_house2 = (LinearLayout) findViewById(R.id.ll_house2);
        ll_house3 = (LinearLayout) findViewById(R.id.ll_house3);
        ll_house4 = (LinearLayout) findViewById(R.id.ll_house4);
        ll_house5 = (LinearLayout) findViewById(R.id.ll_house5);
        view_two = findViewById(R.id.view_two);
        view_three = findViewById(R.id.view_three);
        view_four = findViewById(R.id.view_four);
        view_five = findViewById(R.id.view_five);

        iv_onetime = (ImageView) findViewById(R.id.iv_onetime);
        iv_twotime = (ImageView) findViewById(R.id.iv_twotime);
        iv_threetime = (ImageView) findViewById(R.id.iv_threetime);
        iv_fourtime = (ImageView) findViewById(R.id.iv_fourtime);
        iv_fivetime = (ImageView) findViewById(R.id.iv_fivetime);
    }

    /*
     * 设置状态栏颜色
     */
    public void setTitleBar() {
        // Turns on the status-bar tint with the primary_order color and asks for dark status-bar
        // mode.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.primary_order);
        tintManager.setStatusBarDarkMode(true, this);
    }

    private void setListener() {
        // This uses the injected iv_back and tv_submitpay fields, so it relies on view injection
        // having already filled them.
        iv_back.setOnClickListener(this);
        tv_submitpay.setOnClickListener(this);
        // Every clickable row routes to the single onClick below. The panel contents and the guest
        // rows get no listener here.
        ll_hotel_num.setOnClickListener(this);
        ll_hoteltime.setOnClickListener(this);
        ll_oneroom.setOnClickListener(this);
        ll_tworoom.setOnClickListener(this);
        ll_threeroom.setOnClickListener(this);
        ll_fourroom.setOnClickListener(this);
        ll_fiveroom.setOnClickListener(this);
        ll_onetime.setOnClickListener(this);
        ll_twotime.setOnClickListener(this);
        ll_threetime.setOnClickListener(this);
        ll_fourtime.setOnClickListener(this);
        ll_fivetime.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Ids that match no case fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // 房间数量
            case R.id.ll_fiveroom:
                // For N rooms, guest rows 1 to N and their separators are shown and the rest are
                // hidden. For example, ll_fiveroom shows rows 2 to 5, while ll_fourroom below
                // shows rows 2 to 4 and hides row 5.
                tv_roomnumber.setText("5间");
                iv_one.setVisibility(View.GONE);
                iv_two.setVisibility(View.GONE);
                iv_three.setVisibility(View.GONE);
                iv_four.setVisibility(View.GONE);
                iv_five.setVisibility(View.VISIBLE);

                house1.setText("入住人1");
                ll_house2.setVisibility(View.VISIBLE);
                view_two.setVisibility(View.VISIBLE);
                ll_house3.setVisibility(View.VISIBLE);
                view_three.setVisibility(View.VISIBLE);
                ll_house4.setVisibility(View.VISIBLE);
                view_four.setVisibility(View.VISIBLE);
                ll_house5.setVisibility(View.VISIBLE);
                view_five.setVisibility(View.VISIBLE);
                // The panel is closed and position is reset after the selection is applied, so the
                // next Back press finishes the activity instead of closing an already hidden
                // panel.
                closePopWindow();
                position = 0;

                break;
            case R.id.ll_fourroom:

                tv_roomnumber.setText("4间");
                iv_one.setVisibility(View.GONE);
                iv_two.setVisibility(View.GONE);
                iv_three.setVisibility(View.GONE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.GONE);

                house1.setText("入住人1");
                ll_house2.setVisibility(View.VISIBLE);
                view_two.setVisibility(View.VISIBLE);
                ll_house3.setVisibility(View.VISIBLE);
                view_three.setVisibility(View.VISIBLE);
                ll_house4.setVisibility(View.VISIBLE);
                view_four.setVisibility(View.VISIBLE);
                ll_house5.setVisibility(View.GONE);
                view_five.setVisibility(View.GONE);
                closePopWindow();
                position = 0;

                break;
            case R.id.ll_threeroom:
                tv_roomnumber.setText("3间");
                iv_one.setVisibility(View.GONE);
                iv_two.setVisibility(View.GONE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.GONE);
                iv_five.setVisibility(View.GONE);

                house1.setText("入住人1");
                ll_house2.setVisibility(View.VISIBLE);
                view_two.setVisibility(View.VISIBLE);
                ll_house3.setVisibility(View.VISIBLE);
                view_three.setVisibility(View.VISIBLE);
                ll_house4.setVisibility(View.GONE);
                view_four.setVisibility(View.GONE);
                ll_house5.setVisibility(View.GONE);
                view_five.setVisibility(View.GONE);
                closePopWindow();
                position = 0;
                break;
            case R.id.ll_tworoom:
                tv_roomnumber.setText("2间");
                iv_one.setVisibility(View.GONE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.GONE);
                iv_four.setVisibility(View.GONE);
                iv_five.setVisibility(View.GONE);

                house1.setText("入住人1");
                ll_house2.setVisibility(View.VISIBLE);
                view_two.setVisibility(View.VISIBLE);
                ll_house3.setVisibility(View.GONE);
                view_three.setVisibility(View.GONE);
                ll_house4.setVisibility(View.GONE);
                view_four.setVisibility(View.GONE);
                ll_house5.setVisibility(View.GONE);
                view_five.setVisibility(View.GONE);
                closePopWindow();
                position = 0;
                break;
            // One room hides every extra guest row and separator, leaving only house1.
            case R.id.ll_oneroom:
                tv_roomnumber.setText("1间");
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.GONE);
                iv_three.setVisibility(View.GONE);
                iv_four.setVisibility(View.GONE);
                iv_five.setVisibility(View.GONE);

                ll_house2.setVisibility(View.GONE);
                view_two.setVisibility(View.GONE);
                ll_house3.setVisibility(View.GONE);
                view_three.setVisibility(View.GONE);
                ll_house4.setVisibility(View.GONE);
                view_four.setVisibility(View.GONE);
                ll_house5.setVisibility(View.GONE);
                view_five.setVisibility(View.GONE);
                closePopWindow();
                position = 0;
                break;
            case R.id.ll_hoteltime:
                // This opens the arrival-time panel and sets position to 2, so that Back closes it
                // first.
                showHotelTime();
                position = 2;
                break;
            // 到达时间
            case R.id.ll_fivetime:
                // Each time option writes its label into hoteltime and shows only its own check
                // icon among iv_onetime to iv_fivetime. It then closes the time panel and resets
                // position.
                hoteltime.setText("18：00之前");
                iv_one.setVisibility(View.GONE);
                iv_two.setVisibility(View.GONE);
                iv_three.setVisibility(View.GONE);
                iv_four.setVisibility(View.GONE);
                iv_five.setVisibility(View.VISIBLE);

                iv_onetime.setVisibility(View.GONE);
                iv_twotime.setVisibility(View.GONE);
                iv_threetime.setVisibility(View.GONE);
                iv_fourtime.setVisibility(View.GONE);
                iv_fivetime.setVisibility(View.VISIBLE);
                closeHotelTime();
                position = 0;
                break;
            case R.id.ll_fourtime:
                hoteltime.setText("16：00之前");
                iv_one.setVisibility(View.GONE);
                iv_two.setVisibility(View.GONE);
                iv_three.setVisibility(View.GONE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.GONE);

                iv_onetime.setVisibility(View.GONE);
                iv_twotime.setVisibility(View.GONE);
                iv_threetime.setVisibility(View.GONE);
                iv_fourtime.setVisibility(View.VISIBLE);
                iv_fivetime.setVisibility(View.GONE);
                closeHotelTime();
                position = 0;
                break;
            case R.id.ll_threetime:
                hoteltime.setText("14：00之前");
                iv_one.setVisibility(View.GONE);
                iv_two.setVisibility(View.GONE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.GONE);
                iv_five.setVisibility(View.GONE);

                iv_onetime.setVisibility(View.GONE);
                iv_twotime.setVisibility(View.GONE);
                iv_threetime.setVisibility(View.VISIBLE);
                iv_fourtime.setVisibility(View.GONE);
                iv_fivetime.setVisibility(View.GONE);
                closeHotelTime();
                position = 0;
                break;
            case R.id.ll_twotime:
                hoteltime.setText("12：00之前");
                iv_one.setVisibility(View.GONE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.GONE);
                iv_four.setVisibility(View.GONE);
                iv_five.setVisibility(View.GONE);

                iv_onetime.setVisibility(View.GONE);
                iv_twotime.setVisibility(View.VISIBLE);
                iv_threetime.setVisibility(View.GONE);
                iv_fourtime.setVisibility(View.GONE);
                iv_fivetime.setVisibility(View.GONE);
                closeHotelTime();
                position = 0;
                break;
            case R.id.ll_onetime:
                hoteltime.setText("9：00之前");
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.GONE);
                iv_three.setVisibility(View.GONE);
                iv_four.setVisibility(View.GONE);
                iv_five.setVisibility(View.GONE);

                iv_onetime.setVisibility(View.VISIBLE);
                iv_twotime.setVisibility(View.GONE);
                iv_threetime.setVisibility(View.GONE);
                iv_fourtime.setVisibility(View.GONE);
                iv_fivetime.setVisibility(View.GONE);
                closeHotelTime();
                position = 0;
                break;
            case R.id.tv_submitpay:
                // Starts PaymentOrderActivity with an Intent that carries no extras. This activity
                // is not finished, so it stays on the back stack.
                Intent intent = new Intent(this, PaymentOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_hotel_num:
                // This opens the room-count panel and sets position to 1. The tapped row is then
                // passed to HideKeyboard from BaseActivity.
                showPopWindow();
                position = 1;
                HideKeyboard(ll_hotel_num);
                break;
        }
    }

    /**
     * 显示房间数量选择PopWindow
     */
    private void showPopWindow() {
        // The outer container rl_popwindow and the inner panel ll_popwindow are both made visible.
        // Only the inner panel runs the popshow_anim entry animation.
        rl_popwindow.setVisibility(View.VISIBLE);
        ll_popwindow.setVisibility(View.VISIBLE);
        Animation inAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.popshow_anim);
        ll_popwindow.startAnimation(inAnimation);
    }

    /**
     * 隐藏房间数量选择PopWindow
     */
    private void closePopWindow() {
        // This mirrors showPopWindow: both containers go to GONE and pophidden_anim is started on
        // the inner panel.
        rl_popwindow.setVisibility(View.GONE);
        ll_popwindow.setVisibility(View.GONE);
        Animation inAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.pophidden_anim);
        ll_popwindow.startAnimation(inAnimation);
    }

    /**
     * 显示时间选择PopWindow
     */
    private void showHotelTime() {
        // The arrival-time panel slides in with push_up_in and is dismissed by closeHotelTime with
        // push_down_out. It uses the same two-container layout as the room panel.
        rl_hotel_time.setVisibility(View.VISIBLE);
        ll_hotel_time.setVisibility(View.VISIBLE);
        Animation inAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.push_up_in);
        ll_hotel_time.startAnimation(inAnimation);
    }

    /**
     * 隐藏时间选择PopWindow
     */
    private void closeHotelTime() {
        rl_hotel_time.setVisibility(View.GONE);
        ll_hotel_time.setVisibility(View.GONE);
        Animation inAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.push_down_out);
        ll_hotel_time.startAnimation(inAnimation);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // With position at 1 or 2, Back only closes that panel and clears position. With position
        // at 0, it finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (position == 1) {
                closePopWindow();
                position = 0;
            } else if (position == 2) {
                closeHotelTime();
                position = 0;
            } else {
                finish();
            }
        }

        // Back is handled here; any other key goes on to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
