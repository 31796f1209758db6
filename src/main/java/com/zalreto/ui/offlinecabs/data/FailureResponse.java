/*
 * Failure reply that Gson maps from the timestamp, error_type and error_message keys, and
 * getStatus always returns FAILURE. The constructor takes errorType, errorMessage and then
 * timeStamp, which is not the order in which the fields are declared.
 */
package com.zalreto.ui.offlinecabs.data;

import com.google.gson.annotations.SerializedName;

public class FailureResponse implements CabsResponse {

    @SerializedName(value="timestamp")
    public final long timeStamp;

    @SerializedName(value = "error_type")
    public final String errorType;

    @SerializedName(value = "error_message")
    public final String errorMessage;

    public FailureResponse(String errorType, String errorMessage, long timeStamp) {
        this.timeStamp = timeStamp;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    @Override
    public String getStatus() {
        return FAILURE;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }
}
