/*
 * Runs CalendarActivity's flow with its own layout and answers true when the parent asks isSingle.
 */
package com.hg.superflight.activity;

import com.hg.superflight.R;

/**
 * 旅游日历：只选出发日期，以 RESULT_OK 返回在 "dateIn"
 */
public class TourCalendarActivity extends CalendarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tour_calendar;
    }

    @Override
    protected boolean isSingle() {
        return true;
    }
}
