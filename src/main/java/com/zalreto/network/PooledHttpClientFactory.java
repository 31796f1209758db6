package com.zalreto.network;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies m through provideUploadRetrofit from a y and an Retrofit.Builder; each get() resolves both
 * providers again before calling the module.
 */
public final class PooledHttpClientFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> optionsProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public PooledHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpClient> optionsProvider,
      Provider<Retrofit.Builder> builderProvider) {
    assert module != null;
    this.module = module;
    assert optionsProvider != null;
    this.optionsProvider = optionsProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Same inputs as the other Retrofit factories, but routed to the upload module method.
    Retrofit provided =
        module.provideUploadRetrofit(optionsProvider.get(), builderProvider.get());
    // Null results are rejected, so callers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<OkHttpClient> optionsProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new PooledHttpClientFactory(module, optionsProvider, builderProvider);
  }
}
