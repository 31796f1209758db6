/*
 * A push message whose JSON "data" object Gson reads into sports data, alongside the inherited
 * push fields.
 */
package com.zalreto.utilities.rx.eventbus.events;

import com.zalreto.pubnub.feed.SportNotificationMessage;
import com.google.gson.annotations.SerializedName;

public class SportsEvent extends PushMessage {

    @SerializedName("data")
    public SportNotificationMessage.SportsData sportsData;
}
