/*
 * RxJava action bound to a fragment. It casts each emitted value to CabsEventData and passes it to
 * handleCabEvent.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.events.model.CabsEventData;

import rx.functions.Action1;

final class CabsListEventAction implements Action1 {

    private final CabsListFragment fragment;

    private CabsListEventAction(final CabsListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final CabsListFragment fragment) {
        return new CabsListEventAction(fragment);
    }

    @Override
    public void call(final Object o) {
        // A value of any other type throws ClassCastException here.
        CabsListFragment.handleCabEvent(fragment, (CabsEventData) o);
    }
}
