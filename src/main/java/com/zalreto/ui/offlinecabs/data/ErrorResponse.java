/*
 * Holds an error reply that Gson maps from the error_type, error_message and timestamp keys.
 * getStatus always returns FAILURE, so callers can tell this type from the success types without
 * checking its fields.
 */
package com.zalreto.ui.offlinecabs.data;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse implements CabsResponse {

    @SerializedName(value = "error_type")
    public final String errorType;

    @SerializedName(value = "error_message")
    public final String errorMessage;

    @SerializedName(value = "timestamp")
    public final long timeStamp;

    public ErrorResponse(String errorType, String errorMessage, long timeStamp) {
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.timeStamp = timeStamp;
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
