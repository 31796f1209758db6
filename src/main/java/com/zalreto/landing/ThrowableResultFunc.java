/*
 * Func1 bound to one LandingActivity that casts each item to Throwable and returns whatever the
 * activity's onErrorResult produces for it.
 */
package com.zalreto.landing;

import rx.functions.Func1;

final class ThrowableResultFunc implements Func1 {

	private final LandingActivity activity;

	private ThrowableResultFunc(LandingActivity activity) {
		this.activity = activity;
	}

	public static Func1 create(LandingActivity activity){
		return  new ThrowableResultFunc(activity);
	}

	@Override
	public Object call(Object o) {
		return activity.onErrorResult((Throwable) o);
	}

}
