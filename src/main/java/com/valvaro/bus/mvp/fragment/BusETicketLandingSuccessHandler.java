/*
 * An RxJava Action1 that forwards each emitted value, cast to Void, together with its fragment to
 * the fragment's static access$3600 hook.
 */
package com.valvaro.bus.mvp.fragment;

final class BusETicketLandingSuccessHandler implements rx.functions.Action1 {
    private final BusETicketLandingFragment fragment;

    private BusETicketLandingSuccessHandler(BusETicketLandingFragment fragment)
    {
        this.fragment = fragment;
        return;
    }

    public static rx.functions.Action1 create(BusETicketLandingFragment fragment)
    {
        return new com.valvaro.bus.mvp.fragment.BusETicketLandingSuccessHandler(fragment);
    }

    @Override
    public void call(Object value)
    {
        // An emission that is not null or a Void fails this cast.
        BusETicketLandingFragment.access$3600(this.fragment, ((Void) value));
        return;
    }
}
