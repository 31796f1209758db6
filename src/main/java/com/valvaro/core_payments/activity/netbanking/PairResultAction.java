package com.valvaro.core_payments.activity.netbanking;

/**
 * Passes the pair of a String and a BankItem to onAdapterClick. The generic cast is unchecked, so
 * wrong element types fail only when the pair is read.
 */
final class PairResultAction implements rx.functions.Action1 {
	private final PaymentNetBankingFragment fragment;

	private PairResultAction(final PaymentNetBankingFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final PaymentNetBankingFragment fragment) {
		return new PairResultAction(
				fragment
		);
	}

	@Override
	public void call(Object p) {
		fragment.onAdapterClick((android.support.v4.util.Pair<String, BankItem>) p);
	}
}
