/*
 * Dagger factory that constructs a ListingRepository through BusModule2.provideListingRepository,
 * using the BusApi, Logger and BusAnalytics it reads from three providers. The constructor holds
 * the module and providers, and create forwards to it.
 */
package com.valvaro.bus.mvp.data;

import com.zalreto.utilities.log.Logger;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.api.BusApi;

/**
 * Supplies the {@link ListingRepository} from {@link BusModule2}.
 */
public final class ListingFactory implements dagger.internal.Factory {
  private final BusModule2 module;

  private final javax.inject.Provider<BusApi> serviceProvider;

  private final javax.inject.Provider<Logger> utilsProvider;

  private final javax.inject.Provider<BusAnalytics> storeProvider;

  public ListingFactory(
      BusModule2 module,
      javax.inject.Provider<BusApi> serviceProvider,
      javax.inject.Provider<Logger> utilsProvider,
      javax.inject.Provider<BusAnalytics> storeProvider) {
    // The asserts execute only when assertions are enabled; otherwise a null argument surfaces
    // later as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public ListingRepository get() {
    // All three providers are read on every call, and the module builds a new repository each
    // time.
    ListingRepository listingRepository = module.provideListingRepository(serviceProvider.get(), utilsProvider.get(), storeProvider.get());
    // A null result is turned into an exception here rather than being injected.
    if (listingRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return listingRepository;
  }

  public static dagger.internal.Factory<ListingRepository> create(
      BusModule2 module,
      javax.inject.Provider<BusApi> serviceProvider,
      javax.inject.Provider<Logger> utilsProvider,
      javax.inject.Provider<BusAnalytics> storeProvider) {
    return new ListingFactory(module, serviceProvider, utilsProvider, storeProvider);
  }
}
