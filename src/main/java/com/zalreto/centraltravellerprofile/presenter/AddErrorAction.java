/*
 * Adapts an untyped Rx error callback to onAddError by casting the value to Throwable, so failures
 * of the add request reach the presenter.
 */
package com.zalreto.centraltravellerprofile.presenter;

final class AddErrorAction implements rx.functions.Action1 {
	private final CentralTravellerProfilePresenter presenter;

	private AddErrorAction(CentralTravellerProfilePresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(CentralTravellerProfilePresenter presenter) {
		return new AddErrorAction(presenter);
	}

	@Override
	public void call(Object o) {
		presenter.onAddError((Throwable) o);
	}
}
