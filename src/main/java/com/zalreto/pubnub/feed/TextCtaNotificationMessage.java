/*
 * Text notification with call-to-action buttons: Gson fills TextCtaNotificationData from the
 * "data" key, and the message uses the launcher icon with expanded type 3. The buttons come from
 * the base getCallToActions, which reads the cta list.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextCtaNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public TextCtaNotificationData textCtaNotificationData;

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_launcher);
    }

    @Override
    public TextCtaNotificationData getData() {
        return textCtaNotificationData;
    }

    @Override
    public int getExpandedType() {
        return 3;
    }

    /**
     * Adds no fields; the inherited cta list supplies the buttons.
     */
    public static class TextCtaNotificationData extends NotificationData implements Serializable {

    }
}
