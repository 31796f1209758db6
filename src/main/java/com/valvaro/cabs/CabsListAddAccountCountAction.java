/*
 * RxJava action that carries a fragment, CabAuthParams and a CabsAddAccountEvent. It passes each
 * emitted value on to onUberExistsChoice along with those three.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CabsAddAccountEvent;

import modularity.cabs.CabAuthParams;
import rx.functions.Action1;

/**
 * This is a raw Action1, so the emitted value arrives as Object and its type is checked only by
 * the cast in call.
 */
final class CabsListAddAccountCountAction implements Action1 {

    private final CabsListFragment fragment;
    private final CabsAddAccountEvent event;
    private final CabAuthParams params;

    private CabsListAddAccountCountAction(final CabsListFragment fragment,
                                          final CabAuthParams params,
                                          final CabsAddAccountEvent event) {
        this.fragment = fragment;
        this.params = params;
        this.event = event;
    }

    public static Action1 create(final CabsListFragment fragment,
                                 final CabAuthParams params,
                                 final CabsAddAccountEvent event) {
        return new CabsListAddAccountCountAction(fragment, params, event);
    }

    @Override
    public void call(final Object o) {
        // The cast throws ClassCastException if the stream emits anything other than an Integer. A
        // null passes the cast unchanged.
        CabsListFragment.onUberExistsChoice(fragment,
                params, event,
                (Integer) o);
    }
}
