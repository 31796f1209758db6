/*
 * Supplies a Retrofit by passing an OkHttpClient and a Retrofit.Builder, each pulled from its own
 * provider, to the module's provideAnalyticsRetrofit. Both providers are read on every get() and
 * no result is stored, so repeated calls repeat the whole module call.
 */
package com.zalreto.network;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies m through provideAnalyticsRetrofit from a y and an Retrofit.Builder; each get() resolves both
 * providers again and returns whatever the module builds.
 */
public final class HttpClientFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Source of the OkHttpClient; it is the first argument the module receives.
   */
  private final Provider<OkHttpClient> optionsProvider;

  /**
   * Source of the Retrofit.Builder; it is read only after optionsProvider.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  public HttpClientFactory(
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
    // Java evaluates arguments left to right, so the client is obtained before the builder. If
    // optionsProvider throws, builderProvider is never read.
    Retrofit provided =
        module.provideAnalyticsRetrofit(optionsProvider.get(), builderProvider.get());
    if (provided == null) {
      // Rejects a null Retrofit from the module with a NullPointerException at this point.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<OkHttpClient> optionsProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new HttpClientFactory(module, optionsProvider, builderProvider);
  }
}
