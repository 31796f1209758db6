/*
 * Dagger factory that supplies a CancellationRepository by calling
 * BusModule2.provideCancellationRepository with values pulled from its BusApi and Logger
 * providers. create only wraps the constructor, which stores the module and providers for later
 * use by get.
 */
package com.valvaro.bus.mvp.data;

import com.zalreto.utilities.log.Logger;
import com.valvaro.bus.api.BusApi;

/**
 * Supplies the {@link CancellationRepository} from {@link BusModule2}.
 */
public final class CancellationFactory implements dagger.internal.Factory {
  private final BusModule2 module;

  private final javax.inject.Provider<BusApi> serviceProvider;

  private final javax.inject.Provider<Logger> utilsProvider;

  public CancellationFactory(
      BusModule2 module,
      javax.inject.Provider<BusApi> serviceProvider,
      javax.inject.Provider<Logger> utilsProvider) {
    // Null checks happen only with assertions enabled; a null module or provider otherwise causes
    // a NullPointerException when get runs.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public CancellationRepository get() {
    // Each call fetches fresh provider values, and the module method builds a new repository each
    // time.
    CancellationRepository cancellationRepository = module.provideCancellationRepository(serviceProvider.get(), utilsProvider.get());
    // A null from the module is rejected here instead of being handed to the injection site.
    if (cancellationRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return cancellationRepository;
  }

  public static dagger.internal.Factory<CancellationRepository> create(
      BusModule2 module,
      javax.inject.Provider<BusApi> serviceProvider,
      javax.inject.Provider<Logger> utilsProvider) {
    return new CancellationFactory(module, serviceProvider, utilsProvider);
  }
}
