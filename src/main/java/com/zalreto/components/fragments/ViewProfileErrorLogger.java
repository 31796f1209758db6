/*
 * Shared RxJava action that casts each item to Throwable and passes it to the static
 * ViewProfileFragment.handleError.
 */
package com.zalreto.components.fragments;

final class ViewProfileErrorLogger implements rx.functions.Action1 {
	/**
	 * Holds no state, so a single instance is reused.
	 */
	private static final ViewProfileErrorLogger INSTANCE = new ViewProfileErrorLogger();
	
	private ViewProfileErrorLogger() {}
	
	public static rx.functions.Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object o) {
		ViewProfileFragment.handleError((Throwable) o);
	}
}
