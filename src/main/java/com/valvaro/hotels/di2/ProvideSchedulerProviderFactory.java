/*
 * Asks HotelModule for a SchedulerProvider on every get call, with no other dependencies. A null
 * from the module becomes a NullPointerException.
 */
package com.valvaro.hotels.di2;

public final class ProvideSchedulerProviderFactory implements dagger.internal.Factory<in.garmefen.rx.scheduler.SchedulerProvider> {

  private final HotelModule module;

  public ProvideSchedulerProviderFactory(final HotelModule module) {
    // Checked only with assertions enabled; otherwise a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  public in.garmefen.rx.scheduler.SchedulerProvider get() {
    in.garmefen.rx.scheduler.SchedulerProvider result = module.provideSchedulerProvider();

    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    return result;
  }

  public static dagger.internal.Factory<in.garmefen.rx.scheduler.SchedulerProvider> create(final HotelModule module) {
    return new ProvideSchedulerProviderFactory(module);
  }
}
