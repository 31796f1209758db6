/*
 * A doOnNext step in DealListPresenter.fetchData. It builds filter and sorting UI from each
 * non-null response through bindFilters. Null responses are skipped, so bindFilters never reads a
 * null result.
 */
package com.valvaro.deals_v2.presenter;

import com.valvaro.deals_v2.model.DealGenericList;

import rx.functions.Action1;

final class DealListSuccessAction implements Action1 {

    private final DealListPresenter presenter;

    private DealListSuccessAction(DealListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DealListPresenter presenter) {
        return new DealListSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        DealGenericList result = (DealGenericList) o;
        if (result != null) {
            presenter.bindFilters(result);
        }
    }
}
