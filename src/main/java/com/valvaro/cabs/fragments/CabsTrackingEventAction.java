/*
 * Same shape as the ride action but routed to CabsFragment.access$5800: each emitted
 * UserLocationEvent is passed along with the fragment captured at creation.
 */
package com.valvaro.cabs.fragments;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import rx.functions.Action1;

final class CabsTrackingEventAction implements Action1 {
    private final CabsFragment fragment;

    private CabsTrackingEventAction(CabsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CabsFragment fragment) {
        return new CabsTrackingEventAction(fragment);
    }

    @Override
    public void call(Object object) {
        CabsFragment.access$5800(fragment, (UserLocationEvent) object);
    }
}
