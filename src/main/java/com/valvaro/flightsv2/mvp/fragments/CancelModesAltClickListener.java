/*
 * Forwards every click on the view it is attached to straight to the cancel-modes fragment's
 * handleAltClick, keeping only that fragment reference.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

final class CancelModesAltClickListener implements View.OnClickListener {
     private final FlightsCancelModesFragment fragment;

     private CancelModesAltClickListener(FlightsCancelModesFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to obtain a listener bound to a
      * given fragment.
      */
     public static View.OnClickListener create(FlightsCancelModesFragment fragment) {
          return new CancelModesAltClickListener(fragment);
     }

     @Override
     public void onClick(View v) {
          fragment.handleAltClick(v);
     }
}
