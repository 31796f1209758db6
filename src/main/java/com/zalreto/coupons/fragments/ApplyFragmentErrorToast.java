/*
 * Keeps one shared Action1 that holds no state, created once in the static initializer and
 * returned by getInstance. It casts each received object to Throwable and hands it to the static
 * BaseCouponsApplyFragment.onError.
 */
package com.zalreto.coupons.fragments;

final class ApplyFragmentErrorToast implements rx.functions.Action1 {
	private static final ApplyFragmentErrorToast INSTANCE;

	static {
		INSTANCE = new ApplyFragmentErrorToast();
	}

    private ApplyFragmentErrorToast() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.onError((Throwable)object);
	}
}
