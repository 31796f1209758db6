package com.valvaro.core_payments.activity.netbanking;

/**
 * Holds the bank array and passes it, together with the emitted rx.Subscriber argument, to categoriseBanks.
 * The array is kept by reference, not copied.
 */
final class BankArrayAction implements rx.Observable.OnSubscribe {
	private final PaymentNetBankingFragment fragment;
	private final BankItem[] bankArray;

	private BankArrayAction(final PaymentNetBankingFragment fragment, final BankItem[] bankArray) {
		this.fragment = fragment;
		this.bankArray = bankArray;
	}

	public static rx.Observable.OnSubscribe create(
			final PaymentNetBankingFragment fragment, final BankItem[] bankArray) {
		return new BankArrayAction(
				fragment, bankArray
		);
	}

	@Override
	public void call(Object p) {
		fragment.categoriseBanks(bankArray,(rx.Subscriber)p);
	}
}
