package com.valvaro.flightsv2.mvp.fragments;

/**
 * Routes a Void signal to handleVoidActionD; the cast needs the emitted value to be Void or null.
 */
final class TravellerDetailsVoidActionD implements i.d.c_2 {
     private final FlightsTravellerDetailsFragment fragment;

     private TravellerDetailsVoidActionD(FlightsTravellerDetailsFragment fragment) {
          this.fragment = fragment;
     }

     public static i.d.c_2 create(FlightsTravellerDetailsFragment fragment) {
          return new TravellerDetailsVoidActionD(fragment);
     }

     @Override
     public void call(Object aVoid) {
          fragment.handleVoidActionD((Void) aVoid);
     }
}
