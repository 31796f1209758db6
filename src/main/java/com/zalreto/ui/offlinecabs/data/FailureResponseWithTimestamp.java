/*
 * Failure reply with the same JSON keys and the same constructor shape as FailureResponse. Gson
 * maps timestamp, error_type and error_message, getStatus always reports FAILURE, and getTimeStamp
 * returns the parsed timestamp.
 */
package com.zalreto.ui.offlinecabs.data;

import com.google.gson.annotations.SerializedName;

public class FailureResponseWithTimestamp implements CabsResponse {

    @SerializedName(value="timestamp")
    public final long timeStamp;

    @SerializedName(value = "error_type")
    public final String errorType;

    @SerializedName(value = "error_message")
    public final String errorMessage;

    public FailureResponseWithTimestamp(String errorType, String errorMessage, long timeStamp) {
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
