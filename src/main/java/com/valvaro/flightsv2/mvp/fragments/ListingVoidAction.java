package com.valvaro.flightsv2.mvp.fragments;

/**
 * Routes a Void signal to the listing fragment's handleVoidAction; the cast needs the value to be
 * Void or null.
 */
final class ListingVoidAction implements i.d.c_2 {
     private final FlightsListingFragment fragment;

     private ListingVoidAction(FlightsListingFragment fragment) {
          this.fragment = fragment;
     }

     public static i.d.c_2 create(FlightsListingFragment fragment) {
          return new ListingVoidAction(fragment);
     }

     @Override
     public void call(Object aVoid) {
          fragment.handleVoidAction((Void) aVoid);
     }
}
