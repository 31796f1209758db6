/*
 * RxUtils.Action bound to one LandingActivity; each run calls the activity's onCallback, and
 * create is the factory since the constructor is private.
 */
package com.zalreto.landing;

import com.zalreto.utilities.rx.RxUtils;

final class LandingCallback implements RxUtils.Action {

	private final LandingActivity activity;

	private LandingCallback(LandingActivity activity) {
		this.activity = activity;
	}

	public static RxUtils.Action create(LandingActivity activity){
		return  new LandingCallback(activity);
	}

	@Override
	public void run() {
		activity.onCallback();
	}

}
