/*
 * Success callback for a favourite toggle on one card. It passes the returned status to the view
 * together with the card state captured when the request started, so the right card is updated.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.mvp.model.HotelCardState;
import com.valvaro.hotels.mvp.model.HotelFavouriteStatus;

import rx.functions.Action1;

final class FavouriteStatusAction implements Action1 {
    private final HotelListingPresenter presenter;
    private final HotelCardState item;

    private FavouriteStatusAction(HotelListingPresenter presenter, HotelCardState item) {
        this.presenter = presenter;
        this.item = item;
    }

    public static Action1 create(HotelListingPresenter presenter, HotelCardState item) {
        return new FavouriteStatusAction(presenter, item);
    }

    @Override
    public void call(Object data) {
        // Skipped when no view is attached, since the toggle response may arrive after the screen
        // is gone.
        if (presenter.isViewAttached()) {
            presenter.getView().showFavouriteToggle(item, (HotelFavouriteStatus) data);
        }
    }
}
