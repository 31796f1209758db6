/*
 * One shared, stateless Action1 that passes each Throwable to the static
 * HomeServicesOrderDetailsFragment.showError, so it keeps no fragment reference.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class OrderDetailsErrorLogger implements Action1 {

	private static final OrderDetailsErrorLogger INSTANCE = new OrderDetailsErrorLogger();

	private OrderDetailsErrorLogger () {}

	public static Action1 getInstance () {
		return INSTANCE;
	}

	@Override
	public void call (Object arg) {
		HomeServicesOrderDetailsFragment.showError((Throwable) arg);
	}

}
