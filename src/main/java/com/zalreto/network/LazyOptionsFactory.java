package com.zalreto.network;

import com.zalreto.callback.Transformer;
import dagger.internal.Factory;
import e.y;
import javax.inject.Provider;

/**
 * Supplies y through provideBaseClient, combining a y.a_2 with a Transformer over y.a_2; both
 * providers are resolved again on every get().
 */
public final class LazyOptionsFactory implements Factory<y> {
  private final NetworkModule module;

  private final Provider<y.a_2> optionsProvider;

  private final Provider<Transformer<y.a_2>> lazyProvider;

  public LazyOptionsFactory(
      NetworkModule module,
      Provider<y.a_2> optionsProvider,
      Provider<Transformer<y.a_2>> lazyProvider) {
    assert module != null;
    this.module = module;
    assert optionsProvider != null;
    this.optionsProvider = optionsProvider;
    assert lazyProvider != null;
    this.lazyProvider = lazyProvider;
  }

  @Override
  public y get() {
    // The builder is fetched before the Transformer, matching the module's parameter order.
    y provided =
        module.provideBaseClient(optionsProvider.get(), lazyProvider.get());
    // Rejects a null result from the module, since the binding is not marked nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<y> create(
      NetworkModule module,
      Provider<y.a_2> optionsProvider,
      Provider<Transformer<y.a_2>> lazyProvider) {
    return new LazyOptionsFactory(module, optionsProvider, lazyProvider);
  }
}
