/*
 * Creates a PopularDestinationRepository on each get call. It takes the API, Logger and
 * ClickHandler from the stored providers and hands them to
 * HotelModule.providePopularDestinationRepository. Nothing is cached here: repeated get calls run
 * the providers and the module method again.
 */
package com.valvaro.hotels.di2;

import com.valvaro.hotels.mvp.detail.PopularDestinationRepository;

public final class ProvidePopularDestinationRepositoryFactory implements dagger.internal.Factory<PopularDestinationRepository> {

  private final HotelModule module;

  private final javax.inject.Provider<com.valvaro.hotels.dependencies.HotelBookingApi> hotelProvider;

  private final javax.inject.Provider<com.zalreto.utilities.log.Logger> utilitiesProvider;

  private final javax.inject.Provider<com.zalreto.utilities.analytics.ClickHandler> configProvider;

  public ProvidePopularDestinationRepositoryFactory(final HotelModule module, final javax.inject.Provider<com.valvaro.hotels.dependencies.HotelBookingApi> p_hotelProvider, final javax.inject.Provider<com.zalreto.utilities.log.Logger> p_utilitiesProvider, final javax.inject.Provider<com.zalreto.utilities.analytics.ClickHandler> p_configProvider) {
    // Assertions are off by default in Java, so a null module or provider is normally not caught
    // until get dereferences it.
    assert module != null;
    this.module = module;

    assert p_hotelProvider != null;
    hotelProvider = p_hotelProvider;

    assert p_utilitiesProvider != null;
    utilitiesProvider = p_utilitiesProvider;

    assert p_configProvider != null;
    configProvider = p_configProvider;
  }

  public PopularDestinationRepository get() {
    // The provider calls run in argument order (hotelProvider, utilitiesProvider, configProvider),
    // matching the module's parameters api, logger and clickHandler.
    PopularDestinationRepository result = module.providePopularDestinationRepository(hotelProvider.get(), utilitiesProvider.get(), configProvider.get());

    // Turns a null module result into an immediate NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    return result;
  }

  public static dagger.internal.Factory<PopularDestinationRepository> create(final HotelModule module, final javax.inject.Provider<com.valvaro.hotels.dependencies.HotelBookingApi> p_hotelProvider, final javax.inject.Provider<com.zalreto.utilities.log.Logger> p_utilitiesProvider, final javax.inject.Provider<com.zalreto.utilities.analytics.ClickHandler> p_configProvider) {
    return new ProvidePopularDestinationRepositoryFactory(module, p_hotelProvider, p_utilitiesProvider, p_configProvider);
  }
}
