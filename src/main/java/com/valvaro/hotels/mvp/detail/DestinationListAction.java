/*
 * Success callback for the recent-searches stream. It passes the emitted list to the presenter's
 * view and does nothing when no view has been attached.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.data.RecentSearch;

import java.util.List;

import rx.functions.Action1;

final class DestinationListAction implements Action1 {
    private final HotelPopularDestinationPresenter presenter;

    private DestinationListAction(HotelPopularDestinationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HotelPopularDestinationPresenter presenter) {
        return new DestinationListAction(presenter);
    }

    @Override
    public void call(Object data) {
        if (presenter.view != null) {
            // Action1 is raw here, so the value arrives as Object. The cast checks only that it is
            // a List and throws ClassCastException otherwise.
            presenter.view.showRecentSearches((List<RecentSearch>) data);
        }
    }
}
