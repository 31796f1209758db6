package com.zalreto.di;

import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.events.FeedEvent;
import com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent;

import javax.inject.Named;

import modularity.core.EventPnrUpdate;

/**
 * The Interface QueueComponent.
 */
public interface QueueComponent {
	
	/** The Constant FEED_DIRTY_QUEUE. */
	String FEED_DIRTY_QUEUE = "feed_dirty_queue";
	
	/** The Constant SPORTS_UPDATE_QUEUE. */
	String SPORTS_UPDATE_QUEUE = "sports_update_queue";
	
	/** The Constant FEED_UPDATE_QUEUE. */
	String FEED_UPDATE_QUEUE = "feed_update_queue";
	
	/** The Constant PNR_UPDATE_QUEUE. */
	String PNR_UPDATE_QUEUE = "pnr_update_queue";

    /**
     * Gets the feed update queue.
     *
     * @return the feed update queue
     */
    @Named(FEED_UPDATE_QUEUE)
    EventKey<FeedUpdateEvent> getFeedUpdateQueue();
	
	/**
	 * Gets the pnr update queue.
	 *
	 * @return the pnr update queue
	 */
	@Named(PNR_UPDATE_QUEUE)
	EventKey<EventPnrUpdate> getPnrUpdateQueue();

    /**
     * Gets the feed dirty queue.
     *
     * @return the feed dirty queue
     */
    @Named(FEED_DIRTY_QUEUE)
    EventKey<Boolean> getFeedDirtyQueue();
	
	/**
	 * Gets the sports update queue.
	 *
	 * @return the sports update queue
	 */
	@Named(SPORTS_UPDATE_QUEUE)
    EventKey<FeedEvent> getSportsUpdateQueue();
}
