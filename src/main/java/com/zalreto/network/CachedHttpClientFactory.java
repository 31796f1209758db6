package com.zalreto.network;

import dagger.internal.Factory;
import e.y;
import h.m;
import javax.inject.Provider;

/**
 * Supplies m through provideGoogleRetrofit from a y and an m.a_2; each get() resolves both
 * providers again before calling the module.
 */
public final class CachedHttpClientFactory implements Factory<m> {
  private final NetworkModule module;

  private final Provider<y> optionsProvider;

  private final Provider<m.a_2> builderProvider;

  public CachedHttpClientFactory(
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
    // Same inputs as the other m factories, but routed to a different module method.
    m provided =
        module.provideGoogleRetrofit(optionsProvider.get(), builderProvider.get());
    // Null results are rejected, so callers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<m> create(
      NetworkModule module,
      Provider<y> optionsProvider,
      Provider<m.a_2> builderProvider) {
    return new CachedHttpClientFactory(module, optionsProvider, builderProvider);
  }
}
