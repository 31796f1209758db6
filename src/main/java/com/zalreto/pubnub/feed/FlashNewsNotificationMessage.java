/*
 * Flash news notification that turns the payload's emoji list and image URLs into notification
 * icons. getEmojiIcons maps each emoji entry to an EmojiIcon built from a density-specific URL, or
 * from the entry's id when there is no URL. getExpandedNotificationIcon picks an image URL, with a
 * fallback, and pairs it with the news icon and an overflow drawable. The layout types are 7
 * collapsed and 8 expanded.
 */
package com.zalreto.pubnub.feed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlashNewsNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public NewsData newsData;

    @Override
    public NewsData getData() {
        return newsData;
    }

    /**
     * Separate from NewsNotificationMessage.NewsData: this class adds an article id and the emoji
     * list, not sub_content.
     */
    public static class NewsData extends NotificationMessage.NotificationData implements Serializable{
        @SerializedName("article_id")
        public String articleId;

        @SerializedName("notification_emojis")
        public NotificationEmoji[] notificationEmojis;
    }

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_news);
    }

    @Override
    public int getCollapseType() {
        return 7;
    }

    @Override
    public int getExpandedType() {
        return 8;
    }

    @Override
    public boolean isSticky() {
        // Reads the isSticky flag of the common data, so this needs the "data" object to be
        // present.
        return this.newsData.isSticky;
    }

    @Override
    @Nullable
    public EmojiIcon[] getEmojiIcons() {
        EmojiIcon[] res;
        // A payload without an emoji list gives null rather than an empty array.
        if(getData().notificationEmojis==null){
            res = null;
        }else {
            res = new EmojiIcon[getData().notificationEmojis.length];
            NotificationEmoji[] notificationEmojis = getData().notificationEmojis;
            for (int i = 0; i < res.length; i++) {
                // A null entry leaves a null slot, so the result keeps the input's length and
                // positions; for example, [a, null, b] gives [icon, null, icon].
                if (notificationEmojis[i] == null) {
                    continue;
                }
                String url = AppUtils.getImageUrlForDensity(notificationEmojis[i].emojiUrls);
                if(TextUtils.isEmpty(url)){
                    res[i] = new EmojiIcon(notificationEmojis[i].id);
                }else {
                    res[i] = new EmojiIcon(url);
                }
            }
        }
        return res;
    }

    @Override
    public @Nullable NotificationIcon getExpandedNotificationIcon() {
        String url = AppUtils.getImageUrlForDensity(getData().imageUrl);
        if (TextUtils.isEmpty(url)) {
            // Falls back from "image_urls" to the icon URLs. If both give nothing, that empty
            // value is still passed on together with the two drawables.
            url = AppUtils.getImageUrlForDensity(getData().iconUrls);
        }
        return new NotificationIcon(
                url,
                this.iconDrawable(),
                AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_overflow)
        );
    }
}
