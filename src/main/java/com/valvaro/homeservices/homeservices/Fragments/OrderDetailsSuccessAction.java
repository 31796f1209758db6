/*
 * Raw Action1 that calls the captured fragment's updateDataSuccess on each emission. The argument
 * is cast to Void, so only null passes the cast without a ClassCastException.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class OrderDetailsSuccessAction implements Action1 {
	private final HomeServicesOrderDetailsFragment fragment;

	private OrderDetailsSuccessAction(HomeServicesOrderDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(HomeServicesOrderDetailsFragment fragment) {
		return new OrderDetailsSuccessAction(fragment);
	}

	@Override
	public void call(Object arg) {
		fragment.updateDataSuccess((Void) arg);

	}
}
