/*
 * Adapts an untyped Rx error callback to onDeleteError, casting the value to Throwable so a failed
 * delete reaches the presenter's error handling.
 */
package com.zalreto.centraltravellerprofile.presenter;

final class DeleteErrorAction implements rx.functions.Action1 {
	private final CentralTravellerProfilePresenter presenter;

	private DeleteErrorAction(CentralTravellerProfilePresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(CentralTravellerProfilePresenter presenter) {
		return new DeleteErrorAction(presenter);
	}

	@Override
	public void call(Object o) {
		presenter.onDeleteError((Throwable) o);
	}
}
