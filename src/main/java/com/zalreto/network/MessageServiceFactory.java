/*
 * Dagger factory that supplies TravellerApi. Its get() takes a Retrofit from the injected provider
 * and hands it to NetworkModule.providePaymentService, and a null result throws
 * NullPointerException. The factory keeps no instance, so every get() repeats the Retrofit lookup
 * and the module call.
 */
package com.zalreto.network;

import com.zalreto.network.api.TravellerApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MessageServiceFactory implements Factory<TravellerApi> {
  private final NetworkModule module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public MessageServiceFactory(NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TravellerApi get() {
    TravellerApi result = module.providePaymentService(retrofitProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.zalreto.network.api.TravellerApi> create(NetworkModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new MessageServiceFactory(module, retrofitProvider);
  }
}
