/*
 * Binds one BaseCouponsApplyFragment through create, and call forwards each received object, cast
 * to Void, to BaseCouponsApplyFragment.access$4000. Ordinary code cannot create a Void, so the
 * forwarded value is null and only the fact of the call matters.
 */
package com.zalreto.coupons.fragments;

final class ApplyFragmentRefreshHandler implements rx.functions.Action1 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentRefreshHandler(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentRefreshHandler(fragment);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$4000(this.fragment, (Void)object);
	}
}
