package com.zalreto.network;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Wraps RetrofitModule.provideDealRetrofit. It fetches a client and a builder from their providers
 * on each get().
 */
public final class DealRetrofitFactory implements Factory<h.m> {
  private final RetrofitModule module;
  private final Provider<e.y> okHttpProvider;
  private final Provider<h.m.a_2> builderProvider;

  public DealRetrofitFactory(RetrofitModule module, Provider<e.y> okHttpProvider,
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
    // The module is called with the current client and builder instances. Nothing is cached in
    // this factory.
    h.m result = module.provideDealRetrofit(okHttpProvider.get(), builderProvider.get());
    // A null from the module fails immediately, when the object is built.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<h.m> create(RetrofitModule module,
      Provider<e.y> okHttpProvider,
      Provider<h.m.a_2> builderProvider) {
    return new DealRetrofitFactory(module, okHttpProvider, builderProvider);
  }
}
