/*
 * Forwards every click on the view it is attached to straight to the ticket-cancel-request
 * fragment's handleClick, keeping only that fragment reference set at creation.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

final class TicketCancelRequestClickListener implements View.OnClickListener {
     private final FlightTicketCancelRequestFragment fragment;

     private TicketCancelRequestClickListener(FlightTicketCancelRequestFragment fragment) {
          this.fragment = fragment;
     }

     /**
      * The constructor is private, so this factory is the only way to obtain a listener bound to a
      * given fragment.
      */
     public static View.OnClickListener create(FlightTicketCancelRequestFragment fragment) {
          return new TicketCancelRequestClickListener(fragment);
     }

     @Override
     public void onClick(View v) {
          fragment.handleClick(v);
     }
}
