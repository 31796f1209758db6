/*
 * Adapts an RxJava Action1 to FlightsTravelClassDialogFragment: create captures one fragment, and
 * each call casts its value to Throwable and passes both to the fragment's static access$3600. A
 * non-Throwable value throws ClassCastException.
 */
package com.valvaro.flightsv2.dialog;

import rx.functions.Action1;

final class TravelClassDismissErrorAction implements Action1 {
    private final FlightsTravelClassDialogFragment fragment;

    private TravelClassDismissErrorAction(FlightsTravelClassDialogFragment flightsTravelClassDialogFragment) {
        this.fragment = flightsTravelClassDialogFragment;
    }

    public static Action1 create(FlightsTravelClassDialogFragment flightsTravelClassDialogFragment) {
        return new TravelClassDismissErrorAction(flightsTravelClassDialogFragment);
    }

    @Override
    public void call(Object obj) {
        FlightsTravelClassDialogFragment.access$3600(this.fragment, (Throwable) obj);
    }
}
