/*
 * Rating-prompt notification that uses all base behaviour. Only its data type and rating icon
 * differ, and the expanded type is whatever PubnubApiMessage returns.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RateUsNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public RateUsData data;

    @Override
    public RateUsData getData() {
        return data;
    }

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_rating);
    }

    /**
     * Adds no fields; it gives getData() a type of its own.
     */
    public static class RateUsData extends NotificationData implements Serializable {

    }
}
