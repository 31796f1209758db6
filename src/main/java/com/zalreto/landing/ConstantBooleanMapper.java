/*
 * Shared stateless Func1 that casts each item to Boolean and returns LandingActivity.mapBoolean of
 * it; getInstance returns one object.
 */
package com.zalreto.landing;

import rx.functions.Func1;

final class ConstantBooleanMapper implements Func1 {

	private static final ConstantBooleanMapper INSTANCE = new ConstantBooleanMapper();

	private ConstantBooleanMapper(){}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object o) {
		return LandingActivity.mapBoolean((Boolean) o);
	}

}
