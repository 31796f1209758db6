/*
 * Shared stateless Action1 that casts each item to Throwable and passes it to
 * LandingActivity.handleError through one reused instance.
 */
package com.zalreto.landing;

import rx.functions.Action1;

final class ErrorHandlerAction implements Action1 {

	private static final ErrorHandlerAction INSTANCE = new ErrorHandlerAction();

	private ErrorHandlerAction(){}

	public static Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object o) {
		LandingActivity.handleError((Throwable) o);
	}

}
