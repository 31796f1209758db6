/*
 * Forwards every click on the view it is attached to straight to the bookings fragment's
 * handleAltClick, keeping only that fragment reference.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

final class BookingsAltClickListener implements View.OnClickListener {
     private final FlightsBookingsFragment fragment;

     private BookingsAltClickListener(FlightsBookingsFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to obtain a listener bound to a
      * given fragment.
      */
     public static View.OnClickListener create(FlightsBookingsFragment fragment) {
          return new BookingsAltClickListener(fragment);
     }

     @Override
     public void onClick(View v) {
          fragment.handleAltClick(v);
     }
}
