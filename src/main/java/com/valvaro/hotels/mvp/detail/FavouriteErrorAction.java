/*
 * Error callback tied to one card. It keeps the card state captured when the favourite update
 * started, so the presenter can report the failure against that same card.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.mvp.model.HotelCardState;

import rx.functions.Action1;

final class FavouriteErrorAction implements Action1 {
    private final HotelListingPresenter presenter;
    private final HotelCardState item;

    private FavouriteErrorAction(HotelListingPresenter presenter, HotelCardState item) {
        this.presenter = presenter;
        this.item = item;
    }

    public static Action1 create(HotelListingPresenter presenter, HotelCardState item) {
        return new FavouriteErrorAction(presenter, item);
    }

    @Override
    public void call(Object throwable) {
        // Passes the captured card and the error on to the presenter, which logs the error and
        // then updates the view if one is attached.
        presenter.handleFavouriteError(item, (Throwable) throwable);
    }
}
