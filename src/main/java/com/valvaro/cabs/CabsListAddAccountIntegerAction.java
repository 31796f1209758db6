/*
 * RxJava action that binds a fragment and a CabsAddAccountEvent. Each emitted value is cast to
 * Integer and passed to onAccountExistsChoice with the event.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CabsAddAccountEvent;

import rx.functions.Action1;

final class CabsListAddAccountIntegerAction implements Action1 {

    private final CabsListFragment fragment;
    private final CabsAddAccountEvent event;

    private CabsListAddAccountIntegerAction(final CabsListFragment fragment, final CabsAddAccountEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    public static Action1 create(final CabsListFragment fragment, final CabsAddAccountEvent event) {
        return new CabsListAddAccountIntegerAction(fragment, event);
    }

    @Override
    public void call(final Object o) {
        // A value that is not an Integer makes the cast throw ClassCastException inside the
        // subscriber.
        CabsListFragment.onAccountExistsChoice(fragment, event, (Integer) o);
    }
}
