/*
 * Dagger factory that returns the Logger built by BusModule2.provideUtils.
 */
package com.valvaro.bus.mvp.data;

import com.zalreto.utilities.log.Logger;

/**
 * Supplies the {@link Logger} instance from {@link BusModule2}.
 */
public final class UtilsFactory implements dagger.internal.Factory {
  private final BusModule2 module;

  public UtilsFactory(BusModule2 module) {
    assert module != null;
    this.module = module;
  }

  public Logger get() {
    // provideUtils creates a new DefaultLogger on every call, so successive get calls return
    // different instances.
    Logger utils = module.provideUtils();
    if (utils == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return utils;
  }

  public static dagger.internal.Factory<Logger> create(BusModule2 module) {
    return new UtilsFactory(module);
  }
}
