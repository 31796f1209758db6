/*
 * Adapts a LandingActivity into an Rx Func1 that casts each item to Boolean and returns whatever
 * the activity's onBooleanResult gives back.
 */
package com.zalreto.landing;

import rx.functions.Func1;

final class BooleanResultFunc implements Func1 {

	private final LandingActivity activity;

	private BooleanResultFunc(LandingActivity activity) {
		this.activity = activity;
	}

	public static Func1 create(LandingActivity activity){
		return  new BooleanResultFunc(activity);
	}

	@Override
	public Object call(Object o) {
		return activity.onBooleanResult((Boolean) o);
	}

}
