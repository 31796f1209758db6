/*
 * RxJava Action1 that passes each emitted UserLocationEvent, with the held fragment, to
 * CabsFragment.access$5700; the static create method is the only way to build one.
 */
package com.valvaro.cabs.fragments;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import rx.functions.Action1;

final class CabsRideEventAction implements Action1 {
    private final CabsFragment fragment;

    private CabsRideEventAction(CabsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CabsFragment fragment) {
        return new CabsRideEventAction(fragment);
    }

    @Override
    public void call(Object object) {
        // An item that is not a UserLocationEvent makes this cast throw ClassCastException.
        CabsFragment.access$5700(fragment, (UserLocationEvent) object);
    }
}
