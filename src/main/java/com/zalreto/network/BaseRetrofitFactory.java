/*
 * Dagger factory for the base Retrofit. Each get() first takes an OkHttpClient and then a
 * Retrofit.Builder from their providers, and passes both to RetrofitModule.provideBaseRetrofit,
 * which adds the server URL. A null result throws NullPointerException. Nothing is cached here, so
 * each get() calls the providers and the module again.
 */
package com.zalreto.network;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BaseRetrofitFactory implements Factory<retrofit2.Retrofit> {
  private final RetrofitModule module;
  private final Provider<okhttp3.OkHttpClient> okHttpProvider;
  private final Provider<retrofit2.Retrofit.Builder> builderProvider;

  public BaseRetrofitFactory(RetrofitModule module, Provider<okhttp3.OkHttpClient> okHttpProvider,
      Provider<retrofit2.Retrofit.Builder> builderProvider) {
    // These asserts run only when assertions are enabled, so with them off a null argument is
    // stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert okHttpProvider != null;
    this.okHttpProvider = okHttpProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    retrofit2.Retrofit result = module.provideBaseRetrofit(okHttpProvider.get(), builderProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<retrofit2.Retrofit> create(RetrofitModule module,
      Provider<okhttp3.OkHttpClient> okHttpProvider,
      Provider<retrofit2.Retrofit.Builder> builderProvider) {
    return new BaseRetrofitFactory(module, okHttpProvider, builderProvider);
  }
}
