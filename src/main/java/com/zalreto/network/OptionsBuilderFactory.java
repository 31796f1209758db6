package com.zalreto.network;

import dagger.internal.Factory;
import e.y;

/**
 * Has no dependencies; each get() asks the module for a new y.a_2 via provideHttpClientBuilder.
 */
public final class OptionsBuilderFactory implements Factory<y.a_2> {
  private final NetworkModule module;

  public OptionsBuilderFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public y.a_2 get() {
    y.a_2 provided = module.provideHttpClientBuilder();
    // Null from the module is turned into an immediate failure.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<y.a_2> create(NetworkModule module) {
    return new OptionsBuilderFactory(module);
  }
}
