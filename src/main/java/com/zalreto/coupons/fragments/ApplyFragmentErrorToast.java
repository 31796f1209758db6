package com.zalreto.coupons.fragments;

/**
 * Stateless error callback shared as one instance; it hands each Throwable to the fragment's
 * static error handler.
 */
final class ApplyFragmentErrorToast implements i.d.c_2 {
	private static final ApplyFragmentErrorToast INSTANCE;

	static {
		INSTANCE = new ApplyFragmentErrorToast();
	}

    private ApplyFragmentErrorToast() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.onError((Throwable)object);
	}
}
