/*
 * Referral notification: Gson fills ReferralData from the "data" key, and the message shows the
 * referral icon with expanded type 2. Every other accessor, including the intent, comes from the
 * base class.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public ReferralData referralData;

    @Override
    public ReferralData getData() {
        return referralData;
    }

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_referral);
    }

    @Override
    public int getExpandedType() {
        return 2;
    }

    /**
     * Adds no fields; it exists so getData() returns a distinct type.
     */
    public static class ReferralData extends NotificationData implements Serializable {

    }
}
