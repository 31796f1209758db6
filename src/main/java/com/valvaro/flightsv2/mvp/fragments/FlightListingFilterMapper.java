/*
 * Rx mapping function that turns each emitted value into whatever the filter fragment's
 * mapVoidAction returns for it.
 */
package com.valvaro.flightsv2.mvp.fragments;

final class FlightListingFilterMapper implements rx.functions.Func1 {
     private final FlightListingFilterFragment fragment;

     private FlightListingFilterMapper(FlightListingFilterFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to bind the mapper to a
      * fragment.
      */
     public static rx.functions.Func1 create(FlightListingFilterFragment fragment) {
          return new FlightListingFilterMapper(fragment);
     }

     @Override
     public Object call(Object aVoid) {
          // Void has no instances, so only null gets past this cast; any other value throws
          // ClassCastException.
          return fragment.mapVoidAction((Void) aVoid);
     }
}
