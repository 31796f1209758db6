/*
 * Sport-score notification: SportsData extends the base data with an array of NotificationEmoji,
 * which getEmojiIcons turns into icons. This class picks its icon by category, uses collapse type
 * 3 and expanded type 6, and adds tab and article extras to the base intent. All values come from
 * the "data" object and the inherited categoryId.
 */
package com.zalreto.pubnub.feed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SportNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public SportsData sportsData;

    @Override
    public SportsData getData() {
        return sportsData;
    }

    @Override
    public @NonNull IntentAction getIntentAction() {
        // The base call runs first, applying the deeplink default and its own extras, before these
        // keys are put again.
        IntentAction intentAction = super.getIntentAction();
        intentAction.putExtra("tab_index", 1);
        // Uses the categoryId field directly, whereas the base class used getCategoryId().
        intentAction.putExtra("category_id", categoryId);
        intentAction.putExtra("article_id", getData().id);
        return intentAction;
    }

    @Override
    public int iconDrawable() {
        // Category 12 picks the sports drawable, and every other category picks football. Neither
        // is passed through getProviderIdOrDefault, unlike the other messages.
        if (categoryId == 12) {
            return AppResources.DrawableRes.tz_feed_sports;
        }
        return AppResources.DrawableRes.tz_ic_notification_football;
    }

    @Override
    public int getCollapseType() {
        return 3;
    }

    @Override
    public int getExpandedType() {
        return 6;
    }

    @Override
    public @Nullable EmojiIcon[] getEmojiIcons() {
        // A missing notification_emojis array gives null rather than an empty array.
        if (getData().notificationEmojis == null) {
            return null;
        }
        // The result keeps the input length and positions, and null entries stay null. For
        // example, [urlEmoji, null, idEmoji with no URL] gives [EmojiIcon(url), null,
        // EmojiIcon(id)].
        EmojiIcon[] notificationEmoji = new EmojiIcon[getData().notificationEmojis.length];
        NotificationEmoji[] notificationEmojis = getData().notificationEmojis;
        for (int i = 0; i < notificationEmoji.length; i++) {
            if (notificationEmojis[i] != null) {
                String url = AppUtils.getImageUrlForDensity(notificationEmojis[i].emojiUrls);
                // A null or empty density URL falls back to the emoji id, which can be -1 when the
                // JSON had no emoji_id.
                if (TextUtils.isEmpty(url)) {
                    notificationEmoji[i] = new EmojiIcon(notificationEmojis[i].id);
                } else {
                    notificationEmoji[i] = new EmojiIcon(url);
                }
            }
        }
        return notificationEmoji;
    }

    public static class SportsData extends NotificationData implements Serializable {

        @SerializedName("notification_emojis")
        public NotificationEmoji[] notificationEmojis;
    }
}
