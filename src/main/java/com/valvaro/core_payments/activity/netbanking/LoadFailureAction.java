/*
 * Adapts the fragment to an RxJava Action1, built only through create because the constructor is
 * private. The instance holds nothing but the fragment reference.
 */
package com.valvaro.core_payments.activity.netbanking;

/**
 * Passes the Throwable of a failed list load to onNetBankingError.
 */
final class LoadFailureAction implements rx.functions.Action1 {
	private final PaymentNetBankingFragment fragment;

	private LoadFailureAction(final PaymentNetBankingFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final PaymentNetBankingFragment fragment) {
		return new LoadFailureAction(
				fragment
		);
	}

	@Override
	public void call(Object p) {
		// A value that is not a Throwable throws ClassCastException here.
		fragment.onNetBankingError((Throwable) p);
	}
}
