/*
 * RxJava action that routes each ScannerResponse emitted for an add-account flow to
 * onAccountAddResponse. The fragment and the CabsAddAccountEvent fixed at creation go with it.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CabsAddAccountEvent;

import modularity.cabs.ScannerResponse;
import rx.functions.Action1;

final class CabsListAddAccountResponseAction implements Action1 {

    private final CabsListFragment fragment;
    private final CabsAddAccountEvent event;

    private CabsListAddAccountResponseAction(final CabsListFragment fragment, final CabsAddAccountEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    public static Action1 create(final CabsListFragment fragment, final CabsAddAccountEvent event) {
        return new CabsListAddAccountResponseAction(fragment, event);
    }

    @Override
    public void call(final Object o) {
        // The value is cast to ScannerResponse, and any other type throws ClassCastException
        // before the handler runs.
        CabsListFragment.onAccountAddResponse(fragment,
                event,
                (ScannerResponse) o);
    }
}
