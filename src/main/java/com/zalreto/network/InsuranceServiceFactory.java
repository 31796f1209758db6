/*
 * Dagger factory that supplies ImageUploadApi. Its get() fetches a Retrofit from the injected
 * provider and passes it to NetworkModule.provideUploadService. A null result throws
 * NullPointerException rather than reaching the injection site. The factory keeps no instance, so
 * every get() fetches a Retrofit and calls the module again.
 */
package com.zalreto.network;

import com.zalreto.network.api.ImageUploadApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InsuranceServiceFactory implements Factory<ImageUploadApi> {
  private final NetworkModule module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public InsuranceServiceFactory(NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImageUploadApi get() {
    ImageUploadApi result = module.provideUploadService(retrofitProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.zalreto.network.api.ImageUploadApi> create(NetworkModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new InsuranceServiceFactory(module, retrofitProvider);
  }
}
