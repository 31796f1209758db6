/*
 * An Action1 bound to a BusETicketLandingFragment and a fixed pageIndex. Each emission calls
 * BusETicketLandingFragment.loadPage with the fragment, the index and the value cast to Void, so
 * every call reuses the same page index.
 */
package com.valvaro.bus.mvp.fragment;

final class ETicketLandingRetryAction implements rx.functions.Action1 {

    private final BusETicketLandingFragment fragment;
    private final int pageIndex;

    private ETicketLandingRetryAction(final BusETicketLandingFragment fragment, final int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    public static rx.functions.Action1 create(final BusETicketLandingFragment fragment, final int pageIndex) {
        return new ETicketLandingRetryAction(fragment, pageIndex);
    }

    @Override
    public void call(final Object o) {
        BusETicketLandingFragment.loadPage(fragment, pageIndex, (Void) o);
    }
}
