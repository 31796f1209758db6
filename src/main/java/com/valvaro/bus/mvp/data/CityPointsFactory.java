/*
 * Dagger factory that builds a CityPointsRepository through
 * BusModule2.provideCityPointsRepository, passing in the current BusApi and Logger from its two
 * providers. The constructor stores its arguments, and create is a static shortcut to it.
 */
package com.valvaro.bus.mvp.data;

import com.zalreto.utilities.log.Logger;
import com.valvaro.bus.api.BusApi;

/**
 * Supplies the {@link CityPointsRepository} from {@link BusModule2}.
 */
public final class CityPointsFactory implements dagger.internal.Factory {
  private final BusModule2 module;

  private final javax.inject.Provider<BusApi> serviceProvider;

  private final javax.inject.Provider<Logger> utilsProvider;

  public CityPointsFactory(
      BusModule2 module,
      javax.inject.Provider<BusApi> serviceProvider,
      javax.inject.Provider<Logger> utilsProvider) {
    // Assertions are disabled by default on the JVM, so a null argument usually gets past these
    // checks and fails only inside get.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public CityPointsRepository get() {
    // The providers are read on every call, and the module creates a new repository each time.
    CityPointsRepository cityPointsRepository = module.provideCityPointsRepository(serviceProvider.get(), utilsProvider.get());
    if (cityPointsRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return cityPointsRepository;
  }

  public static dagger.internal.Factory<CityPointsRepository> create(
      BusModule2 module,
      javax.inject.Provider<BusApi> serviceProvider,
      javax.inject.Provider<Logger> utilsProvider) {
    return new CityPointsFactory(module, serviceProvider, utilsProvider);
  }
}
