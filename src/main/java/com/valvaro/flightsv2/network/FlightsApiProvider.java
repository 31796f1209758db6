package com.valvaro.flightsv2.network;

import a.a.d_2;

import h.m;

import javax.a.c_2;

/**
 * Factory for FlightsApi; each get() builds a new interface unless the caller caches it, as
 * FlightsComponentImpl does with i_2.a.
 */
public final class FlightsApiProvider implements d_2<FlightsApi> {
  private final FlightsNetworkModule module;

  private final c_2<m> retrofitProvider;

  @Override
  public FlightsApi b() {
    return get();
  }

  public FlightsApiProvider(FlightsNetworkModule module,
      c_2<m> retrofitProvider) {  assert module != null;
    this.module = module;  assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public FlightsApi get() {
    // Pulls a Retrofit instance from the provider on every call, so an unwrapped provider hits the
    // parent graph each time.
    FlightsApi flightsApi = module.provideFlightsApi(retrofitProvider.b());
    if (flightsApi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return flightsApi;
  }

  public static d_2<FlightsApi> create(FlightsNetworkModule module,
      c_2<m> retrofitProvider) {  return new FlightsApiProvider(module, retrofitProvider);
  }
}
