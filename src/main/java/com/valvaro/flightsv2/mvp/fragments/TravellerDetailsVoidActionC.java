package com.valvaro.flightsv2.mvp.fragments;

/**
 * Routes a Void signal to handleVoidActionC; the cast needs the emitted value to be Void or null.
 */
final class TravellerDetailsVoidActionC implements i.d.c_2 {
     private final FlightsTravellerDetailsFragment fragment;

     private TravellerDetailsVoidActionC(FlightsTravellerDetailsFragment fragment) {
          this.fragment = fragment;
     }

     public static i.d.c_2 create(FlightsTravellerDetailsFragment fragment) {
          return new TravellerDetailsVoidActionC(fragment);
     }

     @Override
     public void call(Object aVoid) {
          fragment.handleVoidActionC((Void) aVoid);
     }
}
