/*
 * Shared stateless Action1 that casts each item to Throwable and hands it to Logger.logException,
 * with one instance reused through getInstance.
 */
package com.zalreto.landing;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

	private static final ErrorLogAction INSTANCE = new ErrorLogAction();

	private ErrorLogAction(){}

	public static Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object o) {
		Logger.logException((Throwable) o);
	}

}
