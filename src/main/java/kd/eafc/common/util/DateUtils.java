/*
 * Date formatting, strict parsing and calendar-based period boundaries. Formatting and parsing
 * create a new SimpleDateFormat per call. The period methods build a Calendar in the default time
 * zone through getCalendar, move it to a 0-based month, then set the time with startOfDay
 * (00:00:00.000) or endOfDay (23:59:59.000).
 */
package kd.eafc.common.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 默认日期格式
     */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd";

    /**
     * parseDate 依次尝试的格式
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "yyyyMMddHHmmss", "yyyyMMdd", "yyyy-MM", "yyyy年MM月dd日"};

    /**
     * 按 yyyy-MM-dd 格式化
     */
    public static String format(Date date) {
        return format(date, DEFAULT_PATTERN);
    }

    public static String format(Date date, String pattern) {
        // A new formatter each time avoids sharing SimpleDateFormat, which is not thread-safe; a
        // null date throws here, unlike formatDate.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 格式化日期，args[0] 为格式，缺省为 yyyy-MM-dd；日期为 null 时返回空串
     */
    public static String formatDate(Date date, Object... args) {
        if (date == null) {
            return "";
        }
        // A null varargs array, no argument or a null first argument all fall back to yyyy-MM-dd.
        String pattern = args != null && args.length > 0 && args[0] != null ? args[0].toString() : DEFAULT_PATTERN;
        return format(date, pattern);
    }

    /**
     * 当前时间按格式输出，如 getDate("yyyyMMdd")
     */
    public static String getDate(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * 转为日期：Date 原样返回，字符串按常用格式依次解析，解析不了返回 null
     */
    public static Date parseDate(Object value) {
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value == null) {
            return null;
        }
        String str = value.toString().trim();
        // Longer patterns come first, and the first pattern that parses the whole string wins:
        // "2024-05-01 10:30" fails the seconds pattern and matches yyyy-MM-dd HH:mm. A string no
        // pattern fits, including an empty one, gives null.
        for (String pattern : PARSE_PATTERNS) {
            Date date = parseDateTime(str, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * 按给定格式严格解析整个字符串，解析不了返回 null
     */
    public static Date parseDateTime(String str, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        dateFormat.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = dateFormat.parse(str, position);
        // parse stops at the first character it cannot match, so the index check rejects trailing
        // text; "2024-05-01 10:30" against yyyy-MM-dd stops at index 10 of 16.
        if (date == null || position.getIndex() != str.length()) {
            return null;
        }
        return date;
    }

    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static int getYear(Date date) {
        return getCalendar(date).get(Calendar.YEAR);
    }

    /**
     * 月份，从 0 开始（一月为 0）
     */
    public static int getMonth(Date date) {
        return getCalendar(date).get(Calendar.MONTH);
    }

    /**
     * date 所在年份第 month 月（从 0 开始）的第一天 00:00:00
     */
    public static Date getStartDate(Date date, int month) {
        Calendar calendar = getCalendar(date);
        calendar.set(calendar.get(Calendar.YEAR), month, 1);
        return startOfDay(calendar);
    }

    /**
     * date 所在年份第 month 月（从 0 开始）的最后一天 23:59:59
     */
    public static Date getEndDate(Date date, int month) {
        Calendar calendar = getCalendar(date);
        // Day 1 is set together with the month so a late day cannot roll over: from 31 January,
        // month 1 becomes 1 February, and getActualMaximum then gives 28 or 29.
        calendar.set(calendar.get(Calendar.YEAR), month, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return endOfDay(calendar);
    }

    /**
     * 当月第一天 00:00:00
     */
    public static Date getFirstDateOfMonth(Date date) {
        return getStartDate(date, getMonth(date));
    }

    /**
     * 当月最后一天 00:00:00
     */
    public static Date getLastDateOfMonthZone(Date date) {
        Calendar calendar = getCalendar(date);
        // The month is not changed here, so the maximum day can be taken directly before the time
        // is reset to midnight.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return startOfDay(calendar);
    }

    /**
     * 从 date 的次年 1 月 1 日起算 years 年后的 1 月 1 日 00:00:00，如 2023-05-01 加 10 年得到 2034-01-01
     */
    public static Date getNextYearStartDate(Date date, int years) {
        Calendar calendar = getCalendar(date);
        // years 0 gives 1 January of the following year.
        calendar.set(calendar.get(Calendar.YEAR) + 1 + years, Calendar.JANUARY, 1);
        return startOfDay(calendar);
    }

    /**
     * 当天的开始 00:00:00 与结束 23:59:59
     */
    public static Date[] getStartAndEndDay(Date date) {
        // Two separate Calendars are built so the changes made by startOfDay do not carry into the
        // end value.
        return new Date[]{startOfDay(getCalendar(date)), endOfDay(getCalendar(date))};
    }

    /**
     * 所在月的开始与结束时间
     */
    public static Date[] getStartAndEndDateMonth(Date date) {
        int month = getMonth(date);
        return new Date[]{getStartDate(date, month), getEndDate(date, month)};
    }

    /**
     * 所在季度的开始与结束时间，如 5 月得到 4 月 1 日至 6 月 30 日
     */
    public static Date[] getStartAndEndDateQuarter(Date date) {
        // Integer division rounds down to the quarter's first month: August is 7, 7/3*3 = 6
        // (July), and the quarter ends at month 8 (September).
        int startMonth = getMonth(date) / 3 * 3;
        return new Date[]{getStartDate(date, startMonth), getEndDate(date, startMonth + 2)};
    }

    /**
     * 所在半年的开始与结束时间，上半年 1 月至 6 月，下半年 7 月至 12 月
     */
    public static Date[] getStartAndEndDateHalfYear(Date date) {
        // October is 9, 9/6*6 = 6 (July), so the half-year ends at month 11 (December).
        int startMonth = getMonth(date) / 6 * 6;
        return new Date[]{getStartDate(date, startMonth), getEndDate(date, startMonth + 5)};
    }

    /**
     * 所在年的开始与结束时间，如 2024 年得到 2024-01-01 00:00:00 至 2024-12-31 23:59:59
     */
    public static Date[] getStartAndEndDateYear(Date date) {
        return new Date[]{getStartDate(date, Calendar.JANUARY), getEndDate(date, Calendar.DECEMBER)};
    }

    private static Date startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static Date endOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // Milliseconds are zeroed, so the end is 23:59:59.000 rather than the last instant of the
        // day.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
