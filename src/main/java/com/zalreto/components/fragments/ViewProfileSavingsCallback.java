/*
 * RxJava action that casts each item to UserSubscriptionSavingsResponse and hands it to the
 * fragment's showSavings.
 */
package com.zalreto.components.fragments;

import com.zalreto.components.data.UserSubscriptionSavingsResponse;

final class ViewProfileSavingsCallback implements rx.functions.Action1 {
	private final ViewProfileFragment fragment;

	private ViewProfileSavingsCallback(ViewProfileFragment fragment) {
		this.fragment = fragment;
	}

	public static rx.functions.Action1 create(ViewProfileFragment fragment) {
		return new ViewProfileSavingsCallback(fragment);
	}

	@Override
	public void call(Object o) {
		// An item of any other type fails the cast with ClassCastException.
		fragment.showSavings((UserSubscriptionSavingsResponse) o);
	}
}
