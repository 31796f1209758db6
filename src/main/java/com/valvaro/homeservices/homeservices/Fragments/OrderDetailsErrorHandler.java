/*
 * Raw RxJava Action1 that hands each emitted Throwable to the captured fragment's handleError.
 * Because of the cast, any non-Throwable argument throws ClassCastException before the fragment is
 * reached.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class OrderDetailsErrorHandler implements Action1 {
	private final HomeServicesOrderDetailsFragment fragment;

	private OrderDetailsErrorHandler(HomeServicesOrderDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(HomeServicesOrderDetailsFragment fragment) {
		return new OrderDetailsErrorHandler(fragment);
	}

	@Override
	public void call(Object arg) {
		fragment.handleError((Throwable) arg);

	}
}
