/*
 * Dagger Factory for RechargeApi. Each get() takes a Retrofit from retrofitProvider and asks
 * RechargeApiModule to build the API, with no caching between calls. A null from the module is
 * turned into a NullPointerException. create is a static shortcut for the constructor.
 */
package com.valvaro.recharge.di.network;

import com.valvaro.recharge.api.RechargeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RechargeServiceFactory implements Factory<RechargeApi> {
  private final RechargeApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public RechargeServiceFactory(RechargeApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public RechargeApi get() {
    return provideRechargeService();
  }

  public RechargeApi provideRechargeService() {
    RechargeApi provided = module.provideRechargeService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RechargeApi> create(RechargeApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RechargeServiceFactory(module, retrofitProvider);
  }
}
