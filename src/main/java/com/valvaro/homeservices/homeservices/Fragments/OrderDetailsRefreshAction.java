/*
 * Raw Action1 that triggers the captured fragment's refresh for each emission. The argument is
 * cast to Void, and since Void has no instances, only null gets through the cast.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class OrderDetailsRefreshAction implements Action1 {
	private final HomeServicesOrderDetailsFragment fragment;

	private OrderDetailsRefreshAction(HomeServicesOrderDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(HomeServicesOrderDetailsFragment fragment) {
		return new OrderDetailsRefreshAction(fragment);
	}

	@Override
	public void call(Object arg) {
		fragment.refresh((Void) arg);

	}
}
