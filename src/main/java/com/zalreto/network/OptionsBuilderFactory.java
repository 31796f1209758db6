/*
 * Exposes the module's OkHttpClient.Builder provider as a Factory with only the module as state.
 */
package com.zalreto.network;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;

/**
 * Has no dependencies; each get() asks the module for a new OkHttpClient.Builder via provideHttpClientBuilder.
 */
public final class OptionsBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  public OptionsBuilderFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Each get() goes back to the module; this class keeps no builder between calls.
    OkHttpClient.Builder provided = module.provideHttpClientBuilder();
    if (provided == null) {
      // Stops a null builder with a NullPointerException so that client factories never receive
      // null.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient.Builder> create(NetworkModule module) {
    return new OptionsBuilderFactory(module);
  }
}
