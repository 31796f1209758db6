package com.zalreto.di;

import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent;

import dagger.internal.Factory;

/**
 * A factory for creating FeedUpdateQueue objects.
 */
public final class FeedUpdateQueueFactory implements Factory<EventKey<FeedUpdateEvent>> {
  private final QueueModule module;

  /**
   * Instantiates a new feed update queue factory.
   *
   * @param module the module
   */
  public FeedUpdateQueueFactory(QueueModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventKey<FeedUpdateEvent> get() {
    return getFeedUpdateQueue();
  }

  /**
   * Gets the feed update queue.
   *
   * @return the feed update queue
   */
  public EventKey<FeedUpdateEvent> getFeedUpdateQueue() {
    // A new key is built on each call; callers that bypass the scoped provider get a key that
    // matches no existing subscriber.
    EventKey<FeedUpdateEvent> provided = module.provideFeedUpdateQueue();
    // Null is rejected because the binding is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Creates the provider.
   *
   * @param module the module
   * @return the provider
   */
  public static Factory<EventKey<FeedUpdateEvent>> create(QueueModule module) {
    return new FeedUpdateQueueFactory(module);
  }
}
