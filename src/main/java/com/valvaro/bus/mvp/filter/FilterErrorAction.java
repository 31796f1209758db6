/*
 * Handles a failed filter fetch for BusListingFilterPresenter. The error is logged, then an
 * IOException sets the filter count to 1, while any other error shows a loading-failure toast and
 * sets the count to 0.
 */
package com.valvaro.bus.mvp.filter;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.valvaro.bus.R;

import java.io.IOException;

final class FilterErrorAction implements rx.functions.Action1<Throwable> {

	private final BusListingFilterPresenter presenter;

	private FilterErrorAction(BusListingFilterPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1<Throwable> of(BusListingFilterPresenter presenter) {
		return new FilterErrorAction(presenter);
	}

	@Override
	public void call(Throwable throwable) {
		Logger.logError(BusListingFilterPresenter.TAG, throwable);
		// presenter.getView() is used without a null check, so a view must be attached when the
		// error arrives.
		if (throwable instanceof IOException) {
			presenter.getView().showFilterCount(1);
		} else {
			ZalretoApplication.getInstance().showToast(presenter.getView().getFilterTitle(R.string.tz_pref_loading_fail));
			presenter.getView().showFilterCount(0);
		}
	}
}
