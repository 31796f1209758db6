/*
 * RxJava action that, on each Void emission, passes a savings response captured at creation to the
 * fragment's onSavingsEvent.
 */
package com.zalreto.components.fragments;

import com.zalreto.components.data.UserSubscriptionSavingsResponse;

final class ViewProfileSavingsVoidCallback implements rx.functions.Action1 {
	private final ViewProfileFragment fragment;
	/**
	 * Fixed when the action is built and not refreshed by later emissions, so every call passes
	 * the same response.
	 */
	private final UserSubscriptionSavingsResponse response;

	private ViewProfileSavingsVoidCallback(ViewProfileFragment fragment, UserSubscriptionSavingsResponse response) {
		this.fragment = fragment;
		this.response = response;
	}

	public static rx.functions.Action1 create(ViewProfileFragment fragment, final UserSubscriptionSavingsResponse response) {
		return new ViewProfileSavingsVoidCallback(fragment, response);
	}

	@Override
	public void call(Object o) {
		// A cast to Void succeeds only for null, so the source must emit null items.
		fragment.onSavingsEvent(response, (Void) o);
	}
}
