/*
 * Dialog with five NumberPicker wheels that edit one shared Calendar, selectedTime, kept between
 * startTime and endTime. show parses the initial time and calls clampAndShow, which clamps
 * selectedTime and then sets each wheel's range and value. Any wheel change goes to
 * onPickerChanged, which rebuilds selectedTime from all the wheels and calls clampAndShow again.
 * OK formats selectedTime back to yyyy-MM-dd HH:mm for the handler.
 */
package com.hg.superflight.view.DatePickView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.hg.superflight.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择框：年、月、日（可选时、分）五个滚轮，只能选开始时间和结束时间之间的时间。
 * 时间的格式都是 yyyy-MM-dd HH:mm，确定后把选中的时间交给 ResultHandler
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler handler;
    private final Calendar startTime;
    private final Calendar endTime;
    private final Calendar selectedTime = Calendar.getInstance();
    /**
     * Applied to the wheels only inside clampAndShow, so a change after show takes effect the next
     * time a wheel moves.
     */
    private boolean isLoop = true;

    private final Dialog datePickerDialog;
    private final NumberPicker year_pv, month_pv, day_pv, hour_pv, minute_pv;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        startTime = parse(startDate);
        endTime = parse(endDate);

        datePickerDialog = new Dialog(context, R.style.my_dialog_style);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setContentView(R.layout.custom_date_picker);
        Window window = datePickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        year_pv = datePickerDialog.findViewById(R.id.np_year);
        month_pv = datePickerDialog.findViewById(R.id.np_month);
        day_pv = datePickerDialog.findViewById(R.id.np_day);
        hour_pv = datePickerDialog.findViewById(R.id.np_hour);
        minute_pv = datePickerDialog.findViewById(R.id.np_minute);
        // The year wheel keeps the default formatter; the other wheels show two digits, e.g. 5 as
        // 05.
        NumberPicker.Formatter twoDigits = value -> String.format(Locale.CHINA, "%02d", value);
        for (NumberPicker picker : new NumberPicker[]{month_pv, day_pv, hour_pv, minute_pv}) {
            picker.setFormatter(twoDigits);
        }
        for (NumberPicker picker : new NumberPicker[]{year_pv, month_pv, day_pv, hour_pv, minute_pv}) {
            // Blocking descendant focus keeps the wheels' inner text fields from taking focus and
            // opening the keyboard.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onPickerChanged());
        }

        datePickerDialog.findViewById(R.id.no).setOnClickListener(v -> datePickerDialog.dismiss());
        datePickerDialog.findViewById(R.id.ok).setOnClickListener(v -> {
            handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selectedTime.getTime()));
            datePickerDialog.dismiss();
        });
    }

    private static Calendar parse(String time) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
            return calendar;
        } catch (ParseException e) {
            // A start, end or initial time in any other format makes the constructor or show throw
            // IllegalArgumentException.
            throw new IllegalArgumentException("时间格式应为 " + FORMAT + "：" + time, e);
        }
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        // Hidden wheels still feed selectedTime, so with only the date shown, the hour and minute
        // stay those set by the initial time or by a bound.
        hour_pv.setVisibility(show ? View.VISIBLE : View.GONE);
        minute_pv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示方式：1 显示年月日时分，2 只显示年月日
     */
    public void showSpecificTime(int type) {
        showSpecificTime(type == 1);
    }

    /**
     * 滚轮是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * 弹出选择框，滚轮停在 time（超出范围时停在最近的一端）
     */
    public void show(String time) {
        selectedTime.setTimeInMillis(parse(time).getTimeInMillis());
        clampAndShow();
        datePickerDialog.show();
    }

    private void onPickerChanged() {
        int year = year_pv.getValue();
        // Calendar months run 0 to 11, while the month wheel shows 1 to 12.
        int month = month_pv.getValue() - 1;
        // Moving to a shorter month keeps the day within that month, e.g. 31 March -> 30 April.
        Calendar firstOfMonth = Calendar.getInstance();
        // clear drops the previous fields, so the maximum is computed for the chosen month alone.
        firstOfMonth.clear();
        firstOfMonth.set(year, month, 1);
        int day = Math.min(day_pv.getValue(), firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Clearing also zeroes seconds and milliseconds, which matches the minute precision of the
        // parsed bounds.
        selectedTime.clear();
        selectedTime.set(year, month, day, hour_pv.getValue(), minute_pv.getValue());
        clampAndShow();
    }

    /**
     * 把选中的时间限制在开始和结束之间，再按它设置各滚轮的范围和位置
     */
    private void clampAndShow() {
        if (selectedTime.before(startTime)) {
            selectedTime.setTimeInMillis(startTime.getTimeInMillis());
        } else if (selectedTime.after(endTime)) {
            selectedTime.setTimeInMillis(endTime.getTimeInMillis());
        }
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        NumberPicker[] pickers = {year_pv, month_pv, day_pv, hour_pv, minute_pv};
        // A field's range is narrowed by a bound only while all larger fields equal that bound's.
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            // For example, with start 2020-03-15 10:00 and a selection in May 2020, the year
            // minimum is 2020 and the month minimum is 3, both from start. After month 5 differs
            // from 3, atStart is false, so the day minimum is 1 from getActualMinimum.
            int min = atStart ? startTime.get(field) : selectedTime.getActualMinimum(field);
            int max = atEnd ? endTime.get(field) : selectedTime.getActualMaximum(field);
            NumberPicker picker = pickers[i];
            // The minimum is dropped to 0 before the maximum and then the real minimum are set, so
            // a new range such as 1–15 can follow an old one such as 20–31 without the minimum
            // ever being above the maximum.
            picker.setMinValue(0);
            picker.setMaxValue(max + offset);
            picker.setMinValue(min + offset);
            picker.setValue(selectedTime.get(field) + offset);
            picker.setWrapSelectorWheel(isLoop);
            // Once a larger field differs from a bound, every smaller field gets its full natural
            // range on that side.
            atStart = atStart && selectedTime.get(field) == startTime.get(field);
            atEnd = atEnd && selectedTime.get(field) == endTime.get(field);
        }
    }
}
