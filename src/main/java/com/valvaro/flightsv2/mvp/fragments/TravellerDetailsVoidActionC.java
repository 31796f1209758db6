/*
 * Rx callback that passes each emitted value to the traveller-details fragment's
 * handleVoidActionC, keeping only that fragment reference.
 */
package com.valvaro.flightsv2.mvp.fragments;

final class TravellerDetailsVoidActionC implements rx.functions.Action1 {
     private final FlightsTravellerDetailsFragment fragment;

     private TravellerDetailsVoidActionC(FlightsTravellerDetailsFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to bind the callback to a
      * fragment.
      */
     public static rx.functions.Action1 create(FlightsTravellerDetailsFragment fragment) {
          return new TravellerDetailsVoidActionC(fragment);
     }

     @Override
     public void call(Object aVoid) {
          // Void has no instances, so only null gets past this cast; any other value throws
          // ClassCastException.
          fragment.handleVoidActionC((Void) aVoid);
     }
}
