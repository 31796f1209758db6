/*
 * Error handler for DealListPresenter.reload. With a view attached, an IOException or any of its
 * subclasses is shown as a network error, and every other Throwable as a general error. Without an
 * attached view the error is dropped.
 */
package com.valvaro.deals_v2.presenter;

import com.valvaro.deals_v2.views.DealSortFilterView;

import rx.functions.Action1;

import java.io.IOException;

final class DealListErrorAction implements Action1 {

    private final DealListPresenter presenter;

    private DealListErrorAction(DealListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DealListPresenter presenter) {
        return new DealListErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        Throwable e = (Throwable) o;
        if (presenter.isViewAttached()) {
            if (e instanceof IOException) {
                ((DealSortFilterView) presenter.getView()).showNetworkError(e);
            } else {
                ((DealSortFilterView) presenter.getView()).showError(e);
            }
        }
    }
}
