/*
 * RxJava action that casts each emitted value to CabsEventData and forwards it to
 * onAccountsChangedEvent for the fragment.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.events.model.CabsEventData;

import rx.functions.Action1;

final class CabsListResultAction implements Action1 {

    private final CabsListFragment fragment;

    private CabsListResultAction(final CabsListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final CabsListFragment fragment) {
        return new CabsListResultAction(fragment);
    }

    @Override
    public void call(final Object o) {
        // CabsListEventAction and CabsListResultEventAction take the same input type; only the
        // handler differs.
        CabsListFragment.onAccountsChangedEvent(fragment, (CabsEventData) o);
    }
}
