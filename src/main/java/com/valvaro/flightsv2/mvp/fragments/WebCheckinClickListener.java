/*
 * Forwards every click on the view it is attached to straight to the web check-in fragment's
 * handleClick, keeping only that fragment reference.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

final class WebCheckinClickListener implements View.OnClickListener {
     private final FlightsWebCheckinFragment fragment;

     private WebCheckinClickListener(FlightsWebCheckinFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to obtain a listener bound to a
      * given fragment.
      */
     public static View.OnClickListener create(FlightsWebCheckinFragment fragment) {
          return new WebCheckinClickListener(fragment);
     }

     @Override
     public void onClick(View v) {
          fragment.handleClick(v);
     }
}
