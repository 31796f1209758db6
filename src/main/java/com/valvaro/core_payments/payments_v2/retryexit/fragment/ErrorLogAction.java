/*
 * Stateless singleton error callback for an Rx subscription; it casts the item to Throwable and
 * hands it to the fragment's static logger.
 */
package com.valvaro.core_payments.payments_v2.retryexit.fragment;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
	private static final ErrorLogAction INSTANCE = new ErrorLogAction();

	private ErrorLogAction() {
	}

	public static Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object o) {
		RetryExitOptionsFragment.logError((Throwable) o);
	}
}
