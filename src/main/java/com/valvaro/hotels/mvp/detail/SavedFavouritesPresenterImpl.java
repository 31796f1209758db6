/*
 * Presenter for the saved-favourites list that fetches the list from the repository on every load
 * and has no cache or save step. Emptiness is decided by isEmpty.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.models.HotelSavedFavouritesList;
import com.valvaro.hotels.mvp.contract.SavedFavouritesContract;

import rx.Observable;

public class SavedFavouritesPresenterImpl extends SavedFavouritesContract.SavedFavouritesPresenter {
    private SavedFavouritesRepository repository;

    public SavedFavouritesPresenterImpl(SavedFavouritesRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<HotelSavedFavouritesList> fetchData() {
        return repository.fetchSavedFavourites();
    }

    @Override
    public Observable<HotelSavedFavouritesList> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(HotelSavedFavouritesList list) {
        return null;
    }

    @Override
    public boolean isEmpty(HotelSavedFavouritesList list) {
        // A null list, or one whose favouriteList has no entries, counts as empty.
        return StringUtils.isNull(list) || StringUtils.isEmptyList(list.favouriteList);
    }
}
