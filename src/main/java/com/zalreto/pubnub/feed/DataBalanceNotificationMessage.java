/*
 * Data balance notification. Gson binds "data" to a field-less subclass of the common notification
 * data, the icon comes from AppUtils.getProviderIdOrDefault, and the expanded layout type is 3.
 * The collapse type is left to the base class.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataBalanceNotificationMessage extends NotificationMessage{

    @SerializedName("data")
    public DataBalanceData data;

    @Override
    public DataBalanceData getData() {
        return data;
    }

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_databalance);
    }

    @Override
    public int getExpandedType() {
        return 3;
    }

    public static class DataBalanceData extends NotificationMessage.NotificationData implements Serializable{}
}
