package com.valvaro.horoscope.network;

import h.m;

import javax.a.c_2;

public final class HoroscopeApiFactory implements a.a.d_2<HoroscopeApi> {
  private final HoroscopeNetworkModule module;

  private final c_2<m> baseRetrofitProvider;

  public HoroscopeApiFactory(
      HoroscopeNetworkModule module,
      c_2<m> baseRetrofitProvider) {
    // The asserts run only when assertions are enabled; otherwise null arguments fail later, in b.
    assert module != null;
    this.module = module;
    assert baseRetrofitProvider != null;
    this.baseRetrofitProvider = baseRetrofitProvider;
  }

  /**
   * Each call asks the provider for a retrofit instance and rejects a null API result.
   */
  @Override
  public HoroscopeApi b() {
    HoroscopeApi provided = module.provideHoroscopeApi(baseRetrofitProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a.a.d_2<HoroscopeApi> create(
      HoroscopeNetworkModule module,
      c_2<m> baseRetrofitProvider) {
    return new HoroscopeApiFactory(module, baseRetrofitProvider);
  }
}
