/*
 * Adapts a ListingPresenter into an RxJava error callback: call hands each Throwable to the static
 * ListingPresenter.handleError along with the presenter captured by create.
 */
package com.valvaro.outstationv2.mvp.listing;

import rx.functions.Action1;

final class OutstationV2ErrorAction implements Action1<Throwable> {

    private final ListingPresenter presenter;

    private OutstationV2ErrorAction(ListingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(ListingPresenter presenter) {
        return new OutstationV2ErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        ListingPresenter.handleError(presenter, throwable);
    }
}
