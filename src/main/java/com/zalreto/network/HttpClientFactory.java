package com.zalreto.network;

import dagger.internal.Factory;
import e.y;
import h.m;
import javax.inject.Provider;

/**
 * Supplies m through provideAnalyticsRetrofit from a y and an m.a_2; each get() resolves both
 * providers again and returns whatever the module builds.
 */
public final class HttpClientFactory implements Factory<m> {
  private final NetworkModule module;

  private final Provider<y> optionsProvider;

  private final Provider<m.a_2> builderProvider;

  public HttpClientFactory(
      NetworkModule module,
      Provider<y> optionsProvider,
      Provider<m.a_2> builderProvider) {
    assert module != null;
    this.module = module;
    assert optionsProvider != null;
    this.optionsProvider = optionsProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public m get() {
    m provided =
        module.provideAnalyticsRetrofit(optionsProvider.get(), builderProvider.get());
    // A null m from the module becomes a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<m> create(
      NetworkModule module,
      Provider<y> optionsProvider,
      Provider<m.a_2> builderProvider) {
    return new HttpClientFactory(module, optionsProvider, builderProvider);
  }
}
