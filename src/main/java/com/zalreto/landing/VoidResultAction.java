/*
 * Action1 bound to one LandingActivity; each call casts the item to Void and passes it to the
 * activity's onVoidResult.
 */
package com.zalreto.landing;

import rx.functions.Action1;

final class VoidResultAction implements Action1 {

	private final LandingActivity activity;

	private VoidResultAction(LandingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(LandingActivity activity){
		return  new VoidResultAction(activity);
	}

	@Override
	public void call(Object o) {
		activity.onVoidResult((Void) o);
	}

}
