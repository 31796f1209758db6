/*
 * Adapts an RxJava Action1 to FlightsTravelClassDialogFragment: create captures one fragment, and
 * each call passes its value, cast to Void, to the fragment's static access$3300. Void has no
 * instances, so only null passes the cast.
 */
package com.valvaro.flightsv2.dialog;

import rx.functions.Action1;

final class TravelClassOnSuccessAction implements Action1 {
    private final FlightsTravelClassDialogFragment fragment;

    private TravelClassOnSuccessAction(FlightsTravelClassDialogFragment flightsTravelClassDialogFragment) {
        this.fragment = flightsTravelClassDialogFragment;
    }

    public static Action1 create(FlightsTravelClassDialogFragment flightsTravelClassDialogFragment) {
        return new TravelClassOnSuccessAction(flightsTravelClassDialogFragment);
    }

    @Override
    public void call(Object obj) {
        FlightsTravelClassDialogFragment.access$3300(this.fragment, (Void) obj);
    }
}
