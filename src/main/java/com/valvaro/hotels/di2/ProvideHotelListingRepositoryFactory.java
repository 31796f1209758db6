/*
 * Builds a HotelListingRepository by pulling an API, a logger and a ClickHandler from three
 * providers and passing them to HotelModule.provideHotelListingRepository. The constructor and
 * create only store references, and all the work happens in get. The factory keeps no instance, so
 * each get builds a new repository.
 */
package com.valvaro.hotels.di2;

import com.valvaro.hotels.mvp.detail.HotelListingRepository;

public final class ProvideHotelListingRepositoryFactory implements dagger.internal.Factory<HotelListingRepository> {

  private final HotelModule module;

  private final javax.inject.Provider<com.valvaro.hotels.dependencies.HotelBookingApi> hotelProvider;

  private final javax.inject.Provider<com.zalreto.utilities.log.Logger> utilitiesProvider;

  private final javax.inject.Provider<com.zalreto.utilities.analytics.ClickHandler> configProvider;

  public ProvideHotelListingRepositoryFactory(final HotelModule module, final javax.inject.Provider<com.valvaro.hotels.dependencies.HotelBookingApi> p_hotelProvider, final javax.inject.Provider<com.zalreto.utilities.log.Logger> p_utilitiesProvider, final javax.inject.Provider<com.zalreto.utilities.analytics.ClickHandler> p_configProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null is stored
    // and fails later in get with a NullPointerException.
    assert module != null;
    this.module = module;

    assert p_hotelProvider != null;
    hotelProvider = p_hotelProvider;

    assert p_utilitiesProvider != null;
    utilitiesProvider = p_utilitiesProvider;

    assert p_configProvider != null;
    configProvider = p_configProvider;
  }

  public HotelListingRepository get() {
    // Java evaluates arguments left to right, so hotelProvider is called first, then
    // utilitiesProvider, then configProvider. If one of them throws, the module method is never
    // reached.
    HotelListingRepository result = module.provideHotelListingRepository(hotelProvider.get(), utilitiesProvider.get(), configProvider.get());

    // A null from the module is refused here rather than handed to callers.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    return result;
  }

  public static dagger.internal.Factory<HotelListingRepository> create(final HotelModule module, final javax.inject.Provider<com.valvaro.hotels.dependencies.HotelBookingApi> p_hotelProvider, final javax.inject.Provider<com.zalreto.utilities.log.Logger> p_utilitiesProvider, final javax.inject.Provider<com.zalreto.utilities.analytics.ClickHandler> p_configProvider) {
    return new ProvideHotelListingRepositoryFactory(module, p_hotelProvider, p_utilitiesProvider, p_configProvider);
  }
}
