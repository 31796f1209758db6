/*
 * Shared RxJava action that casts each item to Throwable and passes it to the static
 * ViewProfileFragment.logError.
 */
package com.zalreto.components.fragments;

final class ViewProfileErrorHandler implements rx.functions.Action1 {
	/**
	 * Holds no state, so a single instance is reused.
	 */
	private static final ViewProfileErrorHandler INSTANCE = new ViewProfileErrorHandler();
	
	private ViewProfileErrorHandler() {}
	
	public static rx.functions.Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object o) {
		ViewProfileFragment.logError((Throwable) o);
	}
}
