/*
 * Dagger factory that builds a NewsService by passing the Retrofit from its provider to the
 * module's provide method.
 */
package com.valvaro.news.di;

import retrofit2.Retrofit;

public final class NewsServiceFactory implements dagger.internal.Factory {
  private final NewsApiModule module;
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public NewsServiceFactory(NewsApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }


  /**
   * Builds a new service on every call, with no caching at this level; a null from the module
   * becomes a NullPointerException.
   */
  public NewsService get() {
    NewsService provided = module.provideNewsService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * DaggerNewsComponent wraps the returned factory in a ScopedProvider.
   */
  public static dagger.internal.Factory<NewsService> create(NewsApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NewsServiceFactory(module, retrofitProvider);
  }
}
