/*
 * Describes a Valvaro cash notification as Gson reads it from a payload. Gson binds the payload's
 * "data" object to a private field, and getData returns that field. The icon and the expanded
 * layout type are fixed for this class.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Notification for adding Valvaro cash; the payload's "data" object carries no fields beyond the
 * common notification data.
 */
public class AddValvaroCashNotificationMessage extends NotificationMessage {

    /**
     * Gson fills this private field by reflection from the "data" key, so the class needs no
     * setter.
     */
    @SerializedName("data")
    private AddValvaroCashNotificationData addValvaroCashNotificationData;

    @Override
    public AddValvaroCashNotificationData getData() {
        return addValvaroCashNotificationData;
    }

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_add_money_notification_icon);
    }

    @Override
    public int getExpandedType() {
        return 2;
    }

    public static class AddValvaroCashNotificationData extends NotificationMessage.NotificationData implements Serializable {

    }
}
