package com.zalreto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Time-of-day checks against the current clock.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * True when the given time of day (for example "06:00" with format "HH:mm") has already passed
     * today. A time that cannot be parsed counts as not passed.
     */
    public static boolean isBeforeTime(String time, String format) {
        try {
            Calendar parsed = Calendar.getInstance();
            parsed.setTime(new SimpleDateFormat(format, Locale.US).parse(time));
            Calendar now = Calendar.getInstance();
            Calendar today = (Calendar) now.clone();
            today.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
            today.set(Calendar.SECOND, parsed.get(Calendar.SECOND));
            today.set(Calendar.MILLISECOND, 0);
            return today.before(now);
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
