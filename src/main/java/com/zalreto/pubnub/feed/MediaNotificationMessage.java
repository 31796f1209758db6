/*
 * Media notification that reuses the news data shape. MediaData extends
 * NewsNotificationMessage.NewsData, so the payload's sub_content, source_url and share_text keys
 * are read here too, and getSubContent returns that sub content. Both layout types are 5.
 */
package com.zalreto.pubnub.feed;

import android.support.annotation.Nullable;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public MediaData mediaData;

    @Override
    public MediaData getData() {
        return mediaData;
    }

    public static class MediaData extends NewsNotificationMessage.NewsData implements Serializable {

    }

    @Override
    public @Nullable
    String getSubContent() {
        // Needs the "data" object to be present; a payload without "sub_content" gives null.
        return getData().subContent;
    }

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_social);
    }

    @Override
    public int getCollapseType() {
        return 5;
    }

    @Override
    public int getExpandedType() {
        return 5;
    }
}
