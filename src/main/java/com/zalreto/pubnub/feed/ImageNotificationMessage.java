/*
 * Image notification that uses the launcher icon and expanded layout type 1, with a "data" object
 * that adds no keys.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public ImageNotificationData imageNotificationData;

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_launcher);
    }

    @Override
    public ImageNotificationData getData() {
        return imageNotificationData;
    }

    @Override
    public int getExpandedType() {
        return 1;
    }

    /**
     * Non-static inner class, unlike most data classes here, so each instance is tied to an
     * enclosing ImageNotificationMessage.
     */
    public class ImageNotificationData extends NotificationData implements Serializable {}

}
