package com.zalreto.di;

import com.zalreto.TypedRegistry;

import dagger.internal.Factory;

/**
 * A factory for creating TypedRegistry objects.
 */
public final class TypedRegistryFactory implements Factory<TypedRegistry> {
  private final AppModule module;

  /**
   * Instantiates a new typed registry factory.
   *
   * @param module the module
   */
  public TypedRegistryFactory(AppModule module) {
    // Assertions are usually disabled on Android, so a null module is not rejected here in
    // practice.
    assert module != null;
    this.module = module;
  }

  @Override
  public TypedRegistry get() {
    return getTypedRegistry();
  }

  /**
   * Gets the typed registry.
   *
   * @return the typed registry
   */
  public TypedRegistry getTypedRegistry() {
    // Each call builds a new registry; single-instance behaviour relies on the component scoping
    // this factory.
    TypedRegistry provided = module.provideTypedRegistry();
    // A null from the module fails here, at injection time, instead of later at first use.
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
  public static Factory<TypedRegistry> create(AppModule module) {
    return new TypedRegistryFactory(module);
  }
}
