/*
 * Wraps a NotificationMessage, setting its categoryId to 29 and its channelId and uniqueId to the
 * current time in milliseconds as text.
 */
package com.valvaro.news.flashnews.data;

import com.zalreto.pubnub.feed.NotificationMessage;

public class FlashNewsMessageHolder {

    NotificationMessage message;
    public FlashNewsMessageHolder(NotificationMessage message) {
        long lTime = System.currentTimeMillis();
        this.message = message;
        this.message.categoryId = 29;
        this.message.channelId = this.message.uniqueId = String.valueOf(lTime);
    }
}
