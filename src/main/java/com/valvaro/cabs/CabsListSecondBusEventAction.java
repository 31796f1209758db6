/*
 * RxJava action that forwards each UserLocationEvent to onDestinationLocation for its fragment.
 */
package com.valvaro.cabs;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import rx.functions.Action1;

final class CabsListSecondBusEventAction implements Action1 {

    private final CabsListFragment fragment;

    private CabsListSecondBusEventAction(final CabsListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final CabsListFragment fragment) {
        return new CabsListSecondBusEventAction(fragment);
    }

    @Override
    public void call(final Object o) {
        // CabsListBusEventAction takes the same event type and routes it to onSourceLocation
        // instead.
        CabsListFragment.onDestinationLocation(fragment, (UserLocationEvent) o);
    }
}
