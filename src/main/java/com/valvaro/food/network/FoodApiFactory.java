/*
 * Adapts FoodNetworkModule.provideFoodApi to a Dagger factory. Each get() pulls a Retrofit from
 * the provider and asks the module again, so any reuse of the service is left to whatever wraps
 * this factory.
 */
package com.valvaro.food.network;

import retrofit2.Retrofit;

public final class FoodApiFactory implements dagger.internal.Factory<FoodApiService> {
  private final FoodNetworkModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public FoodApiFactory(
      FoodNetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Assertions run only with -ea, so a null here may otherwise surface later, in get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FoodApiService get() {
    FoodApiService provided = module.provideFoodApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<FoodApiService> create(
      FoodNetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new FoodApiFactory(module, retrofitProvider);
  }
}
