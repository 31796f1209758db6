/*
 * RxJava Action1 that opens a saved favourites list. Each emitted
 * HotelSavedFavouritesList.FavouriteListData goes to HotelSavedFavouriteListFragment.openListing
 * with the fragment captured in create, and a value of any other type fails the cast.
 */
package com.valvaro.hotels.fragments;

import com.valvaro.hotels.models.HotelSavedFavouritesList;

import rx.functions.Action1;

final class FavouriteListAction implements Action1 {
    private final HotelSavedFavouriteListFragment fragment;

    private FavouriteListAction(HotelSavedFavouriteListFragment hotelSavedFavouriteListFragment) {
        this.fragment = hotelSavedFavouriteListFragment;
    }

    public static Action1 create(HotelSavedFavouriteListFragment hotelSavedFavouriteListFragment) {
        return new FavouriteListAction(hotelSavedFavouriteListFragment);
    }

    @Override
    public void call(Object obj) {
        HotelSavedFavouriteListFragment.openListing(this.fragment, (HotelSavedFavouritesList.FavouriteListData) obj);
    }
}
