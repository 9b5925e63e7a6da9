/*
 * Formats epoch times and compares calendar days, using the device's default time zone and a fresh
 * Calendar on each call. Day checks compare day of month, month and year, so any two times on the
 * same local date match whatever their hour. "Yesterday" is found by moving now back 24 hours.
 */
package com.bravovik.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static String timeStampToStr(long seconds) {
        // Takes seconds, not milliseconds: 1 becomes 1000 ms, which is 1970-01-01 00:00:01 when
        // the default zone is UTC.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(seconds * 1000);
    }

    public static boolean isYesterDay(Date date) {
        Calendar instance = Calendar.getInstance();
        // Moves now back by exactly 86,400,000 ms (24 hours); the local date of that instant
        // counts as yesterday.
        instance.setTimeInMillis(instance.getTimeInMillis() - 86400000L);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(date);
        return instance.get(Calendar.DAY_OF_MONTH) == instance2.get(Calendar.DAY_OF_MONTH) && instance.get(Calendar.MONTH) == instance2.get(Calendar.MONTH) && instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR);
    }

    public static boolean isToday(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(date);
        return instance.get(Calendar.DAY_OF_MONTH) == instance2.get(Calendar.DAY_OF_MONTH) && instance.get(Calendar.MONTH) == instance2.get(Calendar.MONTH) && instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR);
    }

    public static boolean isToday(long millis) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(new Date(millis));
        return instance.get(Calendar.DAY_OF_MONTH) == instance2.get(Calendar.DAY_OF_MONTH) && instance.get(Calendar.MONTH) == instance2.get(Calendar.MONTH) && instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR);
    }

    public static boolean isYesterDay(long millis) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(instance.getTimeInMillis() - 86400000L);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(new Date(millis));
        return instance.get(Calendar.DAY_OF_MONTH) == instance2.get(Calendar.DAY_OF_MONTH) && instance.get(Calendar.MONTH) == instance2.get(Calendar.MONTH) && instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR);
    }

    /**
     * Both dates are read in the same default zone, so 23:59 and 00:01 the next day count as
     * different days though they are two minutes apart.
     */
    public static boolean isSameDay(Date date, Date date2) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(date2);
        return instance.get(Calendar.DAY_OF_MONTH) == instance2.get(Calendar.DAY_OF_MONTH) && instance.get(Calendar.MONTH) == instance2.get(Calendar.MONTH) && instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR);
    }

    public static boolean isSameDay(long millis, long millis2) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(millis);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(millis2);
        return instance.get(Calendar.DAY_OF_MONTH) == instance2.get(Calendar.DAY_OF_MONTH) && instance.get(Calendar.MONTH) == instance2.get(Calendar.MONTH) && instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR);
    }

    public static Date parseDate(String millis) {
        // Null or empty input gives null rather than failing; other non-numeric text makes
        // Long.parseLong throw NumberFormatException.
        if (TextUtils.isEmpty(millis)) {
            return null;
        }
        // The string is read as epoch milliseconds, e.g. "0" gives the epoch instant.
        return new Date(Long.parseLong(millis));
    }
}
