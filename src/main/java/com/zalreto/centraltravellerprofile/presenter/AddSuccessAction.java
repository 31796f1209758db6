/*
 * Adapts an untyped Rx success callback to onAddSuccess by casting each emitted value to
 * CentralTravellerUpdateResponse. A value of another type throws ClassCastException instead of
 * reaching the presenter.
 */
package com.zalreto.centraltravellerprofile.presenter;

import com.zalreto.centraltravellerprofile.model.CentralTravellerUpdateResponse;

final class AddSuccessAction implements rx.functions.Action1 {
	private final CentralTravellerProfilePresenter presenter;

	private AddSuccessAction(CentralTravellerProfilePresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(CentralTravellerProfilePresenter presenter) {
		return new AddSuccessAction(presenter);
	}

	@Override
	public void call(Object o) {
		presenter.onAddSuccess((CentralTravellerUpdateResponse) o);
	}
}
