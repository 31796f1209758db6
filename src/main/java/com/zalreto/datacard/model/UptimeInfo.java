package com.zalreto.datacard.model;

/**
 * How long the device has been up since boot: the elapsed milliseconds and that time in days,
 * hours and minutes.
 */
public class UptimeInfo {

    private long days;
    private long hours;
    private long minutes;
    private long elapsedTime;

    public long getDays() {
        return days;
    }

    public void setDays(long days) {
        this.days = days;
    }

    public long getHours() {
        return hours;
    }

    public void setHours(long hours) {
        this.hours = hours;
    }

    public long getMinutes() {
        return minutes;
    }

    public void setMinutes(long minutes) {
        this.minutes = minutes;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }
}
