package com.valvaro.core_payments.activity.netbanking;

import java.util.List;

/**
 * Passes the captured bank array and the fetched list to onBanksCategorised. The cast to List<BankItem>
 * is unchecked, so a wrong element type shows up only later.
 */
final class BankListAction implements rx.functions.Action1 {
	private final PaymentNetBankingFragment fragment;
	private final BankItem[] bankArray;

	private BankListAction(final PaymentNetBankingFragment fragment, final BankItem[] bankArray) {
		this.fragment = fragment;
		this.bankArray = bankArray;
	}

	public static rx.functions.Action1 create(final PaymentNetBankingFragment fragment, final BankItem[] bankArray) {
		return new BankListAction(
				fragment, bankArray
		);
	}

	@Override
	public void call(Object p) {
		fragment.onBanksCategorised(bankArray,(List<BankItem>)p);
	}
}
