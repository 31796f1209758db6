/*
 * Func1 bound to one LandingActivity that casts each item to an RxBus RxEvent and returns the
 * activity's mapRxEvent result for it.
 */
package com.zalreto.landing;

import com.zalreto.components.rx.RxBus.RxEvent;

import rx.functions.Func1;

final class EventMapFunc implements Func1 {

	private final LandingActivity activity;

	private EventMapFunc(LandingActivity activity) {
		this.activity = activity;
	}

	public static Func1 create(LandingActivity activity){
		return  new EventMapFunc(activity);
	}

	@Override
	public Object call(Object o) {
		return activity.mapRxEvent((RxEvent) o);
	}

}
