package com.zalreto.datacard.model;

/**
 * The start and end of one day, in epoch milliseconds.
 */
public class DayRange {

    private long startMillis;
    private long endMillis;

    public long getStart() {
        return startMillis;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public long getEnd() {
        return endMillis;
    }

    public void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
    }
}
