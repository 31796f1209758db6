package com.zalreto.di;

import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.events.FeedEvent;

import dagger.internal.Factory;

/**
 * A factory for creating SportsUpdateQueue objects.
 */
public final class SportsUpdateQueueFactory implements Factory<EventKey<FeedEvent>> {
  private final QueueModule module;

  /**
   * Instantiates a new sports update queue factory.
   *
   * @param module the module
   */
  public SportsUpdateQueueFactory(QueueModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventKey<FeedEvent> get() {
    return getSportsUpdateQueue();
  }

  /**
   * Gets the sports update queue.
   *
   * @return the sports update queue
   */
  public EventKey<FeedEvent> getSportsUpdateQueue() {
    // Creates a new key per call; reuse depends on singleton scoping in the component.
    EventKey<FeedEvent> provided = module.provideSportsUpdateQueue();
    // Throws so subscribers never receive a null key for the sports queue.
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
  public static Factory<EventKey<FeedEvent>> create(QueueModule module) {
    return new SportsUpdateQueueFactory(module);
  }
}
