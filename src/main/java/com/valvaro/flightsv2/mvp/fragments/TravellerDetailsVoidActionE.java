package com.valvaro.flightsv2.mvp.fragments;

/**
 * Routes a Void signal to handleVoidActionE; the cast needs the emitted value to be Void or null.
 */
final class TravellerDetailsVoidActionE implements i.d.c_2 {
     private final FlightsTravellerDetailsFragment fragment;

     private TravellerDetailsVoidActionE(FlightsTravellerDetailsFragment fragment) {
          this.fragment = fragment;
     }

     public static i.d.c_2 create(FlightsTravellerDetailsFragment fragment) {
          return new TravellerDetailsVoidActionE(fragment);
     }

     @Override
     public void call(Object aVoid) {
          fragment.handleVoidActionE((Void) aVoid);
     }
}
