/*
 * Rx callback that casts each emitted value to AdRequestData and passes it, with the presenter
 * given to create, to LandingPresenter.onAdRequestDataLoaded; a value of another type fails the
 * cast.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.zalreto.dfp.model.AdRequestData;

import rx.functions.Action1;

final class AdRequestAction implements Action1 {

    private final LandingPresenter presenter;

    private AdRequestAction(final LandingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final LandingPresenter presenter) {
        return new AdRequestAction(presenter);
    }

    @Override
    public void call(final Object response) {
        LandingPresenter.onAdRequestDataLoaded(presenter, (AdRequestData) response);
    }
}
