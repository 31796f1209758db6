package com.zalreto.di;

import com.zalreto.utilities.rx.eventbus.EventKey;

import dagger.internal.Factory;

/**
 * A factory for creating FeedDirtyQueue objects.
 */
public final class FeedDirtyQueueFactory implements Factory<EventKey<Boolean>> {
  private final QueueModule module;

  /**
   * Instantiates a new feed dirty queue factory.
   *
   * @param module the module
   */
  public FeedDirtyQueueFactory(QueueModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventKey<Boolean> get() {
    return getFeedDirtyQueue();
  }

  /**
   * Gets the feed dirty queue.
   *
   * @return the feed dirty queue
   */
  public EventKey<Boolean> getFeedDirtyQueue() {
    // Builds a new key per call; the shared instance comes only from the component's singleton
    // scope.
    EventKey<Boolean> provided = module.provideFeedDirtyQueue();
    // Rejects null so the non-@Nullable binding is never handed out empty.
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
  public static Factory<EventKey<Boolean>> create(QueueModule module) {
    return new FeedDirtyQueueFactory(module);
  }
}
