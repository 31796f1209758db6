/*
 * Binds a BaseCouponsApplyFragment, a string and a boolean flag into an RxJava Action1 built
 * through create. Each object later handed to call is cast to Boolean and forwarded, together with
 * all three captured values, to BaseCouponsApplyFragment.access$4700.
 */
package com.zalreto.coupons.fragments;

final class ApplyFragmentBooleanHandler implements rx.functions.Action1 {
	private final BaseCouponsApplyFragment fragment;
	private final String text;
	private final boolean flag;

	private ApplyFragmentBooleanHandler(final BaseCouponsApplyFragment fragment, final String text, final boolean flag) {
		this.fragment = fragment;
		this.text = text;
		this.flag = flag;
	}

	public static rx.functions.Action1 create(final BaseCouponsApplyFragment fragment, final String text, final boolean flag) {
		return new ApplyFragmentBooleanHandler(fragment, text, flag);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$4700(this.fragment, this.text, this.flag, (Boolean)object);
	}
}
