/*
 * Recharge notification built on the base behaviour: Gson fills RechargeData from the "data" key,
 * and the message shows the bill icon with expanded type 3. Its intent comes unchanged from the
 * base deeplink handling.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeNotificationMessage extends NotificationMessage {

    @Override
    public RechargeData getData() {
        return rechargeData;
    }

    public static class RechargeData extends NotificationData implements Serializable {

    }

    private static final String RECHARGE_SERVICE_DEEPLINK = "garmefen://garmefen/service/recharge";

    @SerializedName("data")
    public RechargeData rechargeData;

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_bill);
    }

    /**
     * The same expanded type as the PNR and text-CTA messages.
     */
    @Override
    public int getExpandedType() {
        return 3;
    }


}
