/*
 * Keeps one shared Action1 that holds no state, built in the static initializer and returned by
 * getInstance. It casts each received object to Throwable and passes it to the static
 * BaseCouponsApplyFragment.logError.
 */
package com.zalreto.coupons.fragments;

final class ApplyFragmentErrorLogger implements rx.functions.Action1 {
	private static final ApplyFragmentErrorLogger INSTANCE;

	static {
		INSTANCE = new ApplyFragmentErrorLogger();
	}

    private ApplyFragmentErrorLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.logError((Throwable)object);
	}
}
