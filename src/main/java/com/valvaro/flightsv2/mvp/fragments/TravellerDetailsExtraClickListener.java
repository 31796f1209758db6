/*
 * Forwards every click on the view it is attached to straight to the traveller-details fragment's
 * extra method, keeping only that fragment reference set at creation.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

final class TravellerDetailsExtraClickListener implements View.OnClickListener {
     private final FlightsTravellerDetailsFragment fragment;

     private TravellerDetailsExtraClickListener(FlightsTravellerDetailsFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to obtain a listener bound to a
      * given fragment.
      */
     public static View.OnClickListener create(FlightsTravellerDetailsFragment fragment) {
          return new TravellerDetailsExtraClickListener(fragment);
     }

     @Override
     public void onClick(View v) {
          fragment.extra(v);
     }
}
