/*
 * Adapts NetworkModule.provideFeedApi into a provider. Each get() pulls a Retrofit from the given
 * provider, asks the module for a FeedApi and rejects a null result.
 */
package com.valvaro.newfeed.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class FeedApiFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;


  public FeedApiFactory(final NetworkModule module, final Provider<Retrofit> retrofitProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached here, so every call asks the module again with a fresh
   * retrofitProvider.get().
   */
  public FeedApi get() {
    FeedApi provided =
        this.module.provideFeedApi(this.retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<FeedApi> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new FeedApiFactory(module, retrofitProvider);
  }
}
