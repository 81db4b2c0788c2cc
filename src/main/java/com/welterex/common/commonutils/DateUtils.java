/*
 * Formats and parses calendar dates as strings in the default time zone. Each public method builds
 * its own SimpleDateFormat per call, so no formatter is shared between threads. isDateInRange
 * relies on parseDate to accept the scanned date in two compact shapes, then compares it with
 * dash-separated bounds. The string getters print the stack trace and return null on failure,
 * isDateInRange reports and returns false, and parseDate throws ParseException for its caller.
 */
package com.welterex.common.commonutils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DateUtils {
    public static final int ZERO = 0;


    private final static ThreadLocal<SimpleDateFormat> dateFormatYMDHMS = new ThreadLocal<SimpleDateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };
    private final static ThreadLocal<SimpleDateFormat> dateFormatYMD = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    public static String getCurrentDate() {
        String currentTime = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            Date curDate = new GregorianCalendar().getTime();
            currentTime = formatter.format(curDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is null only if formatting threw; otherwise it holds today's date as yyyy/MM/dd in
        // the default zone.
        return currentTime;
    }

    public static String getDateAfterDays(int afterDays) {
        String currentTime = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            Calendar ca = new GregorianCalendar();
            // Calendar.add carries across month and year ends, and a negative afterDays moves
            // backwards.
            ca.add(Calendar.DATE, afterDays);
            Date curDate = ca.getTime();
            currentTime = formatter.format(curDate);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return currentTime;
    }

    public static int getCurrentYear() {
        Calendar currentTime = Calendar.getInstance();
        return currentTime.get(Calendar.YEAR);
    }

    public static String formatDateTime(long timeMillis) {
        // timeMillis is read as epoch milliseconds and rendered in the default time zone on a
        // 24-hour clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(timeMillis));
    }


    /**
     * 判断日期是否在范围内
     *
     * @param scantime  要判断的日期，格式为 yyyyMMdd 或 yyyy/MM/dd
     * @param startTime 开始时间，格式为 yyyy-MM-dd
     * @param endTime   结束时间，格式为 yyyy-MM-dd
     * @return 如果在范围内返回true，否则返回false
     */
    public static boolean isDateInRange(String scantime, String startTime, String endTime) {
        try {
            // 解析当前日期
            Date currentDate = parseDate(scantime);

            // 设置统一的日期格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Both bounds are inclusive and all three dates fall at midnight, so a scantime on the
            // same day as endTime equals end and passes.
            Date begin = sdf.parse(startTime);
            Date end = sdf.parse(endTime);

            // 判断是否在范围内
            return !currentDate.before(begin) && !currentDate.after(end);

        } catch (ParseException e) {
            System.err.println("日期格式错误: " + e.getMessage());
            return false;
        } catch (Exception e) {
            // This also catches runtime errors such as a null startTime or endTime, so every
            // failure maps to false instead of propagating.
            System.err.println("处理日期时发生错误: " + e.getMessage());
            return false;
        }
    }

    //解析日期字符串
    public static Date parseDate(String dateStr) throws ParseException {
        // Null, empty and blank input is rejected up front, so the regex checks below never see
        // null.
        if (dateStr == null || dateStr.trim().isEmpty()) {
            throw new ParseException("日期字符串不能为空", 0);
        }
        try {
            dateStr = dateStr.trim();

            // 尝试解析不同格式
            if (dateStr.matches("\\d{8}")) {
                // 如果是8位数字，尝试 yyyyMMdd 格式
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                // SimpleDateFormat is lenient by default, so an out-of-range field such as month
                // 13 rolls into the following year instead of failing.
                return sdf.parse(dateStr);
            } else if (dateStr.matches("\\d{4}/\\d{2}/\\d{2}")) {
                // 如果是 yyyy/MM/dd 格式
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                return sdf.parse(dateStr);
            }
        } catch (ParseException e) {
            // The parser's message and error offset are replaced by a fixed message at offset 0.
            throw new ParseException("抓换错误",0);
        }
        // This is reached when neither pattern matches, for example yyyy-MM-dd or a 7-digit
        // string.
        throw new ParseException("不支持的日期格式，请使用yyyyMMdd或yyyy/MM/dd格式", 0);
    }
}
