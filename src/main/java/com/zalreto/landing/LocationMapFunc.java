/*
 * Func1 bound to one LandingActivity that casts each item to an Android Location and returns the
 * activity's mapLocation result for it.
 */
package com.zalreto.landing;

import android.location.Location;

import rx.functions.Func1;

final class LocationMapFunc implements Func1 {

	private final LandingActivity activity;

	private LocationMapFunc(LandingActivity activity) {
		this.activity = activity;
	}

	public static Func1 create(LandingActivity activity){
		return  new LocationMapFunc(activity);
	}

	@Override
	public Object call(Object o) {
		return activity.mapLocation((Location) o);
	}

}
