/*
 * Builds FlightDetailsTracker instances by calling ReviewModule.provideBookingStarter with one
 * value from each of four providers: the API, the search store, the ClickHandler session and the
 * analytics tracker. Each get goes through provideSearchBox, which asks every provider and the
 * module again on each call; this class keeps no instance. A null result from the module is
 * rejected with a NullPointerException.
 */
package com.valvaro.flightsv2.di;

import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.flightsv2.analytics.FlightDetailsTracker;
import com.valvaro.flightsv2.helper.FlightSearchStore;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.network.FlightsApi;

public final class FlightSearchBoxFactory implements dagger.internal.Factory<FlightDetailsTracker> {
  private final ReviewModule module;
  private final javax.inject.Provider<FlightsApi> apiProvider;
  private final javax.inject.Provider<FlightSearchStore> searchStoreProvider;
  private final javax.inject.Provider<ClickHandler> sessionProvider;
  private final javax.inject.Provider<FlightsAnalyticsTracker> eventLoggerProvider;

  public FlightSearchBoxFactory(ReviewModule module, javax.inject.Provider<FlightsApi> apiProvider, javax.inject.Provider<FlightSearchStore> searchStoreProvider, javax.inject.Provider<ClickHandler> sessionProvider, javax.inject.Provider<FlightsAnalyticsTracker> eventLoggerProvider) {  
    // These checks for a null module or provider run only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert searchStoreProvider != null;
    this.searchStoreProvider = searchStoreProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public FlightDetailsTracker get() {  
    return provideSearchBox();
  }

  public FlightDetailsTracker provideSearchBox() {
    // The providers are read in constructor order on each call, so whether the parts are shared
    // depends on those providers.
    FlightDetailsTracker provided = module.provideBookingStarter(apiProvider.get(), searchStoreProvider.get(), sessionProvider.get(), eventLoggerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<FlightDetailsTracker> create(ReviewModule module, javax.inject.Provider<FlightsApi> apiProvider, javax.inject.Provider<FlightSearchStore> searchStoreProvider, javax.inject.Provider<ClickHandler> sessionProvider, javax.inject.Provider<FlightsAnalyticsTracker> eventLoggerProvider) {  
    return new FlightSearchBoxFactory(module, apiProvider, searchStoreProvider, sessionProvider, eventLoggerProvider);
  }
}
