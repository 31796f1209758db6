/*
 * Adapts HomeServicesListFragment.filterLocation to RxJava's raw Func1 for use as an operator
 * function. call casts its argument to Location, so any other type throws ClassCastException.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.location.Location;

import rx.functions.Func1;

final class LocationFunction implements Func1 {

	private final HomeServicesListFragment fragment;

	private LocationFunction (HomeServicesListFragment fragment) {
		this.fragment = fragment;
	}

	public static Func1 create (HomeServicesListFragment fragment) {
		return new LocationFunction(fragment);
	}

	@Override
	public Object call (Object arg) {
		return fragment.filterLocation((Location) arg);
	}

}
