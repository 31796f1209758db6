/*
 * Serializable Gson wrapper whose data key holds a NotificationHistoryData entry.
 */
package com.zalreto.pubnub;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationHistoryMessage implements Serializable {

    @SerializedName("data")
    public NotificationHistoryData data;

}
