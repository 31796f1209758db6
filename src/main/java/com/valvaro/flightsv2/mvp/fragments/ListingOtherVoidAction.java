package com.valvaro.flightsv2.mvp.fragments;

/**
 * Routes a second Void signal to handleOtherVoidAction; the cast needs the value to be Void or
 * null.
 */
final class ListingOtherVoidAction implements i.d.c_2 {
     private final FlightsListingFragment fragment;

     private ListingOtherVoidAction(FlightsListingFragment fragment) {
          this.fragment = fragment;
     }

     public static i.d.c_2 create(FlightsListingFragment fragment) {
          return new ListingOtherVoidAction(fragment);
     }

     @Override
     public void call(Object aVoid) {
          fragment.handleOtherVoidAction((Void) aVoid);
     }
}
