/*
 * Rx action that resolves the support write-to-us deep link and starts its intent, ignoring the
 * emitted value. MyEarningsFragment subscribes it to the adapter's subject on the main thread.
 */
package com.zalreto.ui.referral.myearnings.mvp;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;

import rx.functions.Action1;

final class SupportIntentCallback implements Action1 {

	private final MyEarningsFragment	fragment;

	private SupportIntentCallback(MyEarningsFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(MyEarningsFragment fragment) {
		return new SupportIntentCallback(fragment);
	}

	@Override
	public void call(Object o) {
		IntentAction action = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport/writetous");
		// Starts the resolved intent directly, where the help menu item calls performAction
		// instead. The fragment must be attached for getActivity to return its host.
		fragment.getActivity().startActivity(action.getIntent());
	}
}
