/*
 * Adapts an untyped Rx success callback to onUpdateSuccess, casting each value to
 * CentralTravellerUpdateResponse. The presenter then takes its data as the held profile and shows
 * it as updated.
 */
package com.zalreto.centraltravellerprofile.presenter;

import com.zalreto.centraltravellerprofile.model.CentralTravellerUpdateResponse;

final class UpdateSuccessAction implements rx.functions.Action1 {
	private final CentralTravellerProfilePresenter presenter;

	private UpdateSuccessAction(CentralTravellerProfilePresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(CentralTravellerProfilePresenter presenter) {
		return new UpdateSuccessAction(presenter);
	}

	@Override
	public void call(Object o) {
		presenter.onUpdateSuccess((CentralTravellerUpdateResponse) o);
	}
}
