/*
 * Dagger factory that supplies FeedApi by calling NetworkServiceModule.provideService on every
 * get(), with no caching of its own. A null result becomes a NullPointerException, so a missing
 * service fails at injection rather than at first use.
 */
package com.zalreto.network;

import com.zalreto.network.api.FeedApi;

import dagger.internal.Factory;

public final class ApiServiceProvider implements Factory<FeedApi> {
  private final NetworkServiceModule module;

  public ApiServiceProvider(NetworkServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedApi get() {
    FeedApi result = module.provideService();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.zalreto.network.api.FeedApi> create(
      NetworkServiceModule module) {
    return new ApiServiceProvider(module);
  }
}
