/*
 * RxJava action that casts each item to Throwable and logs it through Logger.logError.
 */
package com.zalreto.components.fragments;

import com.zalreto.utilities.Logger;

final class ErrorReportCallback implements rx.functions.Action1 {
	/**
	 * Holds no per-caller state, so one shared instance serves every subscription.
	 */
	private static final ErrorReportCallback INSTANCE = new ErrorReportCallback();

	private ErrorReportCallback() {
	}

	public static rx.functions.Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object o) {
		Logger.logError((Throwable) o);
	}
}
