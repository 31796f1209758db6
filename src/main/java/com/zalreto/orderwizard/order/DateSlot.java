/*
 * Holds one bookable date and the time windows offered on it, as read through Gson or built by
 * SlotFormatter. A window's start and end are decimal hours whose hundredths are minutes, and
 * SlotFormatter cuts each window into steps of interval minutes.
 */
package com.zalreto.orderwizard.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DateSlot implements Serializable {
    private static final String AM_LABEL = "AM";
    private static final String PM_LABEL = "PM";
    private static final String RANGE_SEPARATOR = "-";

    @SerializedName("date")
    private long date;

    @SerializedName("time_slots")
    private List<TimeSlot> timeSlots;

    /**
     * Used by SlotFormatter.buildSelectedSlot, which then sets the date and the single chosen time
     * slot.
     */
    public DateSlot() {
        
    }

    public long getDate() {
        return date;
    }

    public void setTimeSlots(List<TimeSlot> timeSlots) {
        this.timeSlots = timeSlots;
    }

    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public static class TimeSlot implements Serializable {

        @SerializedName("title")
        private String title;

        /**
         * Hours with minutes as hundredths in 24-hour form: 14.30 is 2:30 PM, as parseTimeRange
         * writes it.
         */
        @SerializedName("start_time")
        private double startTime;

        @SerializedName("end_time")
        private double endTime;

        /**
         * Minutes between successive steps; it is added with Calendar.MINUTE when the window is
         * cut into steps.
         */
        @SerializedName("interval")
        private int interval;

        public String getTitle() {
            return title;
        }

        /**
         * Leaves endTime and interval at 0.
         */
        TimeSlot(double startTime) {
            this.startTime = startTime;
        }

        /**
         * Leaves interval at 0, so a slot built here carries no step length.
         */
        TimeSlot(double startTime, double endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public double getStartTime() {
            return startTime;
        }

        public double getEndTime() {
            return endTime;
        }

        public int getInterval() {
            return interval;
        }
    }
}
