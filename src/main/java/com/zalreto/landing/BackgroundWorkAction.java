/*
 * Adapts a LandingActivity into an RxUtils.Action whose run calls the activity's
 * scheduleBackgroundWork; the private constructor leaves create as the factory.
 */
package com.zalreto.landing;

import com.zalreto.utilities.rx.RxUtils;

final class BackgroundWorkAction implements RxUtils.Action {

	private final LandingActivity activity;

	private BackgroundWorkAction(LandingActivity activity) {
		this.activity = activity;
	}

	public static RxUtils.Action create(LandingActivity activity){
		return  new BackgroundWorkAction(activity);
	}

	@Override
	public void run() {
		activity.scheduleBackgroundWork();
	}
}
