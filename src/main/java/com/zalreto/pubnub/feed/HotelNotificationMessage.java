/*
 * Hotel notification whose "data" object adds no keys. Only the icon is set, as the raw hotel
 * drawable id, and the collapse and expanded layout types are left to the base class.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotelNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public HotelNotificationData hotelNotificationData;

    @Override
    public HotelNotificationData getData() {
        return hotelNotificationData;
    }

    @Override
    public int iconDrawable() {
        return AppResources.DrawableRes.tz_hotels_notification_icon;
    }

    public static class HotelNotificationData extends NotificationData implements Serializable { }
}
