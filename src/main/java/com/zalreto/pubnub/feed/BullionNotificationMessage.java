/*
 * Gson binds the payload's "data" key to a nested data class that adds no keys of its own. Only
 * the icon is overridden, and it returns the raw drawable id rather than going through
 * AppUtils.getProviderIdOrDefault.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.google.gson.annotations.SerializedName;

/**
 * A POJO class that represents all the data required to show
 * a bullion notification
 */
public class BullionNotificationMessage extends NotificationMessage {
    /**
     * Pins the serialized form's version, so saved instances stay readable by Java serialization
     * while the fields are unchanged.
     */
    private static final long serialVersionUID = 7720899604275915883L;

    @SerializedName("data")
    public BullionNotificationData bullionNotificationData;

    @Override
    public BullionNotificationData getData() {
        return bullionNotificationData;
    }

    @Override
    public int iconDrawable() {
        return AppResources.DrawableRes.tz_gold_notification_icon;
    }

    private static class BullionNotificationData extends NotificationData {
        private static final long serialVersionUID = -6408485039462385767L;


    }
}
