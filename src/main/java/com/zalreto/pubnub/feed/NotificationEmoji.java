/*
 * Gson fills this model of one emoji in a notification from the emoji_id and emoji_urls keys. A
 * static table maps known emoji ids to local drawable resources. Parceler uses the @Parcel mark,
 * and its wrapper carries id and emojiUrls.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class NotificationEmoji {

    /**
     * Shared, mutable HashMap that the static block fills once. Ids 1 and 7 both map to the
     * match-starts drawable, and ids 8 and 9 to match-delayed. An id that is not listed, such as
     * 10, gives null from get.
     */
    public static final Map<Integer, Integer> emojiMap = new HashMap<Integer, Integer>();

    static {
        emojiMap.put(1, AppResources.DrawableRes.tz_ic_feed_match_starts);
        emojiMap.put(2, AppResources.DrawableRes.tz_ic_feed_end_of_1st_innings);
        emojiMap.put(3, AppResources.DrawableRes.tz_ic_feed_century);
        emojiMap.put(4, AppResources.DrawableRes.tz_ic_feed_bat);
        emojiMap.put(5, AppResources.DrawableRes.tz_ic_feed_wicket);
        emojiMap.put(6, AppResources.DrawableRes.tz_ic_feed_5wicket_haul);
        emojiMap.put(7, AppResources.DrawableRes.tz_ic_feed_match_starts);
        emojiMap.put(8, AppResources.DrawableRes.tz_ic_feed_match_delayed);
        emojiMap.put(9, AppResources.DrawableRes.tz_ic_feed_match_delayed);
        emojiMap.put(20, AppResources.DrawableRes.tz_ic_feed_extra_time);
        emojiMap.put(21, AppResources.DrawableRes.tz_ic_feed_first_half);
        emojiMap.put(22, AppResources.DrawableRes.tz_ic_feed_goal);
        emojiMap.put(23, AppResources.DrawableRes.tz_ic_feed_penalty);
        emojiMap.put(24, AppResources.DrawableRes.tz_ic_feed_red_card);
        emojiMap.put(25, AppResources.DrawableRes.tz_ic_feed_substitution);
        emojiMap.put(26, AppResources.DrawableRes.tz_ic_feed_yellow_card);
        emojiMap.put(50, AppResources.DrawableRes.tz_ic_flash_news);
    }

    @SerializedName("emoji_id")
    public int id = -1;

    @SerializedName("emoji_urls")
    public Feed.ImageUrl emojiUrls;

}
