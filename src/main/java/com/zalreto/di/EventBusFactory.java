package com.zalreto.di;

import com.zalreto.utilities.rx.eventbus.EventBus;

import dagger.internal.Factory;

/**
 * A factory for creating EventBus objects.
 */
public final class EventBusFactory implements Factory<EventBus> {
  private final AppModule module;

  /**
   * Instantiates a new event bus factory.
   *
   * @param module the module
   */
  public EventBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    return getEventBus();
  }

  /**
   * Gets the event bus.
   *
   * @return the event bus
   */
  public EventBus getEventBus() {
    // Every call creates a new bus; sharing one bus depends on the component wrapping this factory
    // in a singleton scope.
    EventBus provided = module.provideEventBus();
    // Turns a null binding into an immediate failure with a clear message.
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
  public static Factory<EventBus> create(AppModule module) {
    return new EventBusFactory(module);
  }
}
