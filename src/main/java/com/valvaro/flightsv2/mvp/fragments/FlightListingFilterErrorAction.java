/*
 * Rx error callback that passes each received value to the filter fragment's static logError, so
 * it needs no fragment reference.
 */
package com.valvaro.flightsv2.mvp.fragments;

final class FlightListingFilterErrorAction implements rx.functions.Action1 {
     /**
      * It holds no state, so one shared instance serves every subscriber.
      */
     private static final FlightListingFilterErrorAction INSTANCE = new FlightListingFilterErrorAction();

     private FlightListingFilterErrorAction() {}

     public static rx.functions.Action1 getInstance() {
          return INSTANCE;
     }

     @Override
     public void call(Object throwable) {
          // A non-null value that is not a Throwable makes this cast throw ClassCastException.
          FlightListingFilterFragment.logError((Throwable) throwable);
     }
}
