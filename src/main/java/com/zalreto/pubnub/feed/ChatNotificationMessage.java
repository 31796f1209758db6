/*
 * Chat notification whose "data" object adds no keys to the common ones. It sets only the chat
 * icon and keeps the inherited priority, layout types and intent.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public ChatData chatData;

    @Override
    public ChatData getData() {
        return chatData;
    }

    public static class ChatData extends NotificationData implements Serializable{}

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_chat);
    }
    
    
}
