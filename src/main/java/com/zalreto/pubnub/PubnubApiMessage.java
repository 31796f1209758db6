/*
 * Abstract Gson-mapped base for notification messages. It reads id, category, time, campaign and
 * the history flag from the JSON and feeds them into DefaultNotificationInfo overrides that
 * subclasses inherit.
 */
package com.zalreto.pubnub;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.utilities.notificationFramework.DefaultNotificationInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class PubnubApiMessage extends DefaultNotificationInfo implements Serializable {

    @SerializedName("mobileId")
    @NonNull
    public String uniqueId;

    /**
     * Id of this message's category
     */
    @SerializedName("category")
    public int categoryId;

    @SerializedName("channelId")
    public String channelId;

    @SerializedName("createdAtUnixTimeStamp")
    public long timeStamp;

    @SerializedName("campaign_id")
    public String campaignId;

    /**
     * Starts false; getExtraAnalytic reports 1 when the from_history key sets it true and -1
     * otherwise.
     */
    @SerializedName("from_history")
    public boolean fromHistory = false;


    @Override
    @NonNull
    public long getTime() {
        // Returns the createdAtUnixTimeStamp value unchanged, with no unit conversion.
        return timeStamp;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Nullable
    @Override
    public int getExtraAnalytic() {
        return fromHistory ? 1 : -1;
    }

    /**
     * @return unique id
     */
    @NonNull
    @Override
    public String getUniqueId() {
        return uniqueId;
    }

}
