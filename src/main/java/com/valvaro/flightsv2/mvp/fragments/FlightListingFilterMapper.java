package com.valvaro.flightsv2.mvp.fragments;

/**
 * Mapping function whose call passes a Void to mapVoidAction and returns the result unchanged; the
 * argument must be Void or null.
 */
final class FlightListingFilterMapper implements i.d.o {
     private final FlightListingFilterFragment fragment;

     private FlightListingFilterMapper(FlightListingFilterFragment fragment) {
          this.fragment = fragment;
     }

     public static i.d.o create(FlightListingFilterFragment fragment) {
          return new FlightListingFilterMapper(fragment);
     }

     @Override
     public Object call(Object aVoid) {
          return fragment.mapVoidAction((Void) aVoid);
     }
}
