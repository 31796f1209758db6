/*
 * Adapts an RxJava Action1 to CabsFragment: each emitted item is cast to CabsEventData and passed,
 * with the fragment held here, to CabsFragment.access$5600.
 */
package com.valvaro.cabs.fragments;

import com.valvaro.cabs.events.model.CabsEventData;

import rx.functions.Action1;

final class CabsBookingEventAction implements Action1 {
    private final CabsFragment fragment;

    private CabsBookingEventAction(CabsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CabsFragment fragment) {
        return new CabsBookingEventAction(fragment);
    }

    @Override
    public void call(Object object) {
        CabsFragment.access$5600(fragment, (CabsEventData) object);
    }
}
