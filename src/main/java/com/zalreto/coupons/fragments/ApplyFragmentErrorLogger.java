package com.zalreto.coupons.fragments;

/**
 * Stateless error callback, so one shared instance is reused rather than creating one per
 * subscription.
 */
final class ApplyFragmentErrorLogger implements i.d.c_2 {
	private static final ApplyFragmentErrorLogger INSTANCE;

	static {
		INSTANCE = new ApplyFragmentErrorLogger();
	}

    private ApplyFragmentErrorLogger() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.logError((Throwable)object);
	}
}
