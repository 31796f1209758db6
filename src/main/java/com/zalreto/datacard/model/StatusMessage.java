/*
 * Holds a message text with a timestamp and the ActionType of its call to action, each mapped to a
 * JSON key by Gson.
 */
package com.zalreto.datacard.model;

import com.zalreto.datacard.usage.DataCardAlerts.ActionType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatusMessage implements Serializable {

    @SerializedName("message")
    private String message;

    /**
     * This long stays 0 when its key is absent from the JSON, and ctaType stays null in the same
     * case.
     */
    @SerializedName("timeStamp")
    private long timeStamp;

    @SerializedName("ctaType")
    private ActionType ctaType;

    public ActionType getCtaType() {
        return ctaType;
    }

    public void setCtaType(ActionType ctaType) {
        this.ctaType = ctaType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
