/*
 * News notification whose "data" object adds sub content, a source URL and share text.
 * getSubContent exposes the sub content, and the layout types are 2 collapsed and 9 expanded.
 * MediaNotificationMessage's data class extends NewsData, so changes to these keys reach media
 * notifications too.
 */
package com.zalreto.pubnub.feed;

import android.support.annotation.Nullable;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public NewsData newsData;

    @Override
    public NewsData getData() {
        return newsData;
    }

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_news);
    }

    public static class NewsData extends NotificationData implements Serializable {
        @SerializedName("sub_content")
        public String subContent;

        /**
         * The key "source_url" fills contentUrl.
         */
        @SerializedName("source_url")
        public String contentUrl;

        @SerializedName("share_text")
        public String sharedText;
    }

    @Override
    public int getCollapseType() {
        return 2;
    }

    @Override
    public int getExpandedType() {
        return 9;
    }

    @Override
    public @Nullable
    String getSubContent() {
        return getData().subContent;
    }
}
