/*
 * Success handler for DealListPresenter.reload, acting only while a view is attached. A non-null
 * result first rebuilds the filter UI through bindFilters, then shows the deals if result.data is
 * non-empty or the empty state if it is not. A null result shows the empty state and leaves the
 * filters untouched.
 */
package com.valvaro.deals_v2.presenter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.views.DealSortFilterView;

import rx.functions.Action1;

final class DealListResultAction implements Action1 {

    private final DealListPresenter presenter;

    private DealListResultAction(DealListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DealListPresenter presenter) {
        return new DealListResultAction(presenter);
    }

    @Override
    public void call(Object o) {
        DealGenericList result = (DealGenericList) o;

        if (presenter.isViewAttached()) {
            if (result != null) {
                presenter.bindFilters(result);

                if (!StringUtils.isEmptyArray(result.data)) {
                    ((DealSortFilterView) presenter.getView()).showDeals(result);
                } else {
                    ((DealSortFilterView) presenter.getView()).showEmpty(null);
                }
            } else {
                ((DealSortFilterView) presenter.getView()).showEmpty(null);
            }
        }
    }
}
