/*
 * Success callback for the popular-destinations request. It casts the emitted value to a popular
 * destination and passes it to the presenter's view, skipping the call when no view has been
 * attached.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.models.HotelPopularDestination;

import rx.functions.Action1;

final class DestinationSuccessAction implements Action1 {
    private final HotelPopularDestinationPresenter presenter;

    private DestinationSuccessAction(HotelPopularDestinationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HotelPopularDestinationPresenter presenter) {
        return new DestinationSuccessAction(presenter);
    }

    @Override
    public void call(Object data) {
        if (presenter.view != null) {
            // Throws ClassCastException if the stream emits anything other than a
            // HotelPopularDestination.
            presenter.view.showDestination((HotelPopularDestination) data);
        }
    }
}
