/*
 * Extends the listing's loading-content-error contract with an empty state, list-wide and per-card
 * favourite results, listing data and its error. Favourite failures carry the card that was
 * toggled.
 */
package com.valvaro.hotels.mvp.view;

import com.valvaro.hotels.mvp.model.HotelCardState;
import com.valvaro.hotels.mvp.model.HotelFavouriteStatus;
import com.valvaro.hotels.mvp.model.HotelListingData;

import in.garmefen.mvp.lce.LceView;

public interface HotelListingView extends LceView<HotelListingData> {

    void showEmptyState();

    void showFavouriteStatus(HotelFavouriteStatus status);

    void showFavouriteToggle(HotelCardState cardState, HotelFavouriteStatus status);

    void showFavouriteError(HotelCardState cardState, Throwable error);

    void showListing(HotelListingData listingData);

    void showListingError(Throwable error);
}
