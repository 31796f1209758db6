/*
 * Flight notification with a field-less "data" object. The icon is the raw flight drawable id,
 * while the expanded type comes from passing 3 through AppUtils.getProviderIdOrDefault rather than
 * being returned as a constant.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlightNotificationMessage extends NotificationMessage{

    @SerializedName("data")
    public FlightData flightData;

    @Override
    public FlightData getData() {
        return flightData;
    }

    public static class FlightData extends NotificationMessage.NotificationData implements Serializable{}

    @Override
    public int getExpandedType() {
        return AppUtils.getProviderIdOrDefault(3);
    }

    @Override
    public int iconDrawable() {
        return AppResources.DrawableRes.tz_ic_notification_flight;
    }

}
