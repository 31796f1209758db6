package com.valvaro.core_payments.activity.netbanking;

/**
 * Passes each emitted CharSequence to showSnackbarWithMessage. Any other type throws
 * ClassCastException.
 */
final class MessageAction implements i.d.c_2 {
	private final PaymentNetBankingFragment fragment;

	private MessageAction(final PaymentNetBankingFragment fragment) {
		this.fragment = fragment;
	}

	public static i.d.c_2 create(final PaymentNetBankingFragment fragment) {
		return new MessageAction(
				fragment
		);
	}

	@Override
	public void call(Object p) {
		fragment.showSnackbarWithMessage((CharSequence) p);
	}
}
