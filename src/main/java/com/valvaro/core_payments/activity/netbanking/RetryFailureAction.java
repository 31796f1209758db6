/*
 * RxJava Action1 that forwards a retry stream's error to onRetryFailure. The value is cast to
 * Throwable, so any other type throws ClassCastException.
 */
package com.valvaro.core_payments.activity.netbanking;

final class RetryFailureAction implements rx.functions.Action1 {
	private final PaymentNetBankingFragment fragment;

	private RetryFailureAction(final PaymentNetBankingFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final PaymentNetBankingFragment fragment) {
		return new RetryFailureAction(
				fragment
		);
	}

	@Override
	public void call(Object p) {
		fragment.onRetryFailure((Throwable) p);
	}
}
