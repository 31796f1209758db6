/*
 * Error callback for a paged listing request. It logs the throwable as a warning under the paged
 * presenter's tag with an empty message, then tells the view to show its empty state.
 */
package com.valvaro.hotels.mvp.detail;

import rx.functions.Action1;

final class ListingErrorAction implements Action1 {
    private final PagedHotelListingPresenter presenter;

    private ListingErrorAction(PagedHotelListingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PagedHotelListingPresenter presenter) {
        return new ListingErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.repository.getStore().logWarningWithTag(PagedHotelListingPresenter.TAG, "", (Throwable) error);
        // Calls the view directly with no attach check, unlike the callbacks elsewhere in this
        // package.
        presenter.getView().showEmptyState();
    }
}
