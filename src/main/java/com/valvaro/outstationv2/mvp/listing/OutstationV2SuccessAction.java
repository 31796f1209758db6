/*
 * Adapts a ListingPresenter into an RxJava Action1 for ApiStatus values, forwarding each one to
 * the static ListingPresenter.handleStatus together with the presenter captured by create.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.zalreto.network.services.referrer.ApiStatus;

import rx.functions.Action1;

final class OutstationV2SuccessAction implements Action1<ApiStatus> {

    private final ListingPresenter presenter;

    private OutstationV2SuccessAction(ListingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<ApiStatus> create(ListingPresenter presenter) {
        return new OutstationV2SuccessAction(presenter);
    }

    @Override
    public void call(ApiStatus apiStatus) {
        ListingPresenter.handleStatus(presenter, apiStatus);
    }
}
