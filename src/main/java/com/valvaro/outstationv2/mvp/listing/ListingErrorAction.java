/*
 * Rx error callback for the listing fetch that reports a failure to the presenter's view, and does
 * nothing when no view is attached.
 */
package com.valvaro.outstationv2.mvp.listing;

import rx.functions.Action1;

import java.io.IOException;

final class ListingErrorAction implements Action1 {

    private final ListingPresenter presenter;

    private ListingErrorAction(final ListingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final ListingPresenter presenter) {
        return new ListingErrorAction(presenter);
    }

    @Override
    public void call(final Object response) {
        final Throwable throwable = (Throwable) response;
        if (presenter.isViewAttached()) {
            // An IOException goes to showError; any other throwable is shown as an empty listing
            // through showEmpty.
            if (throwable instanceof IOException) {
                presenter.getView().showError(throwable);
            } else {
                presenter.getView().showEmpty(throwable);
            }
        }
    }
}
