/*
 * Dagger factory that supplies BaseApi from NetworkModule.provideSessionService, which takes no
 * dependencies. Each get() calls the module anew, and a null result throws NullPointerException
 * instead of being injected.
 */
package com.zalreto.network;

import com.zalreto.network.api.BaseApi;

import dagger.internal.Factory;

public final class ConfigServiceFactory implements Factory<BaseApi> {
  private final NetworkModule module;

  public ConfigServiceFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseApi get() {
    BaseApi result = module.provideSessionService();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<com.zalreto.network.api.BaseApi> create(NetworkModule module) {
    return new ConfigServiceFactory(module);
  }
}
