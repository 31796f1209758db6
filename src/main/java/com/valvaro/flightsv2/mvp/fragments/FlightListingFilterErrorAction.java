package com.valvaro.flightsv2.mvp.fragments;

/**
 * Stateless error callback shared as one instance; it calls the static logError and holds no
 * fragment reference.
 */
final class FlightListingFilterErrorAction implements i.d.c_2 {
     private static final FlightListingFilterErrorAction INSTANCE = new FlightListingFilterErrorAction();

     private FlightListingFilterErrorAction() {}

     public static i.d.c_2 getInstance() {
          return INSTANCE;
     }

     @Override
     public void call(Object throwable) {
          FlightListingFilterFragment.logError((Throwable) throwable);
     }
}
