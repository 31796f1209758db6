/*
 * Dagger factory that supplies WalletApi. Its get() takes a Retrofit from the injected provider
 * and passes it to NetworkModule.provideAuthService, and a null result is rejected with a
 * NullPointerException. The factory keeps no instance, so every get() asks the Retrofit provider
 * and calls the module again.
 */
package com.zalreto.network;

import com.zalreto.network.api.WalletApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BookingServiceFactory implements Factory<WalletApi> {
  private final NetworkModule module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public BookingServiceFactory(NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletApi get() {
    WalletApi result = module.provideAuthService(retrofitProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.zalreto.network.api.WalletApi> create(NetworkModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new BookingServiceFactory(module, retrofitProvider);
  }
}
