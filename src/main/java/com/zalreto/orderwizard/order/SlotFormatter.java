/*
 * Turns date slots into the tabs and time labels of a date-time picker and parses a chosen label
 * back into a slot. buildDateOptions makes one tab per date, each holding range labels cut from
 * that date's windows by buildIntervalLabels; buildDayTimeOptions instead makes one tab per window
 * of the first date, listing start times. The ranges are written as "hh:mm AM-hh:mm PM", the form
 * TIME_RANGE_PATTERN parses, so buildSelectedSlot can rebuild a slot from the picked label.
 */
package com.zalreto.orderwizard.order;

import com.zalreto.orderwizard.dialog.DateTimePicker;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SlotFormatter {

    /**
     * Two-digit hour and minute, a space and a two-character marker for each end, joined by "-"
     * with no spaces, matching what formatTime and RANGE_SEPARATOR produce.
     */
    private static final String TIME_RANGE_PATTERN = "(\\d\\d):(\\d\\d) (..)-(\\d\\d):(\\d\\d) (..)";
    private static final String TIME_PATTERN = "(\\d\\d):(\\d\\d) (..)";

    private static final String AM_LABEL = "AM";
    private static final String PM_LABEL = "PM";
    private static final String RANGE_SEPARATOR = "-";


    /**
     * Bound to the JSON key "date_slot".
     */
    @SerializedName("date_slot")
    private List<DateSlot> dateSlots;

    public List<DateSlot> getDateSlots() {
        return dateSlots;
    }

    public void setDateSlots(List<DateSlot> dateSlots) {
        this.dateSlots = dateSlots;
    }

    /**
     * "02:30 PM-03:00 PM" gives start 14.30 and end 15.00. The result of find is not checked, so
     * text that does not match makes the group calls throw IllegalStateException.
     */
    public static DateSlot.TimeSlot parseTimeRange(String slot) {
        Pattern r = Pattern.compile(TIME_RANGE_PATTERN);
        Matcher m = r.matcher(slot);
        m.find();
        // 02:30 gives (2*100 + 30)/100 = 2.30, the hour in the whole part and the minutes as
        // hundredths.
        double start = (Integer.parseInt(m.group(1)) * 100.0 + Integer.parseInt(m.group(2))) / 100.0;
        // 12 PM stays 12; 12 AM is moved back to 0.
        if (m.group(3).equalsIgnoreCase(PM_LABEL) && start < 12) {
            start += 12;
        } else if (m.group(3).equalsIgnoreCase(AM_LABEL) && start >= 12) {
            start -= 12;
        }
        double end = (Integer.parseInt(m.group(4)) * 100.0 + Integer.parseInt(m.group(5))) / 100.0;
        if (m.group(6).equalsIgnoreCase(PM_LABEL) && end < 12) {
            end += 12;
        } else if (m.group(6).equalsIgnoreCase(AM_LABEL) && end >= 12) {
            end -= 12;
        }
        return new DateSlot.TimeSlot(start, end);
    }

    /**
     * Same conversion for one time; "12:15 AM" gives 0.15, and the slot's end stays 0.
     */
    public static DateSlot.TimeSlot parseTime(String slot) {
        Pattern r = Pattern.compile(TIME_PATTERN);
        Matcher m = r.matcher(slot);
        m.find();
        double time = (Integer.parseInt(m.group(1)) * 100.0 + Integer.parseInt(m.group(2))) / 100.0;
        if (m.group(3).equalsIgnoreCase(PM_LABEL) && time < 12) {
            time += 12;
        } else if (m.group(3).equalsIgnoreCase(AM_LABEL) && time >= 12) {
            time -= 12;
        }
        return new DateSlot.TimeSlot(time);
    }

    /**
     * Ids run on across all windows of the date, padding entries included; two windows of two
     * ranges each give ids 0 to 11.
     */
    private static List<DateTimePicker.TimeSlotContent> buildTimeOptions(DateSlot slot) {
        List<DateTimePicker.TimeSlotContent> slotContents = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < slot.getTimeSlots().size(); i++) {
            for (String time : buildIntervalLabels(slot.getTimeSlots().get(i))) {
                slotContents.add(new DateTimePicker.TimeSlotContent(count, time));
                ++count;
            }
        }
        return slotContents;
    }

    /**
     * A 9.00 to 10.00 window with interval 30 gives " ", " ", "09:00 AM-09:30 AM", "09:30 AM-10:00
     * AM", " ", " ". A step that would run past the end time is dropped.
     */
    private static List<String> buildIntervalLabels(DateSlot.TimeSlot timeSlot) {
        // The value 14.30 times 100 gives 1430, so hour 14 and minute 30; a product just under the
        // whole number is rounded to it.
        int start = (int) Math.round(timeSlot.getStartTime() * 100);
        int end = (int) Math.round(timeSlot.getEndTime() * 100);

        int sh = start / 100;
        int sm = start % 100;

        int eh = end / 100;
        int em = end % 100;

        int interval = timeSlot.getInterval();

        // Calendar.getInstance starts at the current moment, so only the date, hour and minute
        // come from today and the slot; seconds and milliseconds stay as they were.
        Calendar sc = Calendar.getInstance();
        sc.set(Calendar.HOUR_OF_DAY, sh);
        sc.set(Calendar.MINUTE, sm);

        Calendar ec = Calendar.getInstance();
        ec.set(Calendar.HOUR_OF_DAY, eh);
        ec.set(Calendar.MINUTE, em);

        List<String> list = new ArrayList<>();
        // Two single-space entries pad each end of the list.
        list.add(" ");
        list.add(" ");
        Calendar nc = Calendar.getInstance();
        nc.setTimeInMillis(sc.getTimeInMillis());
        nc.add(Calendar.MINUTE, interval);

        while (ec.getTimeInMillis() + 1000 > nc.getTimeInMillis()) { // one second of tolerance so a slot ending exactly at the end time is kept
            String timeRange = formatTime(sc) + RANGE_SEPARATOR;
            timeRange += formatTime(nc);
            list.add(timeRange);
            sc.setTimeInMillis(nc.getTimeInMillis());
            nc.add(Calendar.MINUTE, interval);
        }
        list.add(" ");
        list.add(" ");
        return list;
    }

    /**
     * Lists start times rather than ranges and includes the end time itself: 9.00 to 10.00 every
     * 30 minutes gives 09:00 AM, 09:30 AM and 10:00 AM between the two pads at each end.
     */
    private static List<String> buildIntervalStarts(DateSlot.TimeSlot timeSlot) {
        int start = (int) Math.round(timeSlot.getStartTime() * 100);
        int end = (int) Math.round(timeSlot.getEndTime() * 100);

        int sh = start / 100;
        int sm = start % 100;

        int eh = end / 100;
        int em = end % 100;

        int interval = timeSlot.getInterval();

        Calendar sc = Calendar.getInstance();
        sc.set(Calendar.HOUR_OF_DAY, sh);
        sc.set(Calendar.MINUTE, sm);

        Calendar ec = Calendar.getInstance();
        ec.set(Calendar.HOUR_OF_DAY, eh);
        ec.set(Calendar.MINUTE, em);


        List<String> list = new ArrayList<>();
        list.add(" ");
        list.add(" ");
        Calendar nc = Calendar.getInstance();
        nc.setTimeInMillis(sc.getTimeInMillis());

        while (ec.getTimeInMillis() + 1000 > nc.getTimeInMillis()) { // one second of tolerance so a slot ending exactly at the end time is kept
            list.add(formatTime(nc));
            nc.add(Calendar.MINUTE, interval);
        }
        list.add(" ");
        list.add(" ");
        return list;
    }

    @Deprecated
    private static List<String> buildLegacyRanges(DateSlot.TimeSlot timeSlot) {
        int start = (int) Math.round(timeSlot.getStartTime() * 100);
        int end = (int) Math.round(timeSlot.getEndTime() * 100);

        int sh = start / 100;
        int sm = start % 100;

        int eh = end / 100;
        int em = end % 100;

        int interval = timeSlot.getInterval();

        Calendar sc = Calendar.getInstance();
        sc.set(Calendar.HOUR_OF_DAY, sh);
        sc.set(Calendar.MINUTE, sm);

        Calendar ec = Calendar.getInstance();
        ec.set(Calendar.HOUR_OF_DAY, eh);
        ec.set(Calendar.MINUTE, em);

        List<String> list = new ArrayList<>();
        Calendar nc = Calendar.getInstance();
        nc.setTimeInMillis(sc.getTimeInMillis());
        nc.add(Calendar.MINUTE, interval);

        while (ec.getTimeInMillis() + 1000 > nc.getTimeInMillis()) { // one second of tolerance so a slot ending exactly at the end time is kept
            String timeRange = formatTime(sc) + RANGE_SEPARATOR;
            timeRange += formatTime(nc);
            list.add(timeRange);
            sc.setTimeInMillis(nc.getTimeInMillis());
            nc.add(Calendar.MINUTE, interval);
        }
        return list;
    }

    /**
     * Calendar.HOUR runs 0 to 11 while the marker comes from HOUR_OF_DAY, so 00:15 reads "12:15
     * AM" and 14:05 reads "02:05 PM".
     */
    private static String formatTime(Calendar calendar) {
        String label = formatTimeField(true, calendar.get(Calendar.HOUR)) + ":";
        label += formatTimeField(false, calendar.get(Calendar.MINUTE));
        label += " " + (calendar.get(Calendar.HOUR_OF_DAY) >= 12 ? PM_LABEL : AM_LABEL);
        return label;
    }

    /**
     * Pads to two digits so output fits the patterns' \d\d fields: 5 becomes "05"; with twelveHour
     * set, 0 becomes "12".
     */
    private static String formatTimeField(boolean twelveHour, int count) {
        if (twelveHour && count == 0) {
            return "12";
        } else {
            if (count >= 10) {
                return count + "";
            } else {
                return 0 + "" + count;
            }
        }
    }

    /**
     * 14.30 to 15.00 gives "02:30 PM to 03:00 PM"; this text uses " to " and so does not match
     * TIME_RANGE_PATTERN.
     */
    public static String formatSlotRange(DateSlot.TimeSlot timeSlot) {
        int start = (int) Math.round(timeSlot.getStartTime() * 100);
        int end = (int) Math.round(timeSlot.getEndTime() * 100);

        int sh = start / 100;
        int sm = start % 100;

        int eh = end / 100;
        int em = end % 100;

        Calendar sc = Calendar.getInstance();
        sc.set(Calendar.HOUR_OF_DAY, sh);
        sc.set(Calendar.MINUTE, sm);

        Calendar ec = Calendar.getInstance();
        ec.set(Calendar.HOUR_OF_DAY, eh);
        ec.set(Calendar.MINUTE, em);

        String timeRange = formatTime(sc) + " to ";
        timeRange += formatTime(ec);
        return timeRange;
    }

    /**
     * Formats only the start, so 9.05 gives "09:05 AM".
     */
    public static String formatSlotStart(DateSlot.TimeSlot timeSlot) {
        int start = (int) Math.round(timeSlot.getStartTime() * 100);

        int sh = start / 100;
        int sm = start % 100;

        Calendar sc = Calendar.getInstance();
        sc.set(Calendar.HOUR_OF_DAY, sh);
        sc.set(Calendar.MINUTE, sm);

        return formatTime(sc);
    }

    /**
     * Real tabs carry their index in dateSlots as id, which buildSelectedSlot uses for lookup; the
     * padding tabs get ids -2, -1, size and size+1. A date shows day of month, short weekday and
     * "short month, year".
     */
    public static List<DateTimePicker.DateTab> buildDateOptions(List<DateSlot> dateSlots) {
        Calendar calendar = Calendar.getInstance();
        List<DateTimePicker.DateTab> dateTabs = new ArrayList<>();
        // empty padding entries before and after the real dates
        dateTabs.add(new DateTimePicker.DateTab(-2, "", "", "", null));
        dateTabs.add(new DateTimePicker.DateTab(-1, "", "", "", null));
        DateFormatSymbols symbols = new DateFormatSymbols();
        for (int i = 0; i < dateSlots.size(); i++) {
            List<DateTimePicker.TimeSlotContent> content = SlotFormatter.buildTimeOptions(dateSlots.get(i));
            calendar.setTimeInMillis(dateSlots.get(i).getDate());
            dateTabs.add(new DateTimePicker.DateTab(i,
                    calendar.get(Calendar.DATE) + "",
                    symbols.getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)],
                    symbols.getShortMonths()[calendar.get(Calendar.MONTH)] + ", " + calendar.get(Calendar.YEAR),
                    content
            ));
        }
        dateTabs.add(new DateTimePicker.DateTab(dateSlots.size(), "", "", "", null));
        dateTabs.add(new DateTimePicker.DateTab(dateSlots.size() + 1, "", "", "", null));
        return dateTabs;
    }

    /**
     * Reads only the first date slot, so the list must hold at least one; each window becomes a
     * tab titled by its title, with the date formatted "dd MMM yyyy" as subtitle. Content ids
     * restart at 0 in every tab and include the padding entries.
     */
    public static List<DateTimePicker.DateTab> buildDayTimeOptions(List<DateSlot> dateSlots) {
        Calendar calendar = Calendar.getInstance();
        List<DateTimePicker.DateTab> dateTabs = new ArrayList<>();
        for (int i = 0; i < dateSlots.get(0).getTimeSlots().size(); i++) {
            DateSlot.TimeSlot timeSlot = dateSlots.get(0).getTimeSlots().get(i);
            List<String> slotLabels = buildIntervalStarts(timeSlot);
            List<DateTimePicker.TimeSlotContent> content = new ArrayList<>();
            for (int j = 0; j < slotLabels.size(); j++) {
                content.add(new DateTimePicker.TimeSlotContent(j, slotLabels.get(j)));
            }
            calendar.setTimeInMillis(dateSlots.get(0).getDate());
            String subtitle = AppUtils.formatCalendar(calendar, "dd MMM yyyy");
            dateTabs.add(new DateTimePicker.DateTab(i, timeSlot.getTitle(), subtitle, content));
        }
        return dateTabs;
    }

    public static DateSlot buildSelectedSlot(List<DateSlot> dateSlots, DateTimePicker.DateTab date, DateTimePicker.TimeSlotContent slotContent) {
        // Only ids of real tabs from buildDateOptions index dateSlots; a padding tab's id throws.
        DateSlot slot = dateSlots.get(date.getId());
        String timeLabel = slotContent.getLabel();
        DateSlot newDateSlot = new DateSlot();
        newDateSlot.setDate(slot.getDate());
        // The label must be a range from buildIntervalLabels; a padding " " does not match the
        // pattern. The rebuilt slot keeps interval 0.
        newDateSlot.setTimeSlots(Arrays.asList(parseTimeRange(slotContent.getLabel())));
        return newDateSlot;
    }
}
