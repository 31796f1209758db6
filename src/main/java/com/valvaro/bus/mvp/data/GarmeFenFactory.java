/*
 * Dagger factory that yields the SchedulerProvider built by BusModule2.provideGarmeFen; it needs
 * no dependencies besides the module itself.
 */
package com.valvaro.bus.mvp.data;

import in.garmefen.rx.scheduler.SchedulerProvider;

/**
 * Supplies the {@link SchedulerProvider} instance from {@link BusModule2}.
 */
public final class GarmeFenFactory implements dagger.internal.Factory {
  private final BusModule2 module;

  public GarmeFenFactory(BusModule2 module) {
    assert module != null;
    this.module = module;
  }

  public SchedulerProvider get() {
    // The module returns a new IoSchedulers on each call, so each get yields a separate instance.
    SchedulerProvider garmeFen = module.provideGarmeFen();
    if (garmeFen == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return garmeFen;
  }

  public static dagger.internal.Factory<SchedulerProvider> create(BusModule2 module) {
    return new GarmeFenFactory(module);
  }
}
