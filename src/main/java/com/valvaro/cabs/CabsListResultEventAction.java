/*
 * RxJava action that delivers each CabsEventData value to onCardRefreshEvent on the stored
 * fragment.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.events.model.CabsEventData;

import rx.functions.Action1;

final class CabsListResultEventAction implements Action1 {

    private final CabsListFragment fragment;

    private CabsListResultEventAction(final CabsListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final CabsListFragment fragment) {
        return new CabsListResultEventAction(fragment);
    }

    @Override
    public void call(final Object o) {
        // A null value passes the cast and reaches the handler as null.
        CabsListFragment.onCardRefreshEvent(fragment, (CabsEventData) o);
    }
}
