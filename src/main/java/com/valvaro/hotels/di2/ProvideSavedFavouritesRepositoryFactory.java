/*
 * Supplies SavedFavouritesRepository instances by forwarding the values of three providers to
 * HotelModule.provideSavedFavouritesRepository. create is a static shortcut for the constructor.
 * get is the only method that calls the providers or the module, and it fails on a null result.
 */
package com.valvaro.hotels.di2;

import com.valvaro.hotels.mvp.detail.SavedFavouritesRepository;

public final class ProvideSavedFavouritesRepositoryFactory implements dagger.internal.Factory<SavedFavouritesRepository> {

  private final HotelModule module;

  private final javax.inject.Provider<com.valvaro.hotels.dependencies.HotelBookingApi> hotelProvider;

  private final javax.inject.Provider<com.zalreto.utilities.log.Logger> utilitiesProvider;

  private final javax.inject.Provider<com.zalreto.utilities.analytics.ClickHandler> configProvider;

  public ProvideSavedFavouritesRepositoryFactory(final HotelModule module, final javax.inject.Provider<com.valvaro.hotels.dependencies.HotelBookingApi> p_hotelProvider, final javax.inject.Provider<com.zalreto.utilities.log.Logger> p_utilitiesProvider, final javax.inject.Provider<com.zalreto.utilities.analytics.ClickHandler> p_configProvider) {
    // Each null check is an assert, active only with assertions enabled. Without them, a null here
    // surfaces as a NullPointerException on the first get.
    assert module != null;
    this.module = module;

    assert p_hotelProvider != null;
    hotelProvider = p_hotelProvider;

    assert p_utilitiesProvider != null;
    utilitiesProvider = p_utilitiesProvider;

    assert p_configProvider != null;
    configProvider = p_configProvider;
  }

  public SavedFavouritesRepository get() {
    // configProvider supplies the ClickHandler. The three providers are queried in argument order,
    // and any exception they throw propagates out of get unchanged.
    SavedFavouritesRepository result = module.provideSavedFavouritesRepository(hotelProvider.get(), utilitiesProvider.get(), configProvider.get());

    // The module method must not yield null; a null is reported here as a NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    return result;
  }

  public static dagger.internal.Factory<SavedFavouritesRepository> create(final HotelModule module, final javax.inject.Provider<com.valvaro.hotels.dependencies.HotelBookingApi> p_hotelProvider, final javax.inject.Provider<com.zalreto.utilities.log.Logger> p_utilitiesProvider, final javax.inject.Provider<com.zalreto.utilities.analytics.ClickHandler> p_configProvider) {
    return new ProvideSavedFavouritesRepositoryFactory(module, p_hotelProvider, p_utilitiesProvider, p_configProvider);
  }
}
