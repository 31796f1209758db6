package com.zalreto.di;

import com.zalreto.utilities.rx.eventbus.EventKey;

import dagger.internal.Factory;

import modularity.core.EventPnrUpdate;

/**
 * A factory for creating PnrUpdateQueue objects.
 */
public final class PnrUpdateQueueFactory implements Factory<EventKey<EventPnrUpdate>> {
  private final QueueModule module;

  /**
   * Instantiates a new pnr update queue factory.
   *
   * @param module the module
   */
  public PnrUpdateQueueFactory(QueueModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventKey<EventPnrUpdate> get() {
    return getPnrUpdateQueue();
  }

  /**
   * Gets the pnr update queue.
   *
   * @return the pnr update queue
   */
  public EventKey<EventPnrUpdate> getPnrUpdateQueue() {
    // Each call builds a new key; only the scoped provider guarantees every PNR subscriber shares
    // one.
    EventKey<EventPnrUpdate> provided = module.providePnrUpdateQueue();
    // Fails at injection rather than letting a null key reach the event bus.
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
  public static Factory<EventKey<EventPnrUpdate>> create(QueueModule module) {
    return new PnrUpdateQueueFactory(module);
  }
}
