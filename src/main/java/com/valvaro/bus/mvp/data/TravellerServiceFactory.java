package com.valvaro.bus.mvp.data;

import com.zalreto.utilities.log.Logger;
import com.valvaro.bus.api.BusApi;

/**
 * Dagger factory that builds a BusTravellerService on each get(). It reads one BusApi and one
 * Logger from its providers and passes them to the module's provideSeatRepository.
 */
public final class TravellerServiceFactory implements dagger.internal.Factory<BusTravellerService> {
   @Override
  public BusTravellerService get() {
    return provideTravellerService();
  }

  private final BusModule2 module;

  private final javax.inject.Provider<BusApi> busApiProvider;

  private final javax.inject.Provider<Logger> sessionProvider;

  /**
   * The asserts run only when Java assertions are enabled. Otherwise a null module or provider is
   * stored and causes a NullPointerException on the first get().
   */
  public TravellerServiceFactory(BusModule2 module, 
      javax.inject.Provider<BusApi> busApiProvider, 
      javax.inject.Provider<Logger> sessionProvider) {  assert module != null;
    this.module = module;  assert busApiProvider != null;
    this.busApiProvider = busApiProvider;  assert sessionProvider != null;
    this.sessionProvider = sessionProvider;  }

  public BusTravellerService provideTravellerService() {  
    // A null from the module's provides method becomes a NullPointerException here, so this
    // factory never returns null.
    BusTravellerService provided = module.provideSeatRepository(busApiProvider.get(), sessionProvider.get());    if (provided == null) {      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");    }    return provided;  }

  public static dagger.internal.Factory<BusTravellerService> create(BusModule2 module, javax.inject.Provider<BusApi> busApiProvider, javax.inject.Provider<Logger> sessionProvider) {    return new TravellerServiceFactory(module, busApiProvider, sessionProvider);  }
}
