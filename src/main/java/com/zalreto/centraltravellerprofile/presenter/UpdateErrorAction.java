package com.zalreto.centraltravellerprofile.presenter;

/**
 * Error callback for the update flow; hands the Throwable to onUpdateError.
 */
final class UpdateErrorAction implements i.d.c_2 {
	private final CentralTravellerProfilePresenter presenter;

	private UpdateErrorAction(CentralTravellerProfilePresenter presenter) {
		this.presenter = presenter;
	}

	public static i.d.c_2 create(CentralTravellerProfilePresenter presenter) {
		return new UpdateErrorAction(presenter);
	}

	@Override
	public void call(Object o) {
		presenter.onUpdateError((Throwable) o);
	}
}
