/*
 * Forwards the delete request's success value to onDeleteSuccess. The cast to Void succeeds only
 * for null, so any other emitted value throws ClassCastException.
 */
package com.zalreto.centraltravellerprofile.presenter;

final class DeleteSuccessAction implements rx.functions.Action1 {
	private final CentralTravellerProfilePresenter presenter;

	private DeleteSuccessAction(CentralTravellerProfilePresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(CentralTravellerProfilePresenter presenter) {
		return new DeleteSuccessAction(presenter);
	}

	@Override
	public void call(Object o) {
		presenter.onDeleteSuccess((Void) o);

	}
}
