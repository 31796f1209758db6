package com.valvaro.bus.mvp.data;

import com.zalreto.utilities.logging.AppLogger;
import com.valvaro.bus.api.BusApi;

/**
 * Supplies the {@link CityPointsRepository} from {@link BusModule2}.
 */
public final class CityPointsFactory implements a.a.d_2 {
  /**
   * Builds a new CityPointsRepository on each get, pulling fresh dependencies from the providers.
   */
  private final BusModule2 module;

  private final javax.a.c_2<BusApi> serviceProvider;

  private final javax.a.c_2<AppLogger> utilsProvider;

  public CityPointsFactory(
      BusModule2 module,
      javax.a.c_2<BusApi> serviceProvider,
      javax.a.c_2<AppLogger> utilsProvider) {
    // The asserts only run when assertions are enabled; otherwise a null reaches the first get
    // call.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public CityPointsRepository get() {
    // Dependencies are resolved in constructor parameter order: service, then logger.
    CityPointsRepository cityPointsRepository = module.provideCityPointsRepository(serviceProvider.b(), utilsProvider.b());
    // Non-nullable providers must fail fast rather than inject null.
    if (cityPointsRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return cityPointsRepository;
  }

  public static a.a.d_2<CityPointsRepository> create(
      BusModule2 module,
      javax.a.c_2<BusApi> serviceProvider,
      javax.a.c_2<AppLogger> utilsProvider) {
    return new CityPointsFactory(module, serviceProvider, utilsProvider);
  }
}
