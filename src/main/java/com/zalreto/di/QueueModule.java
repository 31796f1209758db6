package com.zalreto.di;

import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.events.FeedEvent;
import com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent;

import javax.inject.Named;
import javax.inject.Singleton;

import modularity.core.EventPnrUpdate;

import dagger.Module;
import dagger.Provides;

/**
 * The Class QueueModule.
 */
@Module
public class QueueModule {

    /**
     * Provide feed dirty queue.
     *
     * @return the event key
     */
    @Provides @Named(QueueComponent.FEED_DIRTY_QUEUE) @Singleton
    public EventKey<Boolean> provideFeedDirtyQueue(){
        // Singleton scope makes this key one shared instance; publishers and subscribers must use
        // the same injected key to meet.
        return EventKey.newBuilder(Boolean.class).build();
    }
	
	/**
	 * Provide sports update queue.
	 *
	 * @return the event key
	 */
	@Provides @Named(QueueComponent.SPORTS_UPDATE_QUEUE) @Singleton
    public EventKey<FeedEvent> provideSportsUpdateQueue(){
        // Typed by FeedEvent, so only that event type travels on this key.
        return EventKey.newBuilder(FeedEvent.class).build();
    }

    /**
     * Provide feed update queue.
     *
     * @return the event key
     */
    @Provides @Named(QueueComponent.FEED_UPDATE_QUEUE) @Singleton
    public EventKey<FeedUpdateEvent> provideFeedUpdateQueue(){
        // Each queue is a distinct key even when its payload type is shared elsewhere; the @Named
        // qualifier selects it.
        return EventKey.newBuilder(FeedUpdateEvent.class).build();
    }
	
	/**
	 * Provide pnr update queue.
	 *
	 * @return the event key
	 */
	@Provides @Named(QueueComponent.PNR_UPDATE_QUEUE) @Singleton
    public EventKey<EventPnrUpdate> providePnrUpdateQueue(){
        // Changing the payload class here changes the type every subscriber to this queue
        // receives.
        return EventKey.newBuilder(EventPnrUpdate.class).build();
    }

}
