/*
 * Rx callback for a list selection: it casts the emitted item to a pair of option and position,
 * records the selection, then opens the upgrade dialog for that option on the given fragment.
 */
package com.valvaro.core_payments.payments_v2.retryexit.fragment;

import android.util.Pair;

import com.valvaro.core_payments.payments_v2.retryexit.data.OptionsWrapper;

import rx.functions.Action1;

final class OptionSelectAction implements Action1 {
	private final RetryExitOptionsFragment fragment;

	private OptionSelectAction(RetryExitOptionsFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(RetryExitOptionsFragment fragment) {
		return new OptionSelectAction(fragment);
	}

	@Override
	public void call(Object o) {
		Pair<OptionsWrapper.Option, Integer> pair = (Pair<OptionsWrapper.Option, Integer>) o;
		this.fragment.trackOptionSelected(pair);
		this.fragment.showUpgradeDialog(pair);
	}
}
