package com.valvaro.flightsv2.mvp.fragments;

/**
 * Casts the emitted value to Integer for handleIntegerAction; a null value reaches the handler as
 * null.
 */
final class ListingIntegerAction implements i.d.c_2 {
     private final FlightsListingFragment fragment;

     private ListingIntegerAction(FlightsListingFragment fragment) {
          this.fragment = fragment;
     }

     public static i.d.c_2 create(FlightsListingFragment fragment) {
          return new ListingIntegerAction(fragment);
     }

     @Override
     public void call(Object integer) {
          fragment.handleIntegerAction((Integer) integer);
     }
}
