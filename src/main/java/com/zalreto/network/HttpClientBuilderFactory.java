/*
 * Wraps the module's Retrofit.Builder provider as an injectable Factory, holding nothing but the
 * module reference.
 */
package com.zalreto.network;

import dagger.internal.Factory;
import retrofit2.Retrofit;

/**
 * Has no dependencies; each get() asks the module for a new Retrofit.Builder via provideRetrofitBuilder.
 */
public final class HttpClientBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  public HttpClientBuilderFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    Retrofit.Builder provided = module.provideRetrofitBuilder();
    // Any null from provideRetrofitBuilder is stopped here with a NullPointerException, so
    // dependants always get a builder.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to calling the constructor; each call makes a separate factory.
   */
  public static Factory<Retrofit.Builder> create(NetworkModule module) {
    return new HttpClientBuilderFactory(module);
  }
}
