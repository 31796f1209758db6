package com.zalreto.coupons.fragments;

import java.util.List;

/**
 * Callback handing an emitted List to the fragment; the element type is unchecked, so the fragment
 * must cope with any contents.
 */
final class ApplyFragmentListHandler implements i.d.c_2 {
	private final BaseCouponsApplyFragment fragment;

	private ApplyFragmentListHandler(final BaseCouponsApplyFragment fragment) {
		this.fragment = fragment;
	}

	public static i.d.c_2 create(final BaseCouponsApplyFragment fragment) {
		return new ApplyFragmentListHandler(fragment);
	}

	@Override
	public void call(final Object object) {
        BaseCouponsApplyFragment.access$4300(this.fragment, (List)object);
	}
}
