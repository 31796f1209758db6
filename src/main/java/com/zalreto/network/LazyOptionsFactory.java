/*
 * Produces an OkHttpClient by giving the module's provideBaseClient an OkHttpClient.Builder and a
 * Transformer over that builder type, each from its own provider. Nothing is stored between calls,
 * so every get() obtains a fresh pair of inputs from the providers and runs the module method
 * again.
 */
package com.zalreto.network;

import com.zalreto.callback.Transformer;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

/**
 * Supplies y through provideBaseClient, combining a OkHttpClient.Builder with a Transformer over OkHttpClient.Builder; both
 * providers are resolved again on every get().
 */
public final class LazyOptionsFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Despite its name, this provider yields the OkHttpClient.Builder, which is the first argument
   * to the module.
   */
  private final Provider<OkHttpClient.Builder> optionsProvider;

  /**
   * Yields the Transformer, which is passed as the second argument.
   */
  private final Provider<Transformer<OkHttpClient.Builder>> lazyProvider;

  public LazyOptionsFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> optionsProvider,
      Provider<Transformer<OkHttpClient.Builder>> lazyProvider) {
    assert module != null;
    this.module = module;
    assert optionsProvider != null;
    this.optionsProvider = optionsProvider;
    assert lazyProvider != null;
    this.lazyProvider = lazyProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the builder is obtained before the Transformer. A
    // failure in optionsProvider means lazyProvider is never read.
    OkHttpClient provided =
        module.provideBaseClient(optionsProvider.get(), lazyProvider.get());
    if (provided == null) {
      // A null client from the module is rejected here with a NullPointerException.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> optionsProvider,
      Provider<Transformer<OkHttpClient.Builder>> lazyProvider) {
    return new LazyOptionsFactory(module, optionsProvider, lazyProvider);
  }
}
