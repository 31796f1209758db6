/*
 * Plain text notification: Gson fills TextNotificationData from the "data" key, and the message
 * uses the launcher icon with expanded type 2. Title, content, intent and other values all come
 * from the base class.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public TextNotificationData textNotificationData;

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_launcher);
    }

    @Override
    public TextNotificationData getData() {
        return textNotificationData;
    }

    @Override
    public int getExpandedType() {
        return 2;
    }

    /**
     * Adds no fields; it gives getData() a type of its own.
     */
    public static class TextNotificationData extends NotificationData implements Serializable {

    }
}
