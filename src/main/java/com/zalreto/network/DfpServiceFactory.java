/*
 * Dagger factory that supplies AdRequestApi. Its get() obtains a Retrofit from the injected
 * provider and passes it to NetworkModule.provideDfpService. A null result becomes a
 * NullPointerException. No instance is kept, so every get() requests a Retrofit and calls the
 * module again.
 */
package com.zalreto.network;

import com.zalreto.dfp.api.AdRequestApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DfpServiceFactory implements Factory<AdRequestApi> {
  private final NetworkModule module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public DfpServiceFactory(NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdRequestApi get() {
    AdRequestApi result = module.provideDfpService(retrofitProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.zalreto.dfp.api.AdRequestApi> create(NetworkModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new DfpServiceFactory(module, retrofitProvider);
  }
}
