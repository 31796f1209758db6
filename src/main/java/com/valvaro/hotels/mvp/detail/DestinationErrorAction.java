/*
 * Error callback for the popular-destinations request. It logs the throwable under the presenter's
 * tag and asks the view to show its error state, but only while a view is attached.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class DestinationErrorAction implements Action1 {
    private final HotelPopularDestinationPresenter presenter;

    private DestinationErrorAction(HotelPopularDestinationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HotelPopularDestinationPresenter presenter) {
        return new DestinationErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        Logger.logError(HotelPopularDestinationPresenter.TAG, throwable);
        // The view field stays null until attachView runs, so an error that arrives before that is
        // only logged.
        if (presenter.view != null) {
            presenter.view.showError();
        }
    }
}
