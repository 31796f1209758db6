/*
 * Supplies HotelBookingApi instances for injection: each get takes a Retrofit from the given
 * provider, passes it to HotelsNetworkModule.provideBookingApi and refuses a null result.
 */
package com.valvaro.hotels.dependencies;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BookingApiProvider implements Factory<HotelBookingApi> {
  private final HotelsNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BookingApiProvider(HotelsNetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HotelBookingApi get() {
    // Nothing is kept here, so every get asks for a Retrofit and builds a new API object; the
    // single shared instance comes from the caching wrapper that HotelOrderReviewComponent puts
    // around this factory.
    HotelBookingApi provided = module.provideBookingApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HotelBookingApi> create(HotelsNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new BookingApiProvider(module, retrofitProvider);
  }
}
