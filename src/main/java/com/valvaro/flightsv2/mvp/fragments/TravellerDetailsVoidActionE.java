/*
 * Rx callback that passes each emitted value to the traveller-details fragment's
 * handleVoidActionE, keeping only that fragment reference.
 */
package com.valvaro.flightsv2.mvp.fragments;

final class TravellerDetailsVoidActionE implements rx.functions.Action1 {
     private final FlightsTravellerDetailsFragment fragment;

     private TravellerDetailsVoidActionE(FlightsTravellerDetailsFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to bind the callback to a
      * fragment.
      */
     public static rx.functions.Action1 create(FlightsTravellerDetailsFragment fragment) {
          return new TravellerDetailsVoidActionE(fragment);
     }

     @Override
     public void call(Object aVoid) {
          // Void has no instances, so only null gets past this cast; any other value throws
          // ClassCastException.
          fragment.handleVoidActionE((Void) aVoid);
     }
}
