/*
 * Handles a finished filter fetch for BusListingFilterPresenter. It stores the data on the
 * presenter and has the view show and apply it, or shows a loading-failure toast and a count of 0.
 */
package com.valvaro.bus.mvp.filter;

import com.zalreto.ZalretoApplication;
import com.valvaro.bus.R;
import com.valvaro.bus.models.BusListingFilterData;

final class FilterLoadAction implements rx.functions.Action1<BusListingFilterData> {

	private final BusListingFilterPresenter presenter;

	private FilterLoadAction(BusListingFilterPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1<BusListingFilterData> of(BusListingFilterPresenter presenter) {
		return new FilterLoadAction(presenter);
	}

	@Override
	public void call(BusListingFilterData filterData) {
		// Only a null response or a null filterList counts as a failure; an empty list is still
		// stored and shown.
		if (filterData != null && filterData.filterList != null) {
			presenter.filterData = filterData;
			presenter.getView().showFilterList();
			presenter.getView().applyFilters(presenter.filterData);
		} else {
			ZalretoApplication.getInstance().showToast(presenter.getView().getFilterTitle(R.string.tz_pref_loading_fail));
			presenter.getView().showFilterCount(0);
		}
	}
}
