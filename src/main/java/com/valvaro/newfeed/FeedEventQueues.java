/*
 * Declares four event-bus keys, each tagged with a @Named qualifier built from the matching string
 * constant, plus an injection hook for FeedPresenter. FeedPresenter tags its fields with these
 * same constants, so a renamed constant changes both sides together.
 */
package com.valvaro.newfeed;

import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.events.FeedEvent;
import com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent;

import javax.inject.Named;

import modularity.core.EventPnrUpdate;

public interface FeedEventQueues {

    String feedDirtyQueueName = "feed_dirty_queue";

    String sportsUpdateQueueName = "sports_update_queue";

    String feedUpdateQueueName = "feed_update_queue";

    String pnrUpdateQueueName = "pnr_update_queue";

    @Named(feedDirtyQueueName)
    EventKey<Boolean> provideFeedDirtyQueue();

    @Named(sportsUpdateQueueName)
    EventKey<FeedEvent> provideSportsUpdateQueue();

    @Named(feedUpdateQueueName)
    EventKey<FeedUpdateEvent> provideFeedUpdateQueue();

    @Named(pnrUpdateQueueName)
    EventKey<EventPnrUpdate> providePnrUpdateQueue();

    void injectFeedPresenter(FeedPresenter feedPresenter);

}
