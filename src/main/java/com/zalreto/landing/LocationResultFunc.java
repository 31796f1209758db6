/*
 * Func1 tied to one LandingActivity; each emitted Location is cast and handed to the activity's
 * onLocationResult, whose return value becomes the output.
 */
package com.zalreto.landing;

import android.location.Location;

import rx.functions.Func1;

final class LocationResultFunc implements Func1 {

	private final LandingActivity activity;

	private LocationResultFunc(LandingActivity activity) {
		this.activity = activity;
	}

	public static Func1 create(LandingActivity activity){
		return  new LocationResultFunc(activity);
	}

	@Override
	public Object call(Object o) {
		return activity.onLocationResult((Location) o);
	}

}
