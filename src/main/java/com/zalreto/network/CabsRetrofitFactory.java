package com.zalreto.network;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Wraps RetrofitModule.provideCabsRetrofit. The client and builder come fresh from their providers
 * on each get(); single-instance behaviour depends on the binding scope.
 */
public final class CabsRetrofitFactory implements Factory<h.m> {
  private final RetrofitModule module;
  private final Provider<e.y> okHttpProvider;
  private final Provider<h.m.a_2> builderProvider;

  public CabsRetrofitFactory(RetrofitModule module, Provider<e.y> okHttpProvider,
      Provider<h.m.a_2> builderProvider) {
    assert module != null;
    this.module = module;
    assert okHttpProvider != null;
    this.okHttpProvider = okHttpProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public h.m get() {
    // The client is fetched before the builder, and both are read on every call.
    h.m result = module.provideCabsRetrofit(okHttpProvider.get(), builderProvider.get());
    // A null Retrofit from the module is rejected here with a NullPointerException.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<h.m> create(RetrofitModule module,
      Provider<e.y> okHttpProvider,
      Provider<h.m.a_2> builderProvider) {
    return new CabsRetrofitFactory(module, okHttpProvider, builderProvider);
  }
}
