/*
 * RxJava action whose emitted value only signals an event. It calls onSignupFailureRetry with the
 * fragment, the stored CabsAddAccountEvent and the value cast to Void.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CabsAddAccountEvent;

import rx.functions.Action1;

final class CabsListAddAccountVoidAction implements Action1 {

    private final CabsListFragment fragment;
    private final CabsAddAccountEvent event;

    private CabsListAddAccountVoidAction(final CabsListFragment fragment, final CabsAddAccountEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    public static Action1 create(final CabsListFragment fragment, final CabsAddAccountEvent event) {
        return new CabsListAddAccountVoidAction(fragment, event);
    }

    @Override
    public void call(final Object o) {
        // A cast to Void succeeds only for null, the sole value of type Void.
        CabsListFragment.onSignupFailureRetry(fragment, event, (Void) o);
    }
}
