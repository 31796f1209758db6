/*
 * Runnable that calls reset on the cancel-confirm fragment it was created for each time it runs,
 * keeping only that fragment reference.
 */
package com.valvaro.flightsv2.mvp.fragments;

final class CancelConfirmAltRunnable implements Runnable {
     private final FlightsCancelConfirmFragment fragment;

     private CancelConfirmAltRunnable(FlightsCancelConfirmFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to bind a runnable to a
      * fragment.
      */
     public static Runnable create(FlightsCancelConfirmFragment fragment) {
          return new CancelConfirmAltRunnable(fragment);
     }

     @Override
     public void run() {
          fragment.reset();
     }
}
