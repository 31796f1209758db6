/*
 * Wraps the fragment in an RxJava Action1 that forwards a stream's error to onError. The value is
 * cast to Throwable, and any other type throws ClassCastException.
 */
package com.valvaro.core_payments.activity.netbanking;

final class ErrorAction implements rx.functions.Action1 {
	private final PaymentNetBankingFragment fragment;

	private ErrorAction(final PaymentNetBankingFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final PaymentNetBankingFragment fragment) {
		return new ErrorAction(
				fragment
		);
	}

	@Override
	public void call(Object p) {
		fragment.onError((Throwable) p);
	}
}
