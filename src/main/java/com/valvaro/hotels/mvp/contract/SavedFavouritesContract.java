/*
 * Ties the saved-favourites screen to the generic load-content-error view and presenter, typed on
 * the saved favourites list. The presenter is left abstract for an implementation to fill in.
 */
package com.valvaro.hotels.mvp.contract;

import com.valvaro.hotels.models.HotelSavedFavouritesList;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface SavedFavouritesContract  {
    interface View extends LceView<HotelSavedFavouritesList> {}

    abstract class SavedFavouritesPresenter extends LcePresenter<View,HotelSavedFavouritesList> {}
}
