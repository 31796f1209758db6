/*
 * Gson holder that maps the summary key of a history entry to a NotificationMessage.
 */
package com.zalreto.pubnub;

import com.zalreto.pubnub.feed.NotificationMessage;
import com.google.gson.annotations.SerializedName;

public class NotificationHistoryData {

    @SerializedName("summary")
    public NotificationMessage summary;
}
