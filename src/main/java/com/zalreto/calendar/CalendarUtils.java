package com.zalreto.calendar;

import com.zalreto.calendar.fragment.TimePickerFragment.TimeSlot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers of the calendar and its time picker. Days are calendar days of the device's time
 * zone.
 */
public final class CalendarUtils {

    private static final String HOLIDAY_DATE_PATTERN = "yyyy-MM-dd";
    private static final String RANGE_DATE_PATTERN = "dd MMM";
    private static final String SLOT_LABEL_PATTERN = "hh:mm a";
    private static final int DEFAULT_SLOT_MINUTES = 60;

    private CalendarUtils() {
    }

    public static Date getStartOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The same day at hour:00:00. */
    public static Date withHourOfDay(Date date, int hourOfDay) {
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date nextDay(Date date) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date previousDay(Date date) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    public static Date addMinutes(Date date, int minutes) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        Calendar one = toCalendar(first);
        Calendar two = toCalendar(second);
        return one.get(Calendar.YEAR) == two.get(Calendar.YEAR)
                && one.get(Calendar.DAY_OF_YEAR) == two.get(Calendar.DAY_OF_YEAR);
    }

    /** The date with its seconds and milliseconds dropped; null stays null. */
    public static Date truncateSeconds(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The date with its minutes, seconds and milliseconds dropped. */
    public static Date startOfHour(Date date) {
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The first maxLength characters of the text. */
    public static String truncateText(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * Milliseconds of the text read with the pattern; a text that does not parse throws
     * IllegalArgumentException.
     */
    public static long parseToMillis(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date of pattern " + pattern + ": " + text, e);
        }
    }

    /**
     * "dd MMM - dd MMM" from two "yyyy-MM-dd" dates, or the start day alone when there is no
     * other end; null when the start does not parse.
     */
    public static String formatDateRange(String startDate, String endDate) {
        Date start = parse(startDate);
        if (start == null) {
            return null;
        }
        Date end = parse(endDate);
        String startText = formatDate(start, RANGE_DATE_PATTERN);
        if (end == null || isSameDay(start, end)) {
            return startText;
        }
        return startText + " - " + formatDate(end, RANGE_DATE_PATTERN);
    }

    /** "45 mins", "2 hrs" or "1 hr 30 mins". */
    public static String formatMinutes(int minutes) {
        int hours = minutes / 60;
        int rest = minutes % 60;
        StringBuilder text = new StringBuilder();
        if (hours > 0) {
            text.append(hours).append(hours == 1 ? " hr" : " hrs");
        }
        if (rest > 0 || hours == 0) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(rest).append(rest == 1 ? " min" : " mins");
        }
        return text.toString();
    }

    public static boolean isAtLeastMinutesFromNow(Date date, int minutes) {
        return date != null
                && date.getTime() >= System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes);
    }

    /**
     * The slots of the date's day, from midnight on, one every incrementMinutes (an hour when no
     * step is given).
     */
    public static List<TimeSlot> buildTimeSeries(Date date, int incrementMinutes) {
        int step = incrementMinutes > 0 ? incrementMinutes : DEFAULT_SLOT_MINUTES;
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        SimpleDateFormat labelFormat = new SimpleDateFormat(SLOT_LABEL_PATTERN, Locale.ENGLISH);
        List<TimeSlot> slots = new ArrayList<>();
        while (calendar.get(Calendar.DAY_OF_YEAR) == day) {
            TimeSlot slot = new TimeSlot();
            slot.index = slots.size();
            slot.time = calendar.getTime();
            slot.label = labelFormat.format(slot.time);
            slots.add(slot);
            calendar.add(Calendar.MINUTE, step);
        }
        return slots;
    }

    /**
     * The first slot at least minutes from now, or null when every slot of the list is earlier.
     */
    public static TimeSlot findFirstAvailableSlot(List<TimeSlot> slots, Date date, int minutes) {
        if (slots == null) {
            return null;
        }
        for (TimeSlot slot : slots) {
            if (isAtLeastMinutesFromNow(slot.time, minutes)) {
                return slot;
            }
        }
        return null;
    }

    private static Date parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(HOLIDAY_DATE_PATTERN, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
