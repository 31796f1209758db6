/*
 * Gson binds the payload's "data" key to a nested class that adds no keys to the common
 * notification data, and getData hands that object back unchanged. The icon goes through
 * AppUtils.getProviderIdOrDefault.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Food notification that uses collapsed layout 1 and expanded layout 3, and shows the GarmeFen
 * logo as its icon.
 */
public class FoodNotificationMessage extends NotificationMessage{

    /**
     * Stays null if the payload has no "data" key, and getData then returns null.
     */
    @SerializedName("data")
    public FoodNotificationData foodNotificationData;

    @Override
    public FoodNotificationData getData() {
        return foodNotificationData;
    }

    public static class FoodNotificationData extends NotificationMessage.NotificationData implements Serializable {}

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_garmefen_notification_logo);
    }

    @Override
    public int getCollapseType() {
        return 1;
    }

    @Override
    public int getExpandedType() {
        return 3;
    }
}
