/*
 * Forwards every click on the view it is attached to straight to the GST-details fragment's
 * handleAltClick, keeping only that fragment reference.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

final class GstDetailsAltClickListener implements View.OnClickListener {
     private final FlightsGSTDetailsFragment fragment;

     private GstDetailsAltClickListener(FlightsGSTDetailsFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to obtain a listener bound to a
      * given fragment.
      */
     public static View.OnClickListener create(FlightsGSTDetailsFragment fragment) {
          return new GstDetailsAltClickListener(fragment);
     }

     @Override
     public void onClick(View v) {
          fragment.handleAltClick(v);
     }
}
