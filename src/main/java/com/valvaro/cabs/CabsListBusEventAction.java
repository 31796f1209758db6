/*
 * RxJava action that takes UserLocationEvent values and forwards each one to onSourceLocation for
 * the bound fragment.
 */
package com.valvaro.cabs;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import rx.functions.Action1;

final class CabsListBusEventAction implements Action1 {

    private final CabsListFragment fragment;

    private CabsListBusEventAction(final CabsListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final CabsListFragment fragment) {
        return new CabsListBusEventAction(fragment);
    }

    @Override
    public void call(final Object o) {
        // CabsListSecondBusEventAction takes the same event type but calls onDestinationLocation
        // instead.
        CabsListFragment.onSourceLocation(fragment, (UserLocationEvent) o);
    }
}
