package com.zalreto.di;

import android.content.Context;

import dagger.internal.Factory;

/**
 * A factory for creating Context objects.
 */
public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  /**
   * Instantiates a new context factory.
   *
   * @param module the module
   */
  public ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return getContext();
  }

  /**
   * Gets the context.
   *
   * @return the context
   */
  public Context getContext() {
    // Returns the application held by the module, so every call yields the same object.
    Context provided = module.getContext();
    // Only null if the module was built with a null application.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Creates the provider.
   *
   * @param module the module
   * @return the provider
   */
  public static Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
