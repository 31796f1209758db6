/*
 * Rx error callback that passes each received value to the traveller-details fragment's static
 * handleError, so no fragment reference is kept.
 */
package com.valvaro.flightsv2.mvp.fragments;

final class TravellerDetailsErrorAction implements rx.functions.Action1 {
     /**
      * It holds no state, so one shared instance serves every subscriber.
      */
     private static final TravellerDetailsErrorAction INSTANCE = new TravellerDetailsErrorAction();

     private TravellerDetailsErrorAction() {}

     public static rx.functions.Action1 getInstance() {
          return INSTANCE;
     }

     @Override
     public void call(Object e) {
          // A non-null non-Throwable value throws ClassCastException here.
          FlightsTravellerDetailsFragment.handleError((Throwable) e);
     }
}
