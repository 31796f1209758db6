/*
 * Rx callback that passes each emitted value to the filter fragment's handleVoidAction, keeping
 * only that fragment reference.
 */
package com.valvaro.flightsv2.mvp.fragments;

final class FlightListingFilterVoidAction implements rx.functions.Action1 {
     private final FlightListingFilterFragment fragment;

     private FlightListingFilterVoidAction(FlightListingFilterFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to bind the callback to a
      * fragment.
      */
     public static rx.functions.Action1 create(FlightListingFilterFragment fragment) {
          return new FlightListingFilterVoidAction(fragment);
     }

     @Override
     public void call(Object aVoid) {
          // Void has no instances, so only null gets past this cast; any other value throws
          // ClassCastException.
          fragment.handleVoidAction((Void) aVoid);
     }
}
