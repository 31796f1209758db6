/*
 * Forwards every click on the view it is attached to straight to the fare-details fragment's
 * handleClick, keeping only that fragment reference.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

final class FareDetailsClickListener implements View.OnClickListener {
     private final FlightsFareDetailsFragment fragment;

     private FareDetailsClickListener(FlightsFareDetailsFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to obtain a listener bound to a
      * given fragment.
      */
     public static View.OnClickListener create(FlightsFareDetailsFragment fragment) {
          return new FareDetailsClickListener(fragment);
     }

     @Override
     public void onClick(View v) {
          fragment.handleClick(v);
     }
}
