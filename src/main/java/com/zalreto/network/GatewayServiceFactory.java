/*
 * Dagger factory that supplies MapsApi. Its get() passes the Retrofit from the injected provider
 * to NetworkModule.provideGoogleService, and a null return is turned into a NullPointerException.
 * The factory caches nothing, so each get() repeats both the provider lookup and the module call.
 */
package com.zalreto.network;

import com.zalreto.network.api.MapsApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GatewayServiceFactory implements Factory<MapsApi> {
  private final NetworkModule module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public GatewayServiceFactory(NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapsApi get() {
    MapsApi result = module.provideGoogleService(retrofitProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.zalreto.network.api.MapsApi> create(NetworkModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new GatewayServiceFactory(module, retrofitProvider);
  }
}
