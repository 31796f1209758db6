/*
 * Rx callback that passes each emitted value, cast to Integer, to the listing fragment's
 * handleIntegerAction.
 */
package com.valvaro.flightsv2.mvp.fragments;

final class ListingIntegerAction implements rx.functions.Action1 {
     private final FlightsListingFragment fragment;

     private ListingIntegerAction(FlightsListingFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to bind the callback to a
      * fragment.
      */
     public static rx.functions.Action1 create(FlightsListingFragment fragment) {
          return new ListingIntegerAction(fragment);
     }

     @Override
     public void call(Object integer) {
          // A non-null value that is not an Integer makes this cast throw ClassCastException.
          fragment.handleIntegerAction((Integer) integer);
     }
}
