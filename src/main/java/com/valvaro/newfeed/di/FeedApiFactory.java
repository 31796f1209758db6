package com.valvaro.newfeed.di;

import h.m;

import javax.a.c_2;

/**
 * Calls the module on every get(); any single-instance behaviour comes from a wrapper, not from
 * this class.
 */
public final class FeedApiFactory implements a.a.d_2 {
  private final NetworkModule module;

  private final c_2<m> retrofitProvider;

  @Override
  public Object b() {
    return get();
  }

  /**
   * The asserts only run when assertions are enabled; otherwise null arguments surface later as a
   * NullPointerException in get().
   */
  public FeedApiFactory(final NetworkModule module, final c_2<m> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves retrofit lazily, so the graph is queried only when FeedApi is first needed.
   */
  public FeedApi get() {
    FeedApi provided =
        this.module.provideFeedApi(this.retrofitProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a.a.d_2<FeedApi> create(NetworkModule module, c_2<m> retrofitProvider) {
    return new FeedApiFactory(module, retrofitProvider);
  }
}
