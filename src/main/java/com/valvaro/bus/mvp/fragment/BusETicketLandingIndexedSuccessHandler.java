/*
 * Wraps a fragment and a fixed int index into an RxJava Action1. When the stream emits, it
 * forwards the fragment, the index and the emitted value, cast to Void, to access$3700.
 */
package com.valvaro.bus.mvp.fragment;

final class BusETicketLandingIndexedSuccessHandler implements rx.functions.Action1 {
    private final BusETicketLandingFragment fragment;
    /**
     * Captured at creation, so each handler reports the index it was made for.
     */
    private final int index;

    private BusETicketLandingIndexedSuccessHandler(BusETicketLandingFragment fragment, int index)
    {
        this.fragment = fragment;
        this.index = index;
        return;
    }

    public static rx.functions.Action1 create(BusETicketLandingFragment fragment, int index)
    {
        return new com.valvaro.bus.mvp.fragment.BusETicketLandingIndexedSuccessHandler(fragment, index);
    }

    @Override
    public void call(Object value)
    {
        BusETicketLandingFragment.access$3700(this.fragment, this.index, ((Void) value));
        return;
    }
}
