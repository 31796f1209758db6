package com.valvaro.flightsv2.mvp.fragments;

/**
 * Callback for i.d.c_2 that casts its argument to Void before passing it to handleVoidAction, so
 * only Void or null values may be delivered.
 */
final class TravellerDetailsVoidAction implements i.d.c_2 {
     private final FlightsTravellerDetailsFragment fragment;

     private TravellerDetailsVoidAction(FlightsTravellerDetailsFragment fragment) {
          this.fragment = fragment;
     }

     public static i.d.c_2 create(FlightsTravellerDetailsFragment fragment) {
          return new TravellerDetailsVoidAction(fragment);
     }

     @Override
     public void call(Object aVoid) {
          fragment.handleVoidAction((Void) aVoid);
     }
}
