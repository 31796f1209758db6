/*
 * Dagger factory for the cabs Retrofit. Each get() pulls an OkHttpClient and then a
 * Retrofit.Builder from their providers, and hands them to RetrofitModule.provideCabsRetrofit,
 * whose base URL comes from the cabs_server_url preference. A null result throws
 * NullPointerException, and nothing is cached here, so each get() repeats the whole chain.
 */
package com.zalreto.network;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CabsRetrofitFactory implements Factory<retrofit2.Retrofit> {
  private final RetrofitModule module;
  private final Provider<okhttp3.OkHttpClient> okHttpProvider;
  private final Provider<retrofit2.Retrofit.Builder> builderProvider;

  public CabsRetrofitFactory(RetrofitModule module, Provider<okhttp3.OkHttpClient> okHttpProvider,
      Provider<retrofit2.Retrofit.Builder> builderProvider) {
    // Active only with assertions enabled; otherwise a null argument surfaces only when get()
    // dereferences it.
    assert module != null;
    this.module = module;
    assert okHttpProvider != null;
    this.okHttpProvider = okHttpProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    retrofit2.Retrofit result = module.provideCabsRetrofit(okHttpProvider.get(), builderProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<retrofit2.Retrofit> create(RetrofitModule module,
      Provider<okhttp3.OkHttpClient> okHttpProvider,
      Provider<retrofit2.Retrofit.Builder> builderProvider) {
    return new CabsRetrofitFactory(module, okHttpProvider, builderProvider);
  }
}
