package com.valvaro.homeservices.homeservices.Fragments;

import i.d.c_2;

/**
 * Stateless, so one shared instance serves every subscription; errors go to the fragment's static
 * showError.
 */
final class OrderDetailsErrorLogger implements c_2 {

	private static final OrderDetailsErrorLogger INSTANCE = new OrderDetailsErrorLogger();

	private OrderDetailsErrorLogger () {}

	public static c_2 getInstance () {
		return INSTANCE;
	}

	@Override
	public void call (Object arg) {
		// The argument must be a Throwable or the cast throws.
		HomeServicesOrderDetailsFragment.showError((Throwable) arg);
	}

}
