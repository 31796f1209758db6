/*
 * A push message whose JSON "data" object Gson reads into a Feed.
 */
package com.zalreto.utilities.rx.eventbus.events;

import com.google.gson.annotations.SerializedName;

import modularity.core.Feed;

public class FeedEvent extends PushMessage {

    @SerializedName("data")
    public Feed feed;

}
