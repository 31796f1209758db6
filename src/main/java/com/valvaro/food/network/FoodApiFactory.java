package com.valvaro.food.network;

import h.m;

/**
 * Builds a FoodApiService by passing the current Retrofit from the provider to the module.
 */
public final class FoodApiFactory implements a.a.d_2<FoodApiService> {
  private final FoodNetworkModule module;

  private final javax.a.c_2<m> retrofitProvider;

  public FoodApiFactory(
      FoodNetworkModule module,
      javax.a.c_2<m> retrofitProvider) {
    // These asserts run only when assertions are enabled, so null checks are not guaranteed at
    // runtime.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FoodApiService b() {
    // A new Retrofit proxy is created on every b() call. Caching, if any, comes from the caller's
    // wrapper.
    FoodApiService provided = module.provideFoodApi(retrofitProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a.a.d_2<FoodApiService> create(
      FoodNetworkModule module,
      javax.a.c_2<m> retrofitProvider) {
    return new FoodApiFactory(module, retrofitProvider);
  }
}
