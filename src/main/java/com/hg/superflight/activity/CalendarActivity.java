/*
 * Builds six month grids, starting with the current month, by adding title, header, row and cell
 * views straight into llCalendar from initView. Dates are yyyy-MM-dd strings and are compared as
 * strings, so earlier days are greyed and get no click listener. Each clickable cell calls
 * onDayClick. In single mode that returns at once. Otherwise the check-in date and its cell are
 * held in fields until a later date is tapped, and finishWith builds the result Intent and closes.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日历：从本月起按月列出日期，今天以前的不能选，日期格式 yyyy-MM-dd。
 * 带 "key" 参数打开时选一天，以 RESULT_OK 返回在 "dateIn"；不带时先选入住、再选离店，
 * 返回 "dateIn" 和 "dateOut"（酒店详情页）
 */
public class CalendarActivity extends BaseActivity {

    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;

    /**
     * Number of month grids built, counting the current month as the first.
     */
    private static final int MONTHS = 6;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Year, month and day all have a fixed width with zero padding, so comparing two formatted
     * strings gives the same order as comparing the dates.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Read once from isSingle() in initView, before any cell can be clicked.
     */
    private boolean single;
    // 选日期段时已选的入住日期和它的格子
    private String dateIn;
    /**
     * Kept so its highlight can be cleared when another day replaces it as check-in.
     */
    private TextView dateInView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    /**
     * 只选一天
     */
    protected boolean isSingle() {
        // Only the presence of the "key" extra matters; its value is never read.
        return getIntent().hasExtra("key");
    }

    @Override
    protected void initView() {
        single = isSingle();
        // The string comparison in addMonth assumes date() gives today in the same yyyy-MM-dd form
        // as format.
        String today = date();
        Calendar month = Calendar.getInstance();
        // addMonth reads the weekday of this day to count leading blanks. Starting on day 1 also
        // makes each add(MONTH, 1) land on the first of the next month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < MONTHS; i++) {
            addMonth(month, today);
            month.add(Calendar.MONTH, 1);
        }
    }

    @Override
    protected void initData() {
    }

    private void addMonth(Calendar month, String today) {
        // Calendar.MONTH is zero-based, hence the +1.
        TextView title = newCell(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        title.setPadding(0, 24, 0, 12);
        llCalendar.addView(title);
        LinearLayout row = newRow();
        for (String day : WEEK) {
            row.addView(newCell(day), cellParams());
        }
        // Cloned so that setting DAY_OF_MONTH below leaves the caller's calendar on day 1 for its
        // next add.
        Calendar day = (Calendar) month.clone();
        // Counts the empty cells before day 1 under the Sunday-first header. SUNDAY is 1, so a
        // month that starts on a Wednesday (4) gets 3 blanks.
        int blank = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Cell i falls in column i % 7, and every seventh cell starts a new row. With 3 blanks and
        // 30 days there are 33 cells in 5 rows, and the last row holds 5 cells until it is padded
        // below.
        for (int i = 0; i < blank + days; i++) {
            if (i % 7 == 0) {
                row = newRow();
            }
            TextView cell = newCell(i < blank ? "" : String.valueOf(i - blank + 1));
            if (i >= blank) {
                day.set(Calendar.DAY_OF_MONTH, i - blank + 1);
                // Formatted per cell and captured by the click lambda, so each cell reports its
                // own date.
                String date = format.format(day.getTime());
                // Today compares equal rather than less, so it stays selectable.
                if (date.compareTo(today) < 0) {
                    cell.setTextColor(Color.LTGRAY);
                } else {
                    cell.setOnClickListener(v -> onDayClick(date, (TextView) v));
                }
            }
            row.addView(cell, cellParams());
        }
        // 补齐最后一行，让每格一样宽
        while (row.getChildCount() < 7) {
            row.addView(newCell(""), cellParams());
        }
    }

    /**
     * Handles a tap on a selectable day. In single mode it returns the date as dateIn with no
     * dateOut. In range mode the first tap, or any tap on or before the current check-in, sets the
     * check-in; a strictly later tap finishes.
     */
    private void onDayClick(String date, TextView cell) {
        if (single) {
            finishWith(date, null);
        } else if (dateIn == null || date.compareTo(dateIn) <= 0) {
            // Restarting the selection: the old check-in cell loses its highlight before the new
            // one is stored and coloured.
            if (dateInView != null) {
                dateInView.setBackgroundColor(Color.TRANSPARENT);
            }
            dateIn = date;
            dateInView = cell;
            cell.setBackgroundColor(Color.parseColor("#FFB74D"));
            ToastUtils.show("请选择离店日期");
        } else {
            // For example, with check-in on day 10, tapping day 12 returns dateIn day 10 and
            // dateOut day 12, while tapping day 10 again only re-selects it.
            finishWith(dateIn, date);
        }
    }

    private void finishWith(String in, String out) {
        Intent data = new Intent();
        data.putExtra("dateIn", in);
        // In single mode dateOut is left out of the Intent altogether.
        if (out != null) {
            data.putExtra("dateOut", out);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Appended to llCalendar at once, so rows stack in creation order under the month title.
        llCalendar.addView(row);
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(this);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        return cell;
    }

    private static LinearLayout.LayoutParams cellParams() {
        // Zero width with weight 1 makes each cell in a row take an equal share of the width.
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    }
}
