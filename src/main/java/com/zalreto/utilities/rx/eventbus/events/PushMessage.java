/*
 * Holds the common push message fields as Gson maps them from JSON; feed and sports messages
 * extend it with their own data.
 */
package com.zalreto.utilities.rx.eventbus.events;

import com.google.gson.annotations.SerializedName;

public class PushMessage {

    public static final int TYPE_FIRST = 103;
    public static final int TYPE_SECOND = 104;

    @SerializedName("mobileId")
    public String mobileId;
    @SerializedName("category")
    public int category;

    @SerializedName("messageType")
    public int messageType;

    @SerializedName("campaign_id")
    public String campaignId;
}
