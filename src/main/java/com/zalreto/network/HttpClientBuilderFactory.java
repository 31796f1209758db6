package com.zalreto.network;

import dagger.internal.Factory;
import h.m;

/**
 * Has no dependencies; each get() asks the module for a new m.a_2 via provideRetrofitBuilder.
 */
public final class HttpClientBuilderFactory implements Factory<m.a_2> {
  private final NetworkModule module;

  public HttpClientBuilderFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public m.a_2 get() {
    m.a_2 provided = module.provideRetrofitBuilder();
    // Null from the module is turned into an immediate failure.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<m.a_2> create(NetworkModule module) {
    return new HttpClientBuilderFactory(module);
  }
}
