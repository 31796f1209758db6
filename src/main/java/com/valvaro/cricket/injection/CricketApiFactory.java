/*
 * Dagger factory that yields a CricketApi by taking a Retrofit from retrofitProvider and passing
 * it to CricketRetrofitModule.provideCricketApi, and it rejects a null result with
 * NullPointerException.
 */
package com.valvaro.cricket.injection;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import javax.inject.Provider;

public final class CricketApiFactory implements Factory<CricketApi> {

  private final CricketRetrofitModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CricketApiFactory(final CricketRetrofitModule module, final Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CricketApi get() {
    return provide();
  }

  public CricketApi provide() {
    // Each call asks the provider again and builds a new API object, and CricketComponentImpl
    // wraps this factory so that one object is reused.
    final CricketApi api = module.provideCricketApi(retrofitProvider.get());
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<CricketApi> create(final CricketRetrofitModule module, final Provider<Retrofit> retrofitProvider) {
    return new CricketApiFactory(module, retrofitProvider);
  }
}
