package com.zalreto.di;

import android.app.Application;

import dagger.internal.Factory;

/**
 * A factory for creating Application objects.
 */
public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  /**
   * Instantiates a new application factory.
   *
   * @param module the module
   */
  public ApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return getApplication();
  }

  /**
   * Gets the application.
   *
   * @return the application
   */
  public Application getApplication() {
    // Same instance as the Context binding; both return the module's application field.
    Application provided = module.getApplication();
    // Surfaces a module built with a null application as an immediate error.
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
  public static Factory<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
