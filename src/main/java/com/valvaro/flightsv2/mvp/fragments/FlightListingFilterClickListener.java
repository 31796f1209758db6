/*
 * Forwards every click on the view it is attached to straight to the listing-filter fragment's
 * handleClick, keeping only that fragment reference set once at creation.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

final class FlightListingFilterClickListener implements View.OnClickListener {
     private final FlightListingFilterFragment fragment;

     private FlightListingFilterClickListener(FlightListingFilterFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to obtain a listener bound to a
      * given fragment.
      */
     public static View.OnClickListener create(FlightListingFilterFragment fragment) {
          return new FlightListingFilterClickListener(fragment);
     }

     @Override
     public void onClick(View v) {
          fragment.handleClick(v);
     }
}
