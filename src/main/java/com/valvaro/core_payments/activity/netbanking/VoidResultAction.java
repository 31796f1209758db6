package com.valvaro.core_payments.activity.netbanking;

/**
 * Passes each emitted value to onClearClicked. The cast suits streams whose values carry no data.
 */
final class VoidResultAction implements rx.functions.Action1 {
	private final PaymentNetBankingFragment fragment;

	private VoidResultAction(final PaymentNetBankingFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final PaymentNetBankingFragment fragment) {
		return new VoidResultAction(
				fragment
		);
	}

	@Override
	public void call(Object p) {
		fragment.onClearClicked((Void) p);
	}
}
