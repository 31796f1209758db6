/*
 * Builds TravellersTracker instances by calling ReviewModule.provideSearchHandler with values
 * drawn from three providers: the API, the logger and the analytics tracker. The constructor only
 * keeps the module and providers. get and provideFlightListing build a new result on every call,
 * since nothing is cached here. A null result from the module is turned into a
 * NullPointerException.
 */
package com.valvaro.flightsv2.di;

import com.zalreto.utilities.log.Logger;
import com.valvaro.flightsv2.analytics.TravellersTracker;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.network.FlightsApi;

public final class FlightListingFactory implements dagger.internal.Factory<TravellersTracker> {
  private final ReviewModule module;
  private final javax.inject.Provider<FlightsApi> apiProvider;
  private final javax.inject.Provider<Logger> analyticsProvider;
  private final javax.inject.Provider<FlightsAnalyticsTracker> eventLoggerProvider;

  public FlightListingFactory(ReviewModule module, javax.inject.Provider<FlightsApi> apiProvider, javax.inject.Provider<Logger> analyticsProvider, javax.inject.Provider<FlightsAnalyticsTracker> eventLoggerProvider) {  
    // These null checks run only when Java assertions are enabled. Otherwise a null provider
    // surfaces later, when get is called.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public TravellersTracker get() {  
    return provideFlightListing();
  }

  public TravellersTracker provideFlightListing() {
    TravellersTracker provided = module.provideSearchHandler(apiProvider.get(), analyticsProvider.get(), eventLoggerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<TravellersTracker> create(ReviewModule module, javax.inject.Provider<FlightsApi> apiProvider, javax.inject.Provider<Logger> analyticsProvider, javax.inject.Provider<FlightsAnalyticsTracker> eventLoggerProvider) {  
    return new FlightListingFactory(module, apiProvider, analyticsProvider, eventLoggerProvider);
  }
}
