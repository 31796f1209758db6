/*
 * Dagger factory that supplies CustomerSupportApi. Its get() takes a Retrofit from the injected
 * provider and passes it to NetworkModule.provideDriverService, throwing NullPointerException if
 * the module returns null. The factory caches nothing, so every get() asks for a Retrofit and
 * invokes the module again.
 */
package com.zalreto.network;

import com.zalreto.network.api.CustomerSupportApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserServiceFactory implements Factory<CustomerSupportApi> {
  private final NetworkModule module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public UserServiceFactory(NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerSupportApi get() {
    CustomerSupportApi result = module.provideDriverService(retrofitProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.zalreto.network.api.CustomerSupportApi> create(NetworkModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new UserServiceFactory(module, retrofitProvider);
  }
}
