/*
 * Records one step of the offline flow: its source, which step it was, when it happened, a
 * response of any type and an SmsRequest. Gson names map each field to its JSON key. Every field
 * is final and set once in the constructor. getRemainingTimeout adds the step's defaultTimeout to
 * the stored timestamp and measures against the current clock to tell how much time is left.
 */
package com.zalreto.ui.offlinecabs.data;

import com.zalreto.ui.offlinecabs.OfflineCabsActivity;
import com.google.gson.annotations.SerializedName;

public class StepResult<T> {
    @SerializedName(value = "source")
    private final OfflineCabsActivity.OfflineSource source;

    @SerializedName(value = "step")
    private final OfflineCabsActivity.OfflineStep step;

    @SerializedName(value = "timestamp")
    private final long timestamp;

    @SerializedName(value = "response")
    private final T response;

    @SerializedName(value = "request")
    private final SmsRequest request;

    public StepResult(OfflineCabsActivity.OfflineSource source, OfflineCabsActivity.OfflineStep step, long timestamp,
                      T response,SmsRequest request) {
        this.source = source;
        this.step = step;
        this.timestamp = timestamp;
        this.response = response;
        this.request = request;
    }

    public OfflineCabsActivity.OfflineSource getSource() {
        return source;
    }

    public OfflineCabsActivity.OfflineStep getStep() {
        return step;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public T getResponse() {
        return response;
    }

    public SmsRequest getRequest() { return request; }
    /**
     * Returns the time remaining before the step times out, or -1 if the step never times out.
     */
    public long getRemainingTimeout() {
        if (step.defaultTimeout < 0) {
            //never timeout
            return -1;
        }
        //calculate the time
        return Math.max(0,this.timestamp + step.defaultTimeout - System.currentTimeMillis());
    }
}
