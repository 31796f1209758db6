/*
 * Movie reminder notification that shares the movie icon with MovieNotificationMessage but whose
 * "data" object carries none of the movie fields. It asks for expanded layout type 1.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieReminderNotificationMessage extends NotificationMessage{

    @SerializedName("data")
    public MovieReminderData data;

    @Override
    public MovieReminderData getData() {
        return data;
    }

    @Override
    public int getExpandedType() {
        return 1;
    }

    /**
     * Extends only the common data, so movie keys in the payload are not read by this message.
     */
    public static class MovieReminderData extends NotificationData implements Serializable{}

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_movie);
    }
}
