package com.valvaro.core_payments.activity.netbanking;

/**
 * Passes each emitted value to onNetBankingResponse. A value that is not a NetBankingResponse throws
 * ClassCastException.
 */
final class BankSelectAction implements rx.functions.Action1 {
	private final PaymentNetBankingFragment fragment;

	private BankSelectAction(final PaymentNetBankingFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final PaymentNetBankingFragment fragment) {
		return new BankSelectAction(
				fragment
		);
	}

	@Override
	public void call(Object p) {
		fragment.onNetBankingResponse((NetBankingResponse) p);
	}
}
