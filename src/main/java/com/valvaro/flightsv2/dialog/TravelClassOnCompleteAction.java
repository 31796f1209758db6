/*
 * Adapts an RxJava Action1 to FlightsTravelClassDialogFragment: create captures one fragment, and
 * each call passes its value, cast to Void, to the fragment's static access$3500. Void has no
 * instances, so only null passes the cast.
 */
package com.valvaro.flightsv2.dialog;

import rx.functions.Action1;

final class TravelClassOnCompleteAction implements Action1 {
    private final FlightsTravelClassDialogFragment fragment;

    private TravelClassOnCompleteAction(FlightsTravelClassDialogFragment flightsTravelClassDialogFragment) {
        this.fragment = flightsTravelClassDialogFragment;
    }

    public static Action1 create(FlightsTravelClassDialogFragment flightsTravelClassDialogFragment) {
        return new TravelClassOnCompleteAction(flightsTravelClassDialogFragment);
    }

    @Override
    public void call(Object obj) {
        FlightsTravelClassDialogFragment.access$3500(this.fragment, (Void) obj);
    }
}
