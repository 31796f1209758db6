package com.zalreto.datacard.model;

/**
 * The mobile data used on one day (or in one stored sample of a day), in bytes, and when it was
 * taken. The daily_data_usage table stores the same two values as time_stamp and total usage.
 */
public class DailyUsageRecord {

    private long timestamp;
    private long usageBytes;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getUsageBytes() {
        return usageBytes;
    }

    public void setUsageBytes(long usageBytes) {
        this.usageBytes = usageBytes;
    }

    /** The table's name for {@link #getTimestamp()}. */
    public long getTimeStamp() {
        return timestamp;
    }

    /** The table's name for {@link #setTimestamp(long)}. */
    public void setTimeStamp(long timeStamp) {
        this.timestamp = timeStamp;
    }

    /** The table's name for {@link #getUsageBytes()}. */
    public long getTotalUsage() {
        return usageBytes;
    }

    /** The table's name for {@link #setUsageBytes(long)}. */
    public void setTotalUsage(long totalUsage) {
        this.usageBytes = totalUsage;
    }
}
