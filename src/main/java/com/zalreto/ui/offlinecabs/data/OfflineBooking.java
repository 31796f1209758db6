package com.zalreto.ui.offlinecabs.data;

import com.zalreto.ui.offlinecabs.OfflineCabsActivity;

/**
 * One step of a cab booking as the offline flow keeps it: where the answer came from, the step it
 * reached, when, and the answer itself.
 */
public class OfflineBooking<T> {

    private final OfflineCabsActivity.OfflineSource source;
    private final OfflineCabsActivity.OfflineStep availability;
    private final long timestamp;
    private final T data;
    private final ErrorRetryData retryData;

    public OfflineBooking(OfflineCabsActivity.OfflineSource source, OfflineCabsActivity.OfflineStep availability,
                          long timestamp, T data, ErrorRetryData retryData) {
        this.source = source;
        this.availability = availability;
        this.timestamp = timestamp;
        this.data = data;
        this.retryData = retryData;
    }

    public OfflineCabsActivity.OfflineSource getSource() {
        return source;
    }

    /** The step the booking reached; NONE when nothing was booked. */
    public OfflineCabsActivity.OfflineStep getAvailability() {
        return availability != null ? availability : OfflineCabsActivity.OfflineStep.NONE;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public T getData() {
        return data;
    }

    public ErrorRetryData getRetryData() {
        return retryData;
    }
}
