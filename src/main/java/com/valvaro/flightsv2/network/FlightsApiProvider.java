/*
 * Dagger factory that builds FlightsApi by fetching a Retrofit from its provider and passing it to
 * FlightsNetworkModule.provideFlightsApi, refusing a null result.
 */
package com.valvaro.flightsv2.network;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class FlightsApiProvider implements Factory<FlightsApi> {
  private final FlightsNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;


  /**
   * The null checks are Java asserts, so they run only with assertions enabled; otherwise a null
   * argument surfaces later, in get.
   */
  public FlightsApiProvider(FlightsNetworkModule module,
      Provider<Retrofit> retrofitProvider) {  assert module != null;
    this.module = module;  assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public FlightsApi get() {
    // A Retrofit is requested on every get; any caching comes from the ScopedProvider that
    // FlightsComponentImpl places around this factory.
    FlightsApi flightsApi = module.provideFlightsApi(retrofitProvider.get());
    if (flightsApi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return flightsApi;
  }

  public static Factory<FlightsApi> create(FlightsNetworkModule module,
      Provider<Retrofit> retrofitProvider) {  return new FlightsApiProvider(module, retrofitProvider);
  }
}
