/*
 * Dagger factory that produces a BookingsRepository on demand by asking BusModule2 to build one
 * from a BusApi and a Logger drawn from its providers. The static create and the constructor take
 * identical arguments; the constructor only stores them, and all work happens in get.
 */
package com.valvaro.bus.mvp.data;

import com.zalreto.utilities.log.Logger;
import com.valvaro.bus.api.BusApi;

/**
 * Supplies the {@link BookingsRepository} from {@link BusModule2}.
 */
public final class BookingsFactory implements dagger.internal.Factory {
  private final BusModule2 module;

  private final javax.inject.Provider<BusApi> serviceProvider;

  private final javax.inject.Provider<Logger> utilsProvider;

  public BookingsFactory(
      BusModule2 module,
      javax.inject.Provider<BusApi> serviceProvider,
      javax.inject.Provider<Logger> utilsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null is stored and
    // fails later in get.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public BookingsRepository get() {
    // Both providers are queried on each call, and the module method constructs a new repository
    // each time, so repeated get calls return distinct instances.
    BookingsRepository bookingsRepository = module.provideBookingsRepository(serviceProvider.get(), utilsProvider.get());
    if (bookingsRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return bookingsRepository;
  }

  public static dagger.internal.Factory<BookingsRepository> create(
      BusModule2 module,
      javax.inject.Provider<BusApi> serviceProvider,
      javax.inject.Provider<Logger> utilsProvider) {
    return new BookingsFactory(module, serviceProvider, utilsProvider);
  }
}
