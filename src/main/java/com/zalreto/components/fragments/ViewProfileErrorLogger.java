package com.zalreto.components.fragments;

/**
 * Stateless shared instance that passes each Throwable to ViewProfileFragment.handleError.
 */
final class ViewProfileErrorLogger implements i.d.c_2 {
	private static final ViewProfileErrorLogger INSTANCE = new ViewProfileErrorLogger();
	
	private ViewProfileErrorLogger() {}
	
	public static i.d.c_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object o) {
		ViewProfileFragment.handleError((Throwable) o);
	}
}
