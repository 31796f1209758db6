/*
 * Adapts an untyped Rx error callback to onUpdateError, casting the value to Throwable so a failed
 * update ends up shown to the view as a toast.
 */
package com.zalreto.centraltravellerprofile.presenter;

final class UpdateErrorAction implements rx.functions.Action1 {
	private final CentralTravellerProfilePresenter presenter;

	private UpdateErrorAction(CentralTravellerProfilePresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(CentralTravellerProfilePresenter presenter) {
		return new UpdateErrorAction(presenter);
	}

	@Override
	public void call(Object o) {
		presenter.onUpdateError((Throwable) o);
	}
}
