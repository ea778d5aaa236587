/*
 * Converts between millisecond timestamps, formatted date text and second-based timestamp text,
 * using SimpleDateFormat in the device's default time zone and locale.
 */
package com.hg.superflight.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * 当前时间的毫秒数
     */
    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * 毫秒时间戳按格式转成日期文字，例如 (0, "yyyy-MM-dd") 在 UTC 下为 "1970-01-01"
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        // A pattern SimpleDateFormat cannot read throws IllegalArgumentException, which is not
        // caught here.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 日期文字按格式转成秒级时间戳（文字），解析失败时返回 ""
     */
    public static String date2TimeStamp(String dateStr, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // getTime is in milliseconds, and the division truncates it to whole seconds:
            // "1970-01-01 00:00:10" with "yyyy-MM-dd HH:mm:ss" in UTC gives "10".
            return String.valueOf(sdf.parse(dateStr).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
