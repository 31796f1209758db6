package com.zalreto.centraltravellerprofile.presenter;

/**
 * Error callback for the delete flow; hands the Throwable to onDeleteError.
 */
final class DeleteErrorAction implements i.d.c_2 {
	private final CentralTravellerProfilePresenter presenter;

	private DeleteErrorAction(CentralTravellerProfilePresenter presenter) {
		this.presenter = presenter;
	}

	public static i.d.c_2 create(CentralTravellerProfilePresenter presenter) {
		return new DeleteErrorAction(presenter);
	}

	@Override
	public void call(Object o) {
		presenter.onDeleteError((Throwable) o);
	}
}
