/*
 * Rx callback that passes each loaded ad list to LandingPresenter.onAdBannersLoaded, together with
 * the presenter, ad request data and pickup date captured by create.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.zalreto.dfp.model.AdRequestData;

import rx.functions.Action1;

import java.util.List;

final class AdListAction implements Action1 {

    private final LandingPresenter presenter;
    private final AdRequestData data;
    private final long pickupDate;

    private AdListAction(final LandingPresenter presenter, final AdRequestData data, final long pickupDate) {
        this.presenter = presenter;
        this.data = data;
        this.pickupDate = pickupDate;
    }

    public static Action1 create(final LandingPresenter presenter, final AdRequestData data, final long pickupDate) {
        return new AdListAction(presenter, data, pickupDate);
    }

    @Override
    public void call(final Object response) {
        // The raw response is cast to List, so a value of any other type fails with
        // ClassCastException.
        LandingPresenter.onAdBannersLoaded(presenter, data, pickupDate, (List) response);
    }
}
