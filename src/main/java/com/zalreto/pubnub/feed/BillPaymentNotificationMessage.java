/*
 * Bill payment notification whose "data" object adds a bill id to the common fields, with a fixed
 * icon and expanded type 3.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

public class BillPaymentNotificationMessage extends NotificationMessage{

    @SerializedName("data")
    private BillPaymentData data;

    @Override
    public BillPaymentData getData() {
        return data;
    }

    public static class BillPaymentData extends NotificationData{
        /**
         * The JSON key "extra_key" fills billId as an int, so a payload without that key leaves 0.
         */
        @SerializedName("extra_key")
        public int billId;
    }

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_bill);
    }

    @Override
    public int getExpandedType() {
        return 3;
    }
}
