package com.valvaro.bus.mvp.data;

import com.zalreto.utilities.log.Logger;
import com.valvaro.bus.api.BusApi;

/**
 * Dagger factory that builds a BusSeatingService on each get(). It reads one BusApi and one Logger
 * from its providers and passes them to the module's provideFareRepository.
 */
public final class SeatingServiceFactory implements dagger.internal.Factory<BusSeatingService> {
   @Override
  public BusSeatingService get() {
    return provideSeatingService();
  }

  private final BusModule2 module;

  private final javax.inject.Provider<BusApi> busApiProvider;

  private final javax.inject.Provider<Logger> sessionProvider;

  /**
   * The asserts run only when Java assertions are enabled. Otherwise null arguments are stored and
   * fail with a NullPointerException on the first get().
   */
  public SeatingServiceFactory(BusModule2 module, javax.inject.Provider<BusApi> busApiProvider, javax.inject.Provider<Logger> sessionProvider) {  assert module != null;
    this.module = module;  assert busApiProvider != null;
    this.busApiProvider = busApiProvider;  assert sessionProvider != null;
    this.sessionProvider = sessionProvider;  }

  public BusSeatingService provideSeatingService() {  
    // Because the provides method is not marked Nullable, a null result from the module is turned
    // into a NullPointerException here.
    BusSeatingService provided = module.provideFareRepository(busApiProvider.get(), sessionProvider.get());    if (provided == null) {      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");    }    return provided;  }

  public static dagger.internal.Factory<BusSeatingService> create(BusModule2 module, javax.inject.Provider<BusApi> busApiProvider, javax.inject.Provider<Logger> sessionProvider) {    return new SeatingServiceFactory(module, busApiProvider, sessionProvider);  }
}
