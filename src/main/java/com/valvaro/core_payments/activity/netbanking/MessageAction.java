/*
 * Adapts the fragment's search-text handler to an RxJava Action1 for a text-change stream. The
 * instance keeps only the fragment, and the private constructor leaves create as the only way to
 * build it.
 */
package com.valvaro.core_payments.activity.netbanking;

/**
 * Passes each emitted CharSequence to onSearchTextChanged. Any other type throws
 * ClassCastException.
 */
final class MessageAction implements rx.functions.Action1 {
	private final PaymentNetBankingFragment fragment;

	private MessageAction(final PaymentNetBankingFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final PaymentNetBankingFragment fragment) {
		return new MessageAction(
				fragment
		);
	}

	@Override
	public void call(Object p) {
		fragment.onSearchTextChanged((CharSequence) p);
	}
}
