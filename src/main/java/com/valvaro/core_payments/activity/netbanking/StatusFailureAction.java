/*
 * RxJava Action1 that forwards a status stream's error to onStatusFailure. The value is cast to
 * Throwable, so any other type throws ClassCastException.
 */
package com.valvaro.core_payments.activity.netbanking;

final class StatusFailureAction implements rx.functions.Action1 {
	private final PaymentNetBankingFragment fragment;

	private StatusFailureAction(final PaymentNetBankingFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final PaymentNetBankingFragment fragment) {
		return new StatusFailureAction(
				fragment
		);
	}

	@Override
	public void call(Object p) {
		fragment.onStatusFailure((Throwable) p);
	}
}
