/*
 * Dagger factory for the deal Retrofit. Each get() pulls an OkHttpClient and then a
 * Retrofit.Builder, and passes both to RetrofitModule.provideDealRetrofit, which points the
 * builder at AppConfig.DEAL_BASE_URL. A null result throws NullPointerException. The factory holds
 * no instance, so repeated get() calls repeat the provider and module calls.
 */
package com.zalreto.network;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DealRetrofitFactory implements Factory<retrofit2.Retrofit> {
  private final RetrofitModule module;
  private final Provider<okhttp3.OkHttpClient> okHttpProvider;
  private final Provider<retrofit2.Retrofit.Builder> builderProvider;

  public DealRetrofitFactory(RetrofitModule module, Provider<okhttp3.OkHttpClient> okHttpProvider,
      Provider<retrofit2.Retrofit.Builder> builderProvider) {
    // These checks run only when assertions are enabled, so they do not replace the null check on
    // the result in get().
    assert module != null;
    this.module = module;
    assert okHttpProvider != null;
    this.okHttpProvider = okHttpProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    retrofit2.Retrofit result = module.provideDealRetrofit(okHttpProvider.get(), builderProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<retrofit2.Retrofit> create(RetrofitModule module,
      Provider<okhttp3.OkHttpClient> okHttpProvider,
      Provider<retrofit2.Retrofit.Builder> builderProvider) {
    return new DealRetrofitFactory(module, okHttpProvider, builderProvider);
  }
}
