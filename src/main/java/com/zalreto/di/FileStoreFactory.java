package com.zalreto.di;

import com.zalreto.utilities.analytics.ClickHandler;

import dagger.internal.Factory;

/**
 * A factory for creating FileStore objects.
 */
public final class FileStoreFactory implements Factory<ClickHandler> {
  private final AppModule module;

  /**
   * Instantiates a new file store factory.
   *
   * @param module the module
   */
  public FileStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClickHandler get() {
    return getFileStore();
  }

  /**
   * Gets the file store.
   *
   * @return the file store
   */
  public ClickHandler getFileStore() {
    // Returns a new click logger per call unless the component caches it as a singleton.
    ClickHandler provided = module.provideFileStore();
    // Rejects null because the binding is not marked @Nullable; injected fields may assume
    // non-null.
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
  public static Factory<ClickHandler> create(AppModule module) {
    return new FileStoreFactory(module);
  }
}
