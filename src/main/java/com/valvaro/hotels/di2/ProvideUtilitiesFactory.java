/*
 * Factory for the Logger binding. Each get call delegates to HotelModule.provideUtilities, which
 * returns a new DefaultLogger, and rejects a null result.
 */
package com.valvaro.hotels.di2;

public final class ProvideUtilitiesFactory implements dagger.internal.Factory<com.zalreto.utilities.log.Logger> {

  private final HotelModule module;

  public ProvideUtilitiesFactory(final HotelModule module) {
    assert module != null;
    this.module = module;
  }

  public com.zalreto.utilities.log.Logger get() {
    com.zalreto.utilities.log.Logger result = module.provideUtilities();

    // A null from the module is stopped here with a NullPointerException instead of reaching
    // callers.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    return result;
  }

  public static dagger.internal.Factory<com.zalreto.utilities.log.Logger> create(final HotelModule module) {
    return new ProvideUtilitiesFactory(module);
  }
}
