/*
 * Dagger factory that supplies the BusAnalytics object created by BusModule2.provideStore.
 */
package com.valvaro.bus.mvp.data;

import com.valvaro.bus.helper.BusAnalytics;

/**
 * Supplies the {@link BusAnalytics} instance from {@link BusModule2}.
 */
public final class StoreFactory implements dagger.internal.Factory {
  private final BusModule2 module;

  public StoreFactory(BusModule2 module) {
    assert module != null;
    this.module = module;
  }

  public BusAnalytics get() {
    // The module builds a new BusAnalytics on every call, so each get returns a fresh instance.
    BusAnalytics store = module.provideStore();
    // A null from the module is rejected with an exception.
    if (store == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return store;
  }

  public static dagger.internal.Factory<BusAnalytics> create(BusModule2 module) {
    return new StoreFactory(module);
  }
}
