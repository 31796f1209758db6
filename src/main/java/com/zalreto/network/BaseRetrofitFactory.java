package com.zalreto.network;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Wraps RetrofitModule.provideBaseRetrofit, passing it a client and a builder from their
 * providers.
 */
public final class BaseRetrofitFactory implements Factory<h.m> {
  private final RetrofitModule module;
  private final Provider<e.y> okHttpProvider;
  private final Provider<h.m.a_2> builderProvider;

  public BaseRetrofitFactory(RetrofitModule module, Provider<e.y> okHttpProvider,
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
    // A mutable builder is fetched on every call and configured in place by the module.
    h.m result = module.provideBaseRetrofit(okHttpProvider.get(), builderProvider.get());
    // A null result is rejected with a NullPointerException.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<h.m> create(RetrofitModule module,
      Provider<e.y> okHttpProvider,
      Provider<h.m.a_2> builderProvider) {
    return new BaseRetrofitFactory(module, okHttpProvider, builderProvider);
  }
}
