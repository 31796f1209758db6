/*
 * DND notification. Its "data" object adds no keys and its icon goes through
 * AppUtils.getProviderIdOrDefault. It asks for expanded layout type 1 and leaves the collapsed
 * type to the base class.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DndNotificationMessage extends  NotificationMessage{

    @SerializedName("data")
    public DndData dndData;

    @Override
    public DndData getData() {
        return dndData;
    }

    public static class DndData extends NotificationData implements Serializable {}

    @Override
    public int getExpandedType() {
        return 1;
    }

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_dnd);
    }
}
