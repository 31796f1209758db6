package com.valvaro.homeservices.homeservices.Fragments;

import i.d.c_2;

/**
 * Passes a completion signal to the fragment's updateDataSuccess; the argument is cast to Void, so
 * it is expected to be null.
 */
final class OrderDetailsSuccessAction implements c_2 {
	private final HomeServicesOrderDetailsFragment fragment;

	private OrderDetailsSuccessAction(HomeServicesOrderDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static c_2 create(HomeServicesOrderDetailsFragment fragment) {
		return new OrderDetailsSuccessAction(fragment);
	}

	@Override
	public void call(Object arg) {
		fragment.updateDataSuccess((Void) arg);

	}
}
