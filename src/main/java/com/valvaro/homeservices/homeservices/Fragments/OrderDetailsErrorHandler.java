package com.valvaro.homeservices.homeservices.Fragments;

import i.d.c_2;

/**
 * Passes a stream error to this fragment's handleError; the argument must be a Throwable.
 */
final class OrderDetailsErrorHandler implements c_2 {
	private final HomeServicesOrderDetailsFragment fragment;

	private OrderDetailsErrorHandler(HomeServicesOrderDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static c_2 create(HomeServicesOrderDetailsFragment fragment) {
		return new OrderDetailsErrorHandler(fragment);
	}

	@Override
	public void call(Object arg) {
		fragment.handleError((Throwable) arg);

	}
}
