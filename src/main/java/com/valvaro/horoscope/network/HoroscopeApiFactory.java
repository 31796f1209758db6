/*
 * Produces a HoroscopeApi on each get by taking a Retrofit from its provider and passing it to the
 * module's provides method. A null result throws NullPointerException. The factory caches nothing
 * itself; the component shares one instance by wrapping it in ScopedProvider.
 */
package com.valvaro.horoscope.network;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class HoroscopeApiFactory implements dagger.internal.Factory<HoroscopeApi> {
  private final HoroscopeNetworkModule module;

  private final Provider<Retrofit> baseRetrofitProvider;

  public HoroscopeApiFactory(
      HoroscopeNetworkModule module,
      Provider<Retrofit> baseRetrofitProvider) {
    assert module != null;
    this.module = module;
    assert baseRetrofitProvider != null;
    this.baseRetrofitProvider = baseRetrofitProvider;
  }

  @Override
  public HoroscopeApi get() {
    // Retrofit is fetched on every call, so each get uses whatever the parent component returns at
    // that moment.
    HoroscopeApi provided = module.provideHoroscopeApi(baseRetrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<HoroscopeApi> create(
      HoroscopeNetworkModule module,
      Provider<Retrofit> baseRetrofitProvider) {
    return new HoroscopeApiFactory(module, baseRetrofitProvider);
  }
}
