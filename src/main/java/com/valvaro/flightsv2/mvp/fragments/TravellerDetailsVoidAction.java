package com.valvaro.flightsv2.mvp.fragments;

/**
 * Callback for rx.functions.Action1 that casts its argument to Void before passing it to handleVoidAction, so
 * only Void or null values may be delivered.
 */
final class TravellerDetailsVoidAction implements rx.functions.Action1 {
     private final FlightsTravellerDetailsFragment fragment;

     private TravellerDetailsVoidAction(FlightsTravellerDetailsFragment fragment) {
          this.fragment = fragment;
     }

     public static rx.functions.Action1 create(FlightsTravellerDetailsFragment fragment) {
          return new TravellerDetailsVoidAction(fragment);
     }

     @Override
     public void call(Object aVoid) {
          fragment.handleVoidAction((Void) aVoid);
     }
}
