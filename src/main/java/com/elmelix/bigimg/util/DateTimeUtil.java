/*
 * Formats, parses and compares dates through a set of shared SimpleDateFormat patterns and a few
 * millisecond span constants. The parsing helpers catch ParseException, print it, and fall back to
 * a fixed result: an empty string, false, -1 or the current time, depending on the method. The gap
 * methods read yyyy-MM-dd HH:mm:ss text. The span, comparison and field readers read yyyy年MM月dd日
 * text, either directly or through get_s2c. The helpers that take a Calendar change the instance
 * they are given.
 */
package com.elmelix.bigimg.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间的相关工具类
 */
public class DateTimeUtil
{
    public final static SimpleDateFormat date_Format_In = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss");
    public final static SimpleDateFormat date_Format_ymdhm = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    public final static SimpleDateFormat date_Format_ymdhms = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    public final static SimpleDateFormat date_Format_timestamp = new SimpleDateFormat(
            "yyyyMMddHHmmss");
    public final static SimpleDateFormat date_Format_ymd = new SimpleDateFormat(
            "yyyy年MM月dd日");
    public final static SimpleDateFormat date_Format_ymd_2 = new SimpleDateFormat(
            "yyyy-MM-dd");
    public final static SimpleDateFormat date_Format_ymd_p = new SimpleDateFormat(
            "yyyy.MM.dd");
    public final static SimpleDateFormat date_Format_ym_c = new SimpleDateFormat(
            "yyyy年MM月");
    public final static SimpleDateFormat date_Format_md_c = new SimpleDateFormat(
            "MM月dd日");
    public final static SimpleDateFormat date_Format_md_p = new SimpleDateFormat(
            "MM.dd");
    /**
     * These spans are in milliseconds. month is fixed at 31 days and year at 12 such months (372
     * days), so getTimeFormatText counts these fixed units rather than calendar months or years.
     */
    private static final long day = 24*60*60*1000L;
    private static final long month = 31*day;
    private static final long year = 12*month;
    private static final long hour = 60*60*1000;
    private static final long minute = 60*1000;

    /**
     * 获取距今的时间跨度：几年，几个月，几天（不足一天按1天）
     *
     * @param dateStr 传入日期，格式 yyyy年MM月dd日
     * @return 解析失败时返回空字符串
     */
    public static String getTimeFormatText(String dateStr)
    {
        Date date = null;
        try
        {
            date = date_Format_ymd.parse(dateStr);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        if (date == null)
        {
            return "";
        }
        // diff is positive when the date lies in the past. A future date gives a negative diff,
        // which passes none of the checks below and ends at the 1天 fallback.
        long diff = new Date().getTime() - date.getTime();

        // The checks run from the largest unit down, use strict comparisons, and truncate the
        // quotient. A 400-day gap gives 1年, 40 days gives 1个月, exactly 31 days gives 31天, and half
        // a day reaches the final 1天.
        if (diff > year)
        {
            return diff / year + "年";
        }
        if (diff > month)
        {
            return diff / month + "个月";
        }
        if (diff > day)
        {
            return diff / day + "天";
        }
        return 1+"天";
    }

    public static String getData_D2S_ymd(Date date)
    {
        // A null date formats today instead.
        if (date == null)
        {
            date = new Date();
        }
        return date_Format_ymd.format(date);
    }

    public static String timestamp2Date(String time)
    {
        String returnVaule = "";
        // A 13-character string is read as milliseconds and anything else as seconds; both are
        // formatted as yyyy-MM-dd. Non-numeric text throws NumberFormatException, and so does a
        // seconds value outside int range.
        if (time.length() == 13)
        {
            returnVaule = date_Format_ymd_2
                    .format(new Date(Long.parseLong(time)));
        } else
        {
            int iSecond = Integer.parseInt(time);
            long lSecond = 1000L;
            // Multiplying by the long 1000L widens the product to long, so 1700000000 seconds
            // becomes 1700000000000 milliseconds without int overflow.
            returnVaule = date_Format_ymd_2.format(new Date(iSecond * lSecond));
        }
        return returnVaule;
    }

    /**
     * 获得当前日期的time
     *
     * @return yyyy-MM-dd HH:mm:ss类型的String
     */
    public static String getCurrentTime()
    {
        Date date = new Date(System.currentTimeMillis());
        return date_Format_ymdhms.format(date);
    }

    /**
     * 获得当前日期的time
     *
     * @return yyyyMMddHHmmss类型的String
     */
    public static String getCurrentTimeTimestamp()
    {
        Date date = new Date(System.currentTimeMillis());
        return date_Format_timestamp.format(date);
    }

    /**
     * 获得当前日期的yyyy年MM月dd日
     */
    public static String getCurrentTime_ymd()
    {
        Date date = new Date(System.currentTimeMillis());
        return date_Format_ymd.format(date);
    }

    /**
     * 获得当前日期的yyyy年MM月
     */
    public static String getCurrentTime_ym_c()
    {
        Date date = new Date(System.currentTimeMillis());
        return date_Format_ym_c.format(date);
    }

    /**
     * 判断两个String日期的先后，end不早于start时返回true
     */
    public static boolean compareTwoTime(String start, String end){
        boolean result = false;
        try
        {
            Date startDate = date_Format_ymd.parse(start);
            Date endDate = date_Format_ymd.parse(end);
            // The comparison result is assigned to result directly. Equal dates give true, an
            // earlier end gives false, and a parse failure leaves the initial false.
            if (result = endDate.getTime() - startDate.getTime() >= 0) {
                result = true;
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 日期间隔(天)
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static int getGapCount(String startTime, String endTime)
    {
        // Only startTime is checked here. An unparsable endTime, including empty text, ends in
        // the ParseException branch, which also returns -1.
        if (StringUtil.isEmpty(startTime))
        {
            return -1;
        }
        int days = 0;
        try
        {
            Date d1 = date_Format_ymdhms.parse(startTime);
            Date d2 = date_Format_ymdhms.parse(endTime);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(d1);
            // Both times are cut to midnight so the result counts day boundaries: 23:00 on one day
            // to 01:00 the next gives 1, not 0.
            calendar1.set(Calendar.HOUR_OF_DAY, 0);
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.MILLISECOND, 0);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(d2);
            calendar2.set(Calendar.HOUR_OF_DAY, 0);
            calendar2.set(Calendar.MINUTE, 0);
            calendar2.set(Calendar.SECOND, 0);
            calendar2.set(Calendar.MILLISECOND, 0);
            long millis = calendar2.getTime().getTime()
                    - calendar1.getTime().getTime();
            // The result is endTime minus startTime, so it is negative when endTime is
            // earlier.
            days = (int) (millis / day);
            return days;
        } catch (ParseException e)
        {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 日期间隔(小时)
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static int getGapCountHour(String startTime, String endTime)
    {
        if (StringUtil.isEmpty(startTime))
        {
            return -1;
        }
        int hours = 0;
        try
        {
            Date d1 = date_Format_ymdhms.parse(startTime);
            Date d2 = date_Format_ymdhms.parse(endTime);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(d1);
            // Only seconds and milliseconds are cleared, so minutes still count. 10:59:59 to
            // 12:00:30 becomes 10:59 to 12:00, which is 61 minutes, and integer division turns
            // that into 1 hour.
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.MILLISECOND, 0);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(d2);
            calendar2.set(Calendar.SECOND, 0);
            calendar2.set(Calendar.MILLISECOND, 0);
            long millis = calendar2.getTime().getTime()
                    - calendar1.getTime().getTime();
            hours = (int) (millis / hour);
            return hours;
        } catch (ParseException e)
        {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 日期间隔(分钟)
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static int getGapCountMin(String startTime, String endTime)
    {
        if (StringUtil.isEmpty(startTime))
        {
            return -1;
        }
        int minutes = 0;
        try
        {
            Date d1 = date_Format_ymdhms.parse(startTime);
            Date d2 = date_Format_ymdhms.parse(endTime);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(d1);
            // Seconds are kept, so partial minutes are truncated: 10:00:50 to 10:01:10 is 20
            // seconds and returns 0.
            calendar1.set(Calendar.MILLISECOND, 0);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(d2);
            calendar2.set(Calendar.MILLISECOND, 0);
            long millis = calendar2.getTime().getTime()
                    - calendar1.getTime().getTime();
            minutes = (int) (millis / minute);
            return minutes;
        } catch (ParseException e)
        {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取指定月份的最后一天
     *
     * @param year
     * @param month
     * @return
     */
    public static int getMonthLastDay(int year, int month)
    {
        // month is 1-based here, and 0 returns 0 without touching Calendar.
        if (month == 0)
        {
            return 0;
        }
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        // Setting day 1 stops today's day of month from pushing the chosen month into the next
        // one, for example when today is the 31st and February is chosen. Rolling the date back by
        // one then wraps within that same month to its last day, so February in a leap year gives
        // 29.
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DATE, -1);
        return cal.get(Calendar.DATE);
    }

    public static int getCurrentYear()
    {
        Calendar a = Calendar.getInstance();
        return a.get(Calendar.YEAR);
    }

    /**
     * getYear, getMonth and getDay parse through get_s2c, so unparsable text yields the matching
     * field of the current date.
     */
    public static int getYear(String dateStr)
    {
        return get_s2c(dateStr).get(Calendar.YEAR);
    }

    public static int getCurrentMonth()
    {
        Calendar a = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12; getMonth does the same.
        return a.get(Calendar.MONTH) + 1;
    }

    public static int getMonth(String dateStr)
    {
        return get_s2c(dateStr).get(Calendar.MONTH) + 1;
    }

    public static int getCurDay()
    {
        Calendar a = Calendar.getInstance();
        return a.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDay(String dateStr)
    {
        return get_s2c(dateStr).get(Calendar.DATE);
    }

    /**
     * 获取当前星期
     *
     * @return
     */
    public static int getCurWeek()
    {
        Calendar a = Calendar.getInstance();
        // Calendar numbers the days from 1 for Sunday through 7 for Saturday.
        return a.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 根据当前时间和某个自定义类型获取某个日期
     *
     * @param calendar 当前时间
     * @param type     定义增额类型，如：Calendar.DAY_OF_MONTH
     * @param amount   增加数值，如要取输入日期的前3天、前1个月等
     */
    public static String getDayByDate(Calendar calendar, int type, int amount)
    {
        // The caller's Calendar is moved in place and stays shifted after the call. For example,
        // amount -3 with Calendar.DAY_OF_MONTH gives the date three days earlier.
        calendar.add(type, amount);
        Date date = calendar.getTime();
        return date_Format_ymd.format(date);
    }

    /**
     * 根据当前时间和某个自定义类型获取某个日期
     *
     * @param calendar 当前时间
     * @param type     定义增额类型，如：Calendar.DAY_OF_MONTH
     * @param amount   增加数值，如要取输入日期的前3天、前1个月等
     */
    public static Calendar getCalendarByDate(Calendar calendar, int type, int amount)
    {
        calendar.add(type, amount);
        // This returns the same instance it just changed.
        return calendar;
    }

    /**
     * 将字符串转为时间 格式 yyyy年MM月dd日，解析失败时返回当前时间
     */
    public static Calendar get_s2c(String time)
    {
        Calendar c = null;
        try
        {
            SimpleDateFormat format = date_Format_ymd;
            Date date = format.parse(time);
            c = Calendar.getInstance();
            c.setTime(date);
        } catch (ParseException e)
        {
            e.printStackTrace();
            // On a parse failure it returns a new Calendar set to now, so a bad string reads as
            // the current moment.
            return Calendar.getInstance();
        }
        return c;
    }

}
