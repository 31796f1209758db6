/*
 * Deal notification with a field-less "data" object, the deal icon and expanded type 3.
 * DealOfDayNotificationMessage and HotDealsNotificationMessage extend it and inherit its data
 * binding.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public DealData dealData;

    @Override
    public DealData getData() {
        return dealData;
    }

    public static class DealData extends NotificationMessage.NotificationData implements Serializable {

    }

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_deal);
    }

    /**
     * Subclasses that do not override this, such as HotDealsNotificationMessage, also get 3.
     */
    @Override
    public int getExpandedType() {
        return 3;
    }


}
