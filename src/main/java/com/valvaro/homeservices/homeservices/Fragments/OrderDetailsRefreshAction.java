package com.valvaro.homeservices.homeservices.Fragments;

import i.d.c_2;

/**
 * Passes a trigger signal to the fragment's refresh; the argument is cast to Void and carries no
 * data.
 */
final class OrderDetailsRefreshAction implements c_2 {
	private final HomeServicesOrderDetailsFragment fragment;

	private OrderDetailsRefreshAction(HomeServicesOrderDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static c_2 create(HomeServicesOrderDetailsFragment fragment) {
		return new OrderDetailsRefreshAction(fragment);
	}

	@Override
	public void call(Object arg) {
		fragment.refresh((Void) arg);

	}
}
