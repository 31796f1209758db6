/*
 * Rx callback that pairs the error data captured at creation with each emitted value and passes
 * both to the base LCE fragment's handleDataAction.
 */
package com.valvaro.flightsv2.mvp.fragments;

import com.valvaro.flightsv2.model.FlightErrorData;

final class FlightsBaseLceDataAction implements rx.functions.Action1 {
     private final FlightsBaseMvpLceFragment fragment;
     /**
      * It is fixed at creation, so every call hands the fragment this same object.
      */
     private final FlightErrorData data;

     private FlightsBaseLceDataAction(FlightsBaseMvpLceFragment fragment, FlightErrorData data) {
          this.fragment = fragment;
          this.data = data;
     }

     /**
      * Each call builds a new callback, so different error data needs a separate instance.
      */
     public static rx.functions.Action1 create(FlightsBaseMvpLceFragment fragment, FlightErrorData data) {
          return new FlightsBaseLceDataAction(fragment, data);
     }

     @Override
     public void call(Object aVoid) {
          // Void has no instances, so only null gets past this cast; any other value throws
          // ClassCastException.
          fragment.handleDataAction(data, (Void) aVoid);
     }
}
