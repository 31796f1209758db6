/*
 * Supplies the hotel feature's logger, scheduler provider and three repositories. All three
 * repositories are built from the same three inputs: a HotelBookingApi, the Logger from
 * provideUtilities and a ClickHandler. HotelBookingApi and ClickHandler arrive as parameters but
 * are not provided here, so the graph that hosts HotelComponent must bind them.
 */
package com.valvaro.hotels.di2;

import com.valvaro.hotels.mvp.detail.HotelListingRepository;
import com.valvaro.hotels.mvp.detail.SavedFavouritesRepository;
import com.valvaro.hotels.mvp.detail.PopularDestinationRepository;

@dagger.Module
@javax.inject.Singleton
public class HotelModule {

  /**
   * Bound to Logger, so the logger argument of each repository method below comes from here, one
   * DefaultLogger per HotelScope component.
   */
  @dagger.Provides
  @HotelScope()
  public com.zalreto.utilities.log.Logger provideUtilities() {
    return new com.zalreto.utilities.log.DefaultLogger();
  }

  @dagger.Provides
  @HotelScope()
  public in.garmefen.rx.scheduler.SchedulerProvider provideSchedulerProvider() {
    return new in.garmefen.rx.scheduler.IoSchedulers();
  }

  @dagger.Provides
  @HotelScope()
  public HotelListingRepository provideHotelListingRepository(final com.valvaro.hotels.dependencies.HotelBookingApi api, final com.zalreto.utilities.log.Logger logger, final com.zalreto.utilities.analytics.ClickHandler clickHandler) {
    return new HotelListingRepository(api, logger, clickHandler);
  }

  @dagger.Provides
  @HotelScope()
  public SavedFavouritesRepository provideSavedFavouritesRepository(final com.valvaro.hotels.dependencies.HotelBookingApi api, final com.zalreto.utilities.log.Logger logger, final com.zalreto.utilities.analytics.ClickHandler clickHandler) {
    return new SavedFavouritesRepository(api, logger, clickHandler);
  }

  @dagger.Provides
  @HotelScope()
  public PopularDestinationRepository providePopularDestinationRepository(final com.valvaro.hotels.dependencies.HotelBookingApi api, final com.zalreto.utilities.log.Logger logger, final com.zalreto.utilities.analytics.ClickHandler clickHandler) {
    return new PopularDestinationRepository(api, logger, clickHandler);
  }
}
