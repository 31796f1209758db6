/*
 * Dagger subcomponent under HotelScope, built from HotelModule, that exposes the scheduler
 * provider and three repositories. Each is kept once per component instance because its provides
 * method carries the same scope.
 */
package com.valvaro.hotels.di2;

import com.valvaro.hotels.mvp.detail.HotelListingRepository;
import com.valvaro.hotels.mvp.detail.SavedFavouritesRepository;
import com.valvaro.hotels.mvp.detail.PopularDestinationRepository;

@HotelScope
@dagger.Subcomponent(modules = HotelModule.class)
public interface HotelComponent {

  in.garmefen.rx.scheduler.SchedulerProvider schedulerProvider();
  HotelListingRepository hotelListingRepository();
  SavedFavouritesRepository savedFavouritesRepository();
  PopularDestinationRepository popularDestinationRepository();
}
