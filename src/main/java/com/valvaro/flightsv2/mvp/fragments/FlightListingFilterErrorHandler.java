/*
 * Rx error callback bound to one filter fragment instance, passing each received value to that
 * fragment's handleError.
 */
package com.valvaro.flightsv2.mvp.fragments;

final class FlightListingFilterErrorHandler implements rx.functions.Action1 {
     private final FlightListingFilterFragment fragment;

     private FlightListingFilterErrorHandler(FlightListingFilterFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * Unlike the static logging action, this callback needs a fragment, so every call to create
      * builds a new instance.
      */
     public static rx.functions.Action1 create(FlightListingFilterFragment fragment) {
          return new FlightListingFilterErrorHandler(fragment);
     }

     @Override
     public void call(Object throwable) {
          // A non-null value that is not a Throwable makes this cast throw ClassCastException.
          fragment.handleError((Throwable) throwable);
     }
}
